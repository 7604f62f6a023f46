/*
 * Describes a subscription's name, feature text, management link, renewal flag, billing frequency
 * and type, read from JSON by a generated Moshi adapter and parcelable between Android components.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * The seven fields without defaults must appear in the JSON; premium, trial and promotional
 * default to null when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionInfo (

    @Json(name = "managementUrl")
    val managementUrl: String,

    @Json(name = "willRenew")
    val willRenew: Boolean,

    @Json(name = "featuresDisplayText")
    val featuresDisplayText: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "billingFrequency")
    val billingFrequency: SubscriptionBillingFrequency,

    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    val type: SubscriptionType,

    @Json(name = "premium")
    val premium: SubscriptionPremium? = null,

    @Json(name = "trial")
    val trial: SubscriptionTrial? = null,

    @Json(name = "promotional")
    val promotional: SubscriptionPromotional? = null

) : Parcelable
