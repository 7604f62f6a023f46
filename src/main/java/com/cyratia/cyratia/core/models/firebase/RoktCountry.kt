/*
 * Holds one country's name and ISO code, which Gson reads from matching JSON fields.
 */
package com.cyratia.cyratia.core.models.firebase

import com.google.gson.annotations.SerializedName

data class RoktCountry(
    @SerializedName("name")
    val name: String,

    @SerializedName("isoCode")
    val isoCode: String
)
