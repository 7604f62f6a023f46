/*
 * Holds one message recipient as Gson maps it from JSON, plus a display name built from the
 * optional name parts.
 */
package com.cyratia.core.models.snapi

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
) {
    /**
     * A null part becomes empty and trim removes the extra space, so a first name of Ann with no
     * last name gives Ann.
     */
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}".trim()
}
