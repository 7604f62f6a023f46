package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * The ad of a native ad card: a basic ad for an ad unit, or a custom format ad rendered from a
 * template in a given variant.
 */
sealed class TsNativeAd {
    abstract val adUnitId: String

    data class BasicNativeAd(
        @SerializedName("ad_id") override val adUnitId: String
    ) : TsNativeAd()

    data class CustomNativeAd(
        @SerializedName("ad_id") override val adUnitId: String,
        @SerializedName("template_id") val templateId: String,
        val variant: String?
    ) : TsNativeAd()
}
