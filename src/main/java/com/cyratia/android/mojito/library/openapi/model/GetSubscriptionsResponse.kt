/*
 * Moshi- and Parcel-serializable response whose entitlements and subscriptions lists must be
 * present, while cardInfo defaults to null when absent.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GetSubscriptionsResponse(
    @Json(name = "entitlements")
    val entitlements: List<String>,
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionInfo>,
    @Json(name = "cardInfo")
    val cardInfo: CardInfo? = null,
) : Parcelable
