package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * The payout bank account of a payment account, as shown for review (masked number only).
 */
data class BankAccount(
    @SerializedName("last4")
    val last4: String,
    @SerializedName("routing_number")
    val routingNumber: String
)
