/*
 * A Gson model for one country that reads the JSON keys name and isoCode.
 */
package com.cyratia.core.models.firebase

import com.google.gson.annotations.SerializedName

data class RoktCountry (
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "isoCode") val isoCode: String
)
