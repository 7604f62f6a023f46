/*
 * Gson model for a last-game card that fills the id, rank_order, type and title it overrides from
 * HoyleObject. The card adds a required team and event, plus optional game details.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

/**
 * Assignment, availability, lineup, weather and score are nullable, so cards whose JSON leaves
 * them out still parse. The action list is read from the uppercase key CTAs.
 */
data class LastGameHoyleCard(
	@SerializedName("id") override val id: String,
	@SerializedName("rank_order") override val rankOrder: Double,
	@SerializedName("type") override val type: String,
	@SerializedName("title") override val title: String,
	@SerializedName("subtitle") val subtitle : String?,
	@SerializedName("title_photo_url") val titlePhotoUrl : String?,
	@SerializedName("default_action") val defaultAction : String,
	@SerializedName("team") val team : HoyleTeam,
	@SerializedName("event") val event : HoyleEvent,
	@SerializedName("assignment") val assignment : HoyleAssignments?,
	@SerializedName("availability") val availability : HoyleAvailability?,
	@SerializedName("lineup") val lineup : HoyleEventLineup?,
	@SerializedName("weather") val weather : HoyleEventWeather?,
	@SerializedName("CTAs") val ctas : List<HoyleCta>,
	@SerializedName("score") val score : HoyleGameScore?
) : HoyleObject()
