/*
 * Models an upcoming-event card read from JSON as a HoyleObject subtype. It overrides id,
 * rankOrder and type, and adds the event, team, title and optional weather, lineup, availability
 * and assignment details.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Only "rank_order", "title_photo_url", "default_action" and "CTAs" are mapped explicitly; the
 * other keys match the property names.
 */
data class EventUpcomingHoyleCard(
    override val id: String,
    @SerializedName("rank_order") override val rankOrder: Double,
    override val type: String,
    val weather: HoyleEventWeather?,
    val title: String,
    @SerializedName("title_photo_url") val titlePhotoUrl: String?,
    val team: HoyleTeam,
    val subtitle: String?,
    val lineup: HoyleEventLineup?,
    val event: HoyleEvent,
    @SerializedName("default_action") val defaultAction: String?,
    val availability: HoyleAvailability?,
    val assignment: HoyleAssignments?,
    @SerializedName("CTAs") val ctas: List<HoyleCta>
) : HoyleObject()
