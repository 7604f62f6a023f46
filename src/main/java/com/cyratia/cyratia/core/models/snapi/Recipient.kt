/*
 * Holds a recipient that Gson fills from snake_case JSON keys, and joins its optional name parts
 * for display.
 */
package com.cyratia.cyratia.core.models.snapi

import com.google.gson.annotations.SerializedName

data class Recipient(
    @SerializedName("id")
    val id: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("recipient_type")
    val recipientType: String
){
    fun getFullName(): String {
        // A null part becomes empty and trim drops the spare space, so null lastName gives "Ann"
        // and both null give "".
        return "${firstName ?: ""} ${lastName ?: ""}".trim()
    }
}
