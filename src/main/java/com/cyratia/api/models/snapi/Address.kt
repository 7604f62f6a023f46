/*
 * Holds a Gson-parsed address; only country is typed String, and the Any fields take whatever JSON
 * value arrives.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("city")
    val city: Any,
    @SerializedName("country")
    val country: String,
    @SerializedName("line1")
    val line1: Any,
    @SerializedName("line2")
    val line2: Any,
    @SerializedName("postal_code")
    val postalCode: Any,
    @SerializedName("state")
    val state: Any
)
