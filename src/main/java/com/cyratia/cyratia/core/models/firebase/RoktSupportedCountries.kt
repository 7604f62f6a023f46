/*
 * Wraps the country list that Gson reads from a JSON countries array.
 */
package com.cyratia.cyratia.core.models.firebase

import com.google.gson.annotations.SerializedName

data class RoktSupportedCountries(
    @SerializedName("countries")
    val supportedCountries: List<RoktCountry>
)
