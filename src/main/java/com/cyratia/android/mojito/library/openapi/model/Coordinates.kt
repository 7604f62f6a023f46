/*
 * Parcelable Moshi model for a longitude and latitude pair; both are required non-null doubles,
 * handled by CoordinatesJsonAdapter.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coordinates (

    @Json(name = "longitude")
    val longitude: kotlin.Double,

    @Json(name = "latitude")
    val latitude: kotlin.Double
): Parcelable
