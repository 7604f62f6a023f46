/*
 * Contract for one custom field datum; value is its only writable property, and all others are
 * read-only.
 */
package com.cyratia.api.models.items

interface CustomDatumAdapter {
    var value: String
    fun getMemberId(): String
    fun getFieldName(): String
    fun getFieldContent(): String
    val isPrivate: Boolean
    val isTeamEditable: Boolean
    val isTeamReadable: Boolean
    fun getFieldType(): String
}
