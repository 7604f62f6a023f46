package com.cyratia.api.models.items

interface CustomDatumAdapter {
    /**
     * value is the only mutable property; every other field is read-only to callers.
     */
    var value: String
    val memberId: String
    val fieldName: String
    val fieldContent: String
    val isPrivate: Boolean
    val isTeamEditable: Boolean
    val isTeamReadable: Boolean
    val fieldType: String
}
