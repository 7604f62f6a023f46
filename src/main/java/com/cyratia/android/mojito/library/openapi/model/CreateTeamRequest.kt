/*
 * Defines the JSON and Parcelable body for creating a team: country, ageGroup, sportId and name
 * are required, while postalCode and timeZone default to null when absent.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreateTeamRequest(
    @Json(name = "country")
    val country: String,
    @Json(name = "ageGroup")
    val ageGroup: String,
    @Json(name = "sportId")
    val sportId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "postalCode")
    val postalCode: String? = null,
    @Json(name = "timeZone")
    val timeZone: String? = null
) : Parcelable
