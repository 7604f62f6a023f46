/*
 * Carries a deposit account's status, its numeric id and three flags saying whether the Stripe
 * account may be updated, Stripe onboarding started and invoices sent; every field is required.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DepositAccount(
    @Json(name = "status")
    val status: String,
    @Json(name = "ableToUpdateStripeAccount")
    val ableToUpdateStripeAccount: Boolean,
    @Json(name = "ableToStartStripeOnboarding")
    val ableToStartStripeOnboarding: Boolean,
    @Json(name = "ableToSendInvoices")
    val ableToSendInvoices: Boolean,
    @Json(name = "id")
    val id: Double
) : Parcelable
