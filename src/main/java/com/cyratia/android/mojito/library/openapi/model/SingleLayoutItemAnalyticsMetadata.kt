package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Analytics metadata of a single layout item.
 *
 * @param provider Name of the content provider.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class SingleLayoutItemAnalyticsMetadata (

    @Json(name = "contentType")
    val contentType: AnalyticsContentType,

    @Json(name = "provider")
    val provider: kotlin.String? = null,

    @Json(name = "partnerProvider")
    @Deprecated(message = "This property is deprecated.")
    val partnerProvider: AnalyticsPartnerProvider? = null
) : Parcelable
