/*
 * Describes one piece of a layout: its items, its layout type and its id, plus a title that
 * defaults to null when the JSON leaves it out.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LayoutComponent(

    @Json(name = "items")
    val items: List<LayoutItem>,

    @Json(name = "layoutType")
    val layoutType: LayoutComponentType,

    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String? = null

) : Parcelable
