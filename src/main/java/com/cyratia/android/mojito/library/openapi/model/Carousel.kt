/*
 * Parcelable Moshi model with required content and cta, plus description and title that default to
 * null when missing from JSON.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Carousel (

    @Json(name = "content")
    val content: LayoutComponent,

    @Json(name = "cta")
    val cta: Cta,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "title")
    val title: String? = null
): Parcelable
