/*
 * A Gson model that reads the JSON key countries into the supportedCountries list.
 */
package com.cyratia.core.models.firebase

import com.google.gson.annotations.SerializedName

data class RoktSupportedCountries(
    @SerializedName(value = "countries") val supportedCountries: List<RoktCountry>
)
