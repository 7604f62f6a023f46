/*
 * Models an at-home drill as an immutable value that Moshi's generated adapter reads from JSON and
 * that Parcelize lets Android pass in a Parcel.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Required properties missing from the JSON make the generated adapter fail; only author and
 * shortDescription may be absent, and they then stay null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AtHomeDrill (
    @Json(name ="analytics")
    val analytics: ContentItemAnalyticsMetadata,
    @Json(name ="video")
    val video: Video,
    @Json(name ="duration")
    val duration: Duration,
    @Json(name ="equipment")
    val equipment: List<kotlin.String>,
    @Json(name ="topics")
    val topics: Topics,
    @Json(name ="content")
    val content: kotlin.String,
    @Json(name ="title")
    val title: kotlin.String,
    @Json(name ="id")
    val id: kotlin.String,

    @Json(name ="author")
    val author: Author? = null,

    @Json(name ="shortDescription")
    val shortDescription: kotlin.String? = null

) : Parcelable
