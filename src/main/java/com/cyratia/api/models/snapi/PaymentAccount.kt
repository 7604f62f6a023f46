/*
 * Payment account model read from JSON through explicit key names. It nests the address and
 * requirements types from the stripe models package beside flags for charges, payouts, submitted
 * details and setup completion.
 */
package com.cyratia.api.models.snapi

import com.cyratia.cyratia.api.models.stripe.PaymentAccountRequirements
import com.cyratia.cyratia.api.models.stripe.PaymentAddress
import com.google.gson.annotations.SerializedName

data class PaymentAccount(
    @SerializedName("address")
    val address: PaymentAddress,
    @SerializedName("business_type")
    val businessType: String,
    @SerializedName("charges_enabled")
    val chargesEnabled: Boolean,
    @SerializedName("company")
    val company: Any,
    @SerializedName("country")
    val country: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("details_submitted")
    val detailsSubmitted: Boolean,
    @SerializedName("is_setup_complete")
    val isSetupComplete: Boolean,
    @SerializedName("payouts_enabled")
    val payoutsEnabled: Boolean,
    @SerializedName("requirements")
    val requirements: PaymentAccountRequirements,
    @SerializedName("stripes__account_id")
    val stripesAccountId: String,
    @SerializedName("tos_accept_date")
    val tosAcceptDate: String,
)
