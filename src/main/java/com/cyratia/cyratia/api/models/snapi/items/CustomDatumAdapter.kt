package com.cyratia.cyratia.api.models.snapi.items

/**
 * A member's value for one custom field (team or league), as shown and edited on the member
 * screens.
 */
interface CustomDatumAdapter {
    val id: String

    /**
     * value is the only mutable property; every other field is read-only to callers.
     */
    var value: String
    val isPrivate: Boolean
    val fieldId: String
    val fieldName: String
    val fieldContent: String
    val fieldType: String
    val isTeamEditable: Boolean
    val isTeamReadable: Boolean

    fun getMemberId(): String
}
