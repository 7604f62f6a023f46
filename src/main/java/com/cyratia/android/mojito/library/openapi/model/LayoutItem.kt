package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * LayoutItems represent one row in a Layout.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LayoutItem(
    @Json(name= "isPremiumContent")
    val isPremiumContent: Boolean,
    @Json(name= "type")
    val type: LayoutItemType,
    @Json(name= "singleItem")
    val singleItem: SingleLayoutItem? = null 
) : Parcelable
