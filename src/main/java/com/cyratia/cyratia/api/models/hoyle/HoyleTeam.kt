/*
 * Gson maps a JSON team object here; team_logo may be null.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

data class HoyleTeam(
	@SerializedName("team_logo") val teamLogo : String?,
	@SerializedName("id") val id: String
)
