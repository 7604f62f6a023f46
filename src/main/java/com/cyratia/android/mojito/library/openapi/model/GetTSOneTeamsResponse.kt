/*
 * Holds a JSON response made of one info object and a list of teams, and can be passed between
 * Android components as a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GetTSOneTeamsResponse(

    @Json(name = "info")
    val info: TSOneTeamsInfo,

    @Json(name = "teams")
    val teams: List<TSOneTeam>

) : Parcelable
