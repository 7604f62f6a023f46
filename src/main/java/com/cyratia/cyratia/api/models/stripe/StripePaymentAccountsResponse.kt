/*
 * Splits a response body into a data payload and a meta block, read from the top-level keys.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

data class StripePaymentAccountsResponse(
    @SerializedName("data") 
    val data: PaymentAccountsData, 
    @SerializedName("meta") 
    val meta: PaymentAccountsMetaData
)
