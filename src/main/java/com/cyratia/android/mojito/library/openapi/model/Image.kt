/*
 * Pairs an image URL with its alt text; both are non-null, so Moshi's generated adapter fails if
 * either key is missing or null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Image(

    @Json(name = "altText")
    val altText: String,

    @Json(name = "url")
    val url: String

) : Parcelable
