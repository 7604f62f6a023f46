/*
 * Team record whose sport, plan and team ids are typed Double, so JSON numbers map to them
 * directly. Every field except the postal code is required, and a missing postal code defaults to
 * null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Team(
    @Json(name = "timeZoneDescription")
    val timeZoneDescription: kotlin.String,

    @Json(name = "sportId")
    val sportId: Double,

    @Json(name = "planId")
    val planId: Double,

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "locationCountry")
    val locationCountry: kotlin.String,

    @Json(name = "id")
    val id: Double,

    @Json(name = "locationPostalCode")
    val locationPostalCode: kotlin.String? = null
) : Parcelable
