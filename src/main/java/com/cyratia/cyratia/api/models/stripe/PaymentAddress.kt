/*
 * Models a postal address that Gson reads from snake_case JSON keys.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * line2 is typed Any, so it takes any JSON value, including null, and must be checked before use
 * as text.
 */
data class PaymentAddress(
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("line1")
    val line1: String,
    @SerializedName("line2")
    val line2: Any,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("state")
    val state: String
)
