package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A group of layouts with its tabs and the layout selected by default.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LayoutGroup(
    @Json(name= "analytics")
    val analytics: LibraryGroupAnalyticsMetadata,
    @Json(name= "defaultSelectedLayout")
    val defaultSelectedLayout: Layout,
    @Json(name= "tabs")
    val tabs: List<LayoutGroupTab>
) : Parcelable
