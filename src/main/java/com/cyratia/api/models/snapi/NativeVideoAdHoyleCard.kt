/*
 * Holds one card with only ranked HoyleObject fields and a basic native ad, with no display text.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class NativeVideoAdHoyleCard(
        override val id: String,
        @SerializedName("rank_order") override val rankOrder: Double,
        override val type: String,
        val ad: TsNativeAd.BasicNativeAd
) : HoyleObject()
