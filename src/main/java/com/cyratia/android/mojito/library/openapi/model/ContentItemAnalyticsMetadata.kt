package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * @param partnerProvider *Deprecated*
 */

@JsonClass(generateAdapter = true)
@Parcelize
data class ContentItemAnalyticsMetadata(
    @Json(name = "provider")
    val provider: String? = null,

    @Deprecated(message = "This property is deprecated.")
    @Json(name = "partnerProvider")
    val partnerProvider: AnalyticsPartnerProvider? = null
) : Parcelable
