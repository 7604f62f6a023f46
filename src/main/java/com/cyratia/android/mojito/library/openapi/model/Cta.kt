/*
 * Holds a call-to-action pair of link and label, both required, readable from JSON and passable as
 * a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Cta(
    @Json(name = "link")
    val link: String,
    @Json(name = "label")
    val label: String
) : Parcelable
