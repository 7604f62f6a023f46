/*
 * Holds a bank account record that Gson parses from snake_case JSON keys; the two holder fields
 * are typed Any, and the rest are String or Boolean.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class BankAccount(
    @SerializedName("account_holder_name")
    val accountHolderName: Any,
    @SerializedName("account_holder_type")
    val accountHolderType: Any,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("last4")
    val last4: String,
    @SerializedName("routing_number")
    val routingNumber: String
)
