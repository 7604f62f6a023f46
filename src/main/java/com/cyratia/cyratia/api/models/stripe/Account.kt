package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * The Stripe account a payment form is for; country and currency preset the form.
 */
data class Account(
    @SerializedName("country")
    val country: String,
    @SerializedName("currency")
    val currency: String
)
