/*
 * Holds one event as Gson reads it from JSON: each @SerializedName maps a snake_case key to a
 * camelCase property, and the other properties are matched by their own names.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

/**
 * eventAddress is the only property typed nullable. startDate and timeZoneIana stay raw strings,
 * so any date or time-zone handling happens wherever they are read.
 */
data class HoyleEvent(
        @SerializedName("time_zone_iana")
        val timeZoneIana: String,
        val tbd: Boolean,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("is_live")
        val isLive: Boolean,
        @SerializedName("is_game")
        val isGame: Boolean,
        val id: String,
        @SerializedName("icon_color")
        val iconColor: String,
        @SerializedName("event_title")
        val eventTitle: String,
        @SerializedName("event_location")
        val eventLocation: String,
        @SerializedName("event_address")
        val eventAddress: String?,
        val duration: Long,
        val canceled: Boolean // cancelled if true
)
