/*
 * Holds a user's subscription parsed from JSON: plan name, tier, billing frequency, amount as
 * text, platform, renewal date and whether it renews, plus an optional billing-issue time and
 * manage link.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * If the JSON lacks either of the last two keys, that field falls back to null, while any other
 * missing key makes parsing fail.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UserSubscription(
    @Json(name = "skuDisplayName")
    val skuDisplayName: String,
    @Json(name = "billingFrequency")
    val billingFrequency: BillingFrequency,
    @Json(name = "willRenew")
    val willRenew: Boolean,
    @Json(name = "subscriptionPlatform")
    val subscriptionPlatform: SubscriptionPlatform,
    @Json(name = "renewDate")
    val renewDate: OffsetDateTime,
    @Json(name = "billAmount")
    val billAmount: String,
    @Json(name = "subscriptionTier")
    val subscriptionTier: SubscriptionTier,
    @Json(name = "billingIssuesDetectedAt")
    val billingIssuesDetectedAt: OffsetDateTime? = null,
    @Json(name = "manageUrl")
    val manageUrl: String? = null
) : Parcelable
