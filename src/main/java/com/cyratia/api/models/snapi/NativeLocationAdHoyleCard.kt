/*
 * Holds one card with ranked HoyleObject fields, optional display text and a custom native ad;
 * Gson SerializedName maps the snake_case keys.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Fields mirror NativeBasicAdHoyleCard except for the ad type.
 */
data class NativeLocationAdHoyleCard(
        override val id: String,
        @SerializedName("rank_order") override val rankOrder: Double,
        override val type: String,
        val title: String?,
        val subtitle: String?,
        @SerializedName("title_photo_url") val titlePhotoUrl: String?,
        @SerializedName("default_action") val defaultAction: String?,
        val ad: TsNativeAd.CustomNativeAd
) : HoyleObject()
