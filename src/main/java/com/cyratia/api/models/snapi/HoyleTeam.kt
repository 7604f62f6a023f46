/*
 * Identifies a team by its id, with a logo that may be null.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class HoyleTeam(
    @SerializedName("team_logo")
    val teamLogo: String?,
    val id: String
)
