/*
 * Team record holding its capability list, analytics metadata and numeric id, all required in JSON
 * with no defaults, and Parcelable for passing between components.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeamDetails(

    @Json(name = "userTeamCapabilities")
    val userTeamCapabilities: List<UserTeamCapability>,

    @Json(name = "analytics")
    val analytics: TeamAnalyticsMetadata,

    @Json(name = "id")
    val id: Double

) : Parcelable
