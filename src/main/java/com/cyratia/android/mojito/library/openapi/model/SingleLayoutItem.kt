package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content item for a single layout.
 *
 * @param duration The length of the content.
 * @param id An identifier of the content.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class SingleLayoutItem (

    @Json(name = "analytics")
    val analytics: SingleLayoutItemAnalyticsMetadata,

    @Json(name = "topics")
    val topics: Topics,

    @Json(name = "mediaType")
    val mediaType: MediaType,

    @Json(name = "thumbnail")
    val thumbnail: Image,

    @Json(name = "title")
    val title: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "duration")
    val duration: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "animatedThumbnail")
    val animatedThumbnail: Image? = null
) : Parcelable
