/*
 * Holds the list of subscriptions, which JSON must supply, and an optional footer text. It is read
 * through a generated Moshi adapter and is Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionsResponse(

        @Json(name = "subscriptions")

        val subscriptions: List<SubscriptionInfo>,

        @Json(name = "footer")

        val footer: kotlin.String? = null
) : Parcelable
