/*
 * EventMutable is an editable copy of an event that is later turned into request templates.
 * fromEventModel copies every field of an Event by position and turns its three date values into
 * ISO-8601 UTC strings. Callers then change properties directly, or set gameTypeCode through
 * setIsHome or setIsUnknown. Finally, toCreateUpdateTemplate or toRepeatingUpdateTemplate turns
 * the current state into a Template of Data key/value pairs.
 */
package com.cyratia.core.models.mutable

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.Event
import org.joda.time.format.ISODateTimeFormat

/**
 * Every property has a default (empty string, zero, false or null), so an instance can be built
 * with no arguments and then filled in.
 */
data class EventMutable(
    var id: String = "",
    var additionalLocationDetails: String = "",
    var arrivalDate: String? = null,
    var divisionLocationId: String = "",
    var notForStandings: Boolean = false,
    var durationInMinutes: Int = 0,
    var endDate: String? = null,
    var formattedResults: String = "",
    var gameType: String = "",
    var gameTypeCode: String = "",
    var iconColor: String = "",
    var isCanceled: Boolean = false,
    var isGame: Boolean = false,
    var isOvertime: Boolean = false,
    var isShootout: Boolean = false,
    var isTbd: Boolean = false,
    var label: String = "",
    var locationId: String = "",
    var minutesToArriveEarly: Int = 0,
    var name: String = "",
    var notes: String = "",
    var notifyTeam: Boolean = false,
    var opponentId: String = "",
    var pointsForOpponent: Int? = null,
    var pointsForTeam: Int? = null,
    var repeatingInclude: String = "",
    var repeatingType: String = "",
    var repeatingTypeCode: String = "",
    var repeatingUntil: String = "",
    var repeatingUuid: String = "",
    var results: String = "",
    var resultsUrl: String = "",
    var shootoutPointsForOpponent: Int? = null,
    var shootoutPointsForTeam: Int? = null,
    var sourceTimeZoneIanaName: String = "",
    var startDate: String? = null,
    var teamId: String = "",
    var timeZone: String = "",
    var timeZoneDescription: String = "",
    var timeZoneIanaName: String = "",
    var timeZoneOffset: String = "",
    var tracksAvailability: Boolean = false,
    var uniform: String = "",
    var isLeagueControlled: Boolean = false,
    var opponentName: String = "",
    var locationName: String = "",
) {

	companion object {
		/**
		 * setIsHome writes "1" for home and "2" otherwise, while setIsUnknown writes "0".
		 */
		private const val GAME_TYPE_HOME_TRUE = "1"
		private const val GAME_TYPE_HOME_FALSE = "2"

		fun fromEventModel(eventModel: Event): EventMutable {
			// The arguments are positional, so they must follow the constructor's property order
			// exactly. Adding or reordering a property means changing this list too, or values
			// shift into the wrong fields. Each date is printed with millisecond precision and a
			// UTC offset.
			return EventMutable(
				eventModel.id,
				eventModel.additionalLocationDetails,
				ISODateTimeFormat.dateTime().withZoneUTC().print(eventModel.arrivalDate),
				eventModel.divisionLocationId,
				eventModel.notForStandings,
				eventModel.durationInMinutes,
				ISODateTimeFormat.dateTime().withZoneUTC().print(eventModel.endDate),
				eventModel.formattedResults,
				eventModel.gameType,
				eventModel.gameTypeCode,
				eventModel.iconColor,
				eventModel.isCanceled,
				eventModel.isGame,
				eventModel.isOvertime,
				eventModel.isShootout,
				eventModel.isTbd,
				eventModel.label,
				eventModel.locationId,
				eventModel.minutesToArriveEarly,
				eventModel.name,
				eventModel.notes,
				eventModel.notifyTeam,
				eventModel.opponentId,
				eventModel.pointsForOpponent,
				eventModel.pointsForTeam,
				eventModel.repeatingInclude,
				eventModel.repeatingType,
				eventModel.repeatingTypeCode,
				eventModel.repeatingUntil,
				eventModel.repeatingUuid,
				eventModel.results,
				eventModel.resultsUrl,
				eventModel.shootoutPointsForOpponent,
				eventModel.shootoutPointsForTeam,
				eventModel.sourceTimeZoneIanaName,
				ISODateTimeFormat.dateTime().withZoneUTC().print(eventModel.startDate),
				eventModel.teamId,
				eventModel.timeZone,
				eventModel.timeZoneDescription,
				eventModel.timeZoneIanaName,
				eventModel.timeZoneOffset,
				eventModel.tracksAvailability,
				eventModel.uniform,
				eventModel.isLeagueControlled,
				eventModel.opponentName,
				eventModel.locationName,
			)
		}
	}

	fun setIsHome(isHome: Boolean) {
		gameTypeCode = if (isHome) GAME_TYPE_HOME_TRUE else GAME_TYPE_HOME_FALSE
	}

	// This is the only path that writes "0", which is distinct from both home codes.
	fun setIsUnknown() {
		gameTypeCode = "0"
	}

	// Both repeating keys are always sent here, even when blank, unlike in toCreateUpdateTemplate.
	fun toRepeatingUpdateTemplate(): Template =
		Template(
			listOf(
				Data("repeating_include", repeatingInclude),
				Data("repeating_until", repeatingUntil),
			),
		)

	// Builds the full payload. notForStandings is sent under the key doesnt_count_towards_record,
	// and startDate goes in even when null. Arrival and end dates, scores, results, opponentName
	// and locationName are never sent.
	fun toCreateUpdateTemplate(): Template {
		val dataList = mutableListOf(
			Data("additional_location_details", additionalLocationDetails),
			Data("doesnt_count_towards_record", notForStandings),
			Data("duration_in_minutes", durationInMinutes),
			Data("game_type_code", gameTypeCode),
			Data("icon_color", iconColor),
			Data("is_canceled", isCanceled),
			Data("is_game", isGame),
			Data("is_tbd", isTbd),
			Data("label", label),
			Data("location_id", locationId),
			Data("minutes_to_arrive_early", minutesToArriveEarly),
			Data("name", name),
			Data("notes", notes),
			Data("notify_team", notifyTeam),
			Data("opponent_id", opponentId),
			Data("start_date", startDate),
			Data("team_id", teamId),
			Data("time_zone", timeZone),
			Data("tracks_availability", tracksAvailability),
			Data("uniform", uniform),
		)

		// A repeating key is added only when its value is non-blank, so a blank value leaves the
		// key out instead of sending an empty string. For example, a blank repeatingInclude with a
		// set repeatingUntil and repeatingTypeCode gives 22 entries.
		if (repeatingInclude.isNotBlank()) {
			dataList.add(Data("repeating_include", repeatingInclude))
		}

		if (repeatingUntil.isNotBlank()) {
			dataList.add(Data("repeating_until", repeatingUntil))
		}

		if (repeatingTypeCode.isNotBlank()) {
			dataList.add(Data("repeating_type_code", repeatingTypeCode))
		}

		return Template(dataList)
	}
}
