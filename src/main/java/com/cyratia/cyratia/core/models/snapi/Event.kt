/*
 * Event holds one scheduled team event, and its fromItem factory builds it from a keyed Item of
 * string values. At construction the start and end instants are moved into the zone named by
 * timeZoneIanaName. The derived properties compare those zoned times with the current wall time in
 * the same zone, classify home or away games by exact string matches, and format a display time
 * range. fromItem parses every date in that same zone, so stored and derived values share one
 * zone.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.getTimeZoneBasedCurrentDate
import com.cyratia.cyratia.core.utils.getTimeZoneBasedCurrentTime
import com.cyratia.cyratia.core.utils.hasTheSameAmPmMarker

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class Event(
    val id: String,
    val additionalLocationDetails: String,
    val arrivalDate: DateTime?,
    val divisionLocationId: String,
    val notForStandings: Boolean,
    val durationInMinutes: Int,
    val endDate: DateTime?,
    val formattedResults: String,
    val gameType: String,
    val gameTypeCode: String,
    val iconColor: String,
    val isCanceled: Boolean,
    val isGame: Boolean,
    val isOvertime: Boolean,
    val isShootout: Boolean,
    val isTbd: Boolean,
    val label: String,
    val locationId: String,
    val minutesToArriveEarly: Int,
    val name: String,
    val notes: String,
    val notifyTeam: Boolean,
    val opponentId: String,
    val pointsForOpponent: Int?,
    val pointsForTeam: Int?,
    val repeatingInclude: String,
    val repeatingType: String,
    val repeatingTypeCode: String,
    val repeatingUntil: String,
    val repeatingUuid: String,
    val results: String,
    val resultsUrl: String,
    val shootoutPointsForOpponent: Int?,
    val shootoutPointsForTeam: Int?,
    val sourceTimeZoneIanaName: String,
    val startDate: DateTime,
    val teamId: String,
    val timeZone: String,
    val timeZoneDescription: String,
    val timeZoneIanaName: String,
    val timeZoneOffset: String,
    val tracksAvailability: Boolean,
    val uniform: String,
    val isLeagueControlled: Boolean,
    val canTeamEnterScores: Boolean,
    val opponentName: String,
    val locationName: String
) {
    /**
     * Properties initialise in declaration order, so this must come before the two zoned dates
     * below. DateTimeZone.forID throws IllegalArgumentException for an unrecognised ID, so an
     * Event with a bad zone name cannot be constructed.
     */
    val dateTimeZone = DateTimeZone.forID(timeZoneIanaName)
    /**
     * withZone keeps the same instant and changes only the zone used to read hour, minute and date
     * fields.
     */
    val startDateWithZone: DateTime = startDate.withZone(dateTimeZone)
    val endDateWithZone: DateTime? = endDate?.withZone(dateTimeZone)

    /**
     * The end is derived from startDate plus durationInMinutes, never from the endDate property.
     */
    val isEnded: Boolean
        get()    {
            // With a known duration the check is minute-precise. For example, a start at 18:00
            // with 90 minutes gives 19:30, and the event has ended once the zone's current wall
            // time is past 19:30.
            if (!isTbd && durationInMinutes != 0) {
                val endDate = startDateWithZone
                    .plusMinutes(durationInMinutes)
                    .toLocalDateTime()
                return endDate.isBefore(
                    getTimeZoneBasedCurrentTime(timeZoneIanaName)
                )
            } else {
                // For TBD or zero-duration events only dates are compared, so an event dated today
                // does not count as ended until the zone's date moves to tomorrow.
                return getTimeZoneBasedCurrentDate(timeZoneIanaName)
                    .isAfter(startDateWithZone.toLocalDate())
            }
        }

    /**
     * This compares the start's wall time in the event zone with the current wall time in the
     * event zone.
     */
    val isInFuture get() = startDateWithZone.toLocalDateTime().isAfter(getTimeZoneBasedCurrentTime(timeZoneIanaName))

    /**
     * The match is exact and case-sensitive, so any other spelling of the game type makes this
     * false.
     */
    val isHomeGame get() = isGame && gameType == GAME_TYPE_HOME

    val isAwayGame get() = isGame && gameType == GAME_TYPE_AWAY

    /**
     * This requires isGame and a non-blank code other than the unknown code "0".
     */
    val isGameTypeKnown: Boolean
        get() = isGame && gameTypeCode.isNotBlank() && gameTypeCode != GAME_TYPE_CODE_UNKNOWN

    /**
     * Unlike isGameTypeKnown, this does not check isGame and tests only for empty text or "0".
     */
    val isUnknownHomeAway: Boolean
        get() = gameTypeCode.isEmpty() || gameTypeCode == GAME_TYPE_CODE_UNKNOWN

    /**
     * isUnspecifiedGame adds the isGame check, while isUnspecified below tests only the game type
     * text.
     */
    val isUnspecifiedGame get() = isGame && gameType == GAME_TYPE_NOT_SPECIFIED

    val isUnspecified: Boolean
        get() = gameType == GAME_TYPE_NOT_SPECIFIED

    /**
     * Only repeatingUuid decides this; the other repeating fields are not consulted.
     */
    val isRepeating: Boolean
        get() = repeatingUuid.isNotBlank()

    fun getStartEndDisplayTimeString(displayTimeZone: Boolean = true): String {
        // A range is shown only when an end exists and differs from the start. Both dates use the
        // same zone, so DateTime equality comes down to the instant.
        val time: String = if (endDateWithZone != null && startDateWithZone != endDateWithZone) {
            // Example: If the start period is PM, and the end period is AM, we display AM and PM:
            // 6:00 PM - 8:00 AM
            // Example: If the start period is PM, and the end period is also PM, we only show
            // one AM/PM period:
            // 6:00 - 8:00 PM
            val shouldDisplayStartPeriod = !startDateWithZone.hasTheSameAmPmMarker(endDateWithZone)
            // In the pattern, "aa" prints the AM or PM text.
            val startTimePattern = if (shouldDisplayStartPeriod) {
                "h:mm aa"
            } else {
                "h:mm"
            }

            "${startDateWithZone.toString(startTimePattern)} - ${endDateWithZone.toString("h:mm aa")}"
        } else {
            // With no end, or an end equal to the start, only the start time is shown with its
            // period, for example "6:00 PM".
            startDateWithZone.toString("h:mm aa")
        }

        // The short zone name is taken at the start instant, so the standard or daylight name
        // follows the event's date rather than today's date.
        return if (displayTimeZone) {
            "$time  (${dateTimeZone.getShortName(startDateWithZone.millis)})"
        } else {
            time
        }
    }

    companion object {

        private const val GAME_TYPE_AWAY = "Away"
        private const val GAME_TYPE_CODE_UNKNOWN = "0"
        private const val GAME_TYPE_HOME = "Home"
        private const val GAME_TYPE_NOT_SPECIFIED = "Not Specified"

        /**
         * Date strings are parsed by Joda's DateTime constructor in the zone from
         * time_zone_iana_name. Unparseable text or an unknown zone ID throws
         * IllegalArgumentException.
         */
        fun fromItem(item: Item): Event = with (item) {
            // Arrival and end dates become null when their text is empty. The start date has no
            // such check.
            val arrivalDate =
                if (get("arrival_date").isNotEmpty())
                    DateTime(get("arrival_date"), DateTimeZone.forID(get("time_zone_iana_name")))
                else null
            val endDate =
                if (get("end_date").isNotEmpty())
                    DateTime(get("end_date"), DateTimeZone.forID(get("time_zone_iana_name")))
                else null
            val startDate =
                DateTime(get("start_date"), DateTimeZone.forID(get("time_zone_iana_name")))
            // Kotlin's toBoolean is true only for "true" in any letter case; any other text gives
            // false.
            val noStandings = get("doesnt_count_towards_record").toBoolean()
            // toInt throws NumberFormatException for text that is not an integer, so a malformed
            // duration or arrival time aborts the whole conversion.
            val duration = get("duration_in_minutes", "0").toInt()
            val tbd = get("is_tbd").toBoolean()
            val game = get("is_game").toBoolean()
            val canceled = get("is_canceled").toBoolean()
            val earlyArrival = get("minutes_to_arrive_early", "0").toInt()
            val notify = get("notify_team").toBoolean()
            // A score is null when the lookup with an empty fallback returns empty text. This
            // keeps an unrecorded score distinct from a recorded score of 0.
            val offTeam =
                if (get("points_for_opponent", "") != "") get("points_for_opponent", "-1").toInt() else null
            val forTeam =
                if (get("points_for_team", "") != "") get("points_for_team", "-1").toInt() else null
            val offShootout =
                if (get("shootout_points_for_opponent", "") != "") get("shootout_points_for_opponent", "-1").toInt() else null
            val forShootout =
                if (get("shootout_points_for_team", "") != "") get("shootout_points_for_team", "-1").toInt() else null
            val overtime = get("is_overtime").toBoolean()
            val shootout = get("is_shootout").toBoolean()
            val lcm = get("is_league_controlled").toBoolean()
            val scores = get("can_team_enter_scores").toBoolean()
            val track = get("tracks_availability").toBoolean()
            // The constructor also runs the zone initialisers, so the zoned start and end dates
            // exist as soon as fromItem returns.
            Event(
                id = get("id"),
                additionalLocationDetails = get("additional_location_details"),
                arrivalDate = arrivalDate,
                divisionLocationId = get("division_location_id"),
                notForStandings = noStandings,
                durationInMinutes = duration,
                endDate = endDate,
                formattedResults = get("formatted_results"),
                gameType = get("game_type"),
                gameTypeCode = get("game_type_code"),
                iconColor = get("icon_color"),
                isCanceled = canceled,
                isGame = game,
                isOvertime = overtime,
                isShootout = shootout,
                isTbd = tbd,
                label = get("label"),
                locationId = get("location_id"),
                minutesToArriveEarly = earlyArrival,
                name = get("name"),
                notes = get("notes"),
                notifyTeam = notify,
                opponentId = get("opponent_id"),
                pointsForOpponent = offTeam,
                pointsForTeam = forTeam,
                repeatingInclude = get("repeating_include"),
                repeatingType = get("repeating_type"),
                repeatingTypeCode = get("repeating_type_code"),
                repeatingUntil = get("repeating_until"),
                repeatingUuid = get("repeating_uuid"),
                results = get("results"),
                resultsUrl = get("results_url"),
                shootoutPointsForOpponent = offShootout,
                shootoutPointsForTeam = forShootout,
                sourceTimeZoneIanaName = get("source_time_zone_iana_name"),
                startDate = startDate,
                teamId = get("team_id"),
                timeZone = get("time_zone"),
                timeZoneDescription = get("time_zone_description"),
                timeZoneIanaName = get("time_zone_iana_name"),
                timeZoneOffset = get("time_zone_offset"),
                tracksAvailability = track,
                uniform = get("uniform"),
                isLeagueControlled = lcm,
                canTeamEnterScores = scores,
                opponentName = get("opponent_name"),
                locationName = get("location_name")
            )
        }
    }
}
