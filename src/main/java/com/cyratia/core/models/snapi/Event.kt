/*
 * Turns a key-value Item of schedule data into an immutable Event and answers time-based status
 * questions about it. fromItem reads each field by key, parses the dates in the zone named by
 * time_zone_iana_name, and keeps the other text fields as plain strings. isLive, isEnded and
 * isFinal each compare the stored dates against the clock when they are called, so the same Event
 * can give different answers over time. isLive depends on isFinal, and the game-type properties
 * compare stored text against the private constants in the companion object.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.getTimeZoneBasedCurrentDate
import com.cyratia.core.utils.getTimeZoneBasedCurrentTime
import com.cyratia.core.utils.isToday
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Score fields are nullable so that a missing score stays distinct from a score of zero. Most
 * other text fields keep whatever string the Item held.
 */
data class Event(val id: String, val additionalLocationDetails: String, val arrivalDate: DateTime?, val divisionLocationId: String,
                 val notForStandings: Boolean ,val durationInMinutes: Int, val endDate: DateTime?,
                 val formattedResults: String, val gameType: String, val gameTypeCode: String, val iconColor: String,
                 val isCanceled: Boolean, val isGame: Boolean, val isOvertime: Boolean, val isShootout: Boolean, val isTbd: Boolean,
                 val label: String, val locationId: String, val minutesToArriveEarly: Int, val name: String,
                 val notes: String, val notifyTeam: Boolean, val opponentId: String, val pointsForOpponent: Int?, val pointsForTeam: Int?,
                 val repeatingInclude: String, val repeatingType: String, val repeatingTypeCode: String,
                 val repeatingUntil: String, val repeatingUuid: String, val results: String,
                 val resultsUrl: String, val shootoutPointsForOpponent: Int?, val shootoutPointsForTeam: Int?,
                 val sourceTimeZoneIanaName: String, val startDate: DateTime, val teamId: String, val timeZone: String,
                 val timeZoneDescription: String, val timeZoneIanaName: String, val timeZoneOffset: String,
                 val tracksAvailability: Boolean, val uniform: String, val isLeagueControlled: Boolean,
                 val opponentName: String, val locationName: String) {

    /**
     * Since && binds tighter than ||, this reads as (start within the next hour or already past)
     * or (TBD and starting today), and then not final. For example, with a start at 19:00,
     * checking at 18:10 sees 18:00 as past, so the event is live until isFinal turns true.
     */
    fun isLive(): Boolean =
        (startDate.minusMinutes(60).isBeforeNow || isTbd && startDate.isToday) && !isFinal()

    /**
     * For a timed event, the end is start plus duration: an 18:00 start with 90 minutes ends at
     * 19:30, compared against the current time in the event's own zone. For TBD events, or when
     * the duration is zero, the event counts as ended only once that zone's date has passed the
     * start date.
     */
    fun isEnded(): Boolean {
        return if (!isTbd && durationInMinutes != 0) {
            return startDate.plusMinutes(durationInMinutes)
                    .toLocalDateTime().isBefore(getTimeZoneBasedCurrentTime(this.timeZoneIanaName))
        } else {
            getTimeZoneBasedCurrentDate(this.timeZoneIanaName).isAfter(startDate.toLocalDate())
        }
    }

    /**
     * A TBD event becomes final on the day after its start date. That date comes from
     * LocalDate.now() in the JVM's default zone, not the event's zone.
     */
    fun isFinal(): Boolean =
            if (isTbd) {
                LocalDate.now().isAfter(startDate.toLocalDate())
            } else {
                // Adds a three-hour grace period after the end date, so an event ending at 20:00
                // becomes final after 23:00.
                val endDateAndBuffer = endDate?.plusHours(3)

                // Without an end date the event counts as final six hours after it starts
                endDateAndBuffer?.isBeforeNow ?: startDate.plusHours(6).isBeforeNow
            }

    fun isInFuture(): Boolean =
            startDate.isAfterNow

    val isHomeGame: Boolean
        get() = isGame && gameType == GAME_TYPE_HOME

    val isAwayGame: Boolean
        get() = isGame && gameType == GAME_TYPE_AWAY

    /**
     * Returns false when the code is blank or equals the unknown marker "0", and always false for
     * non-games.
     */
    fun isGameTypeKnown() : Boolean =
            isGame && gameTypeCode.isNotBlank() && gameTypeCode != GAME_TYPE_CODE_UNKNOWN

    val isUnspecifiedGame: Boolean
        get() = isGame && gameType == GAME_TYPE_NOT_SPECIFIED

    /**
     * Any non-blank series id marks the event as part of a repeating series, whatever the
     * repeating type fields hold.
     */
    val isRepeating: Boolean
        get() = repeatingUuid.isNotBlank()

    companion object {
        // Arrival and end dates are optional and become null when empty. The start date is always
        // parsed, so a malformed start string or an unknown zone id makes Joda throw here.
        fun fromItem(item: Item): Event {
            val arrivalDate = if (item["arrival_date"].isNotEmpty()) {
                DateTime(item["arrival_date"], DateTimeZone.forID(item["time_zone_iana_name"]))
            } else {
                null
            }
            val endDate = if (item["end_date"].isNotEmpty()) {
                DateTime(item["end_date"], DateTimeZone.forID(item["time_zone_iana_name"]))
            } else {
                null
            }

            val startDate = DateTime(item["start_date"], DateTimeZone.forID(item["time_zone_iana_name"]))

            val id = item["id"]
            val additionalLocationDetails = item["additional_location_details"]
            val divisionLocationId = item["division_location_id"]
            // String.toBoolean is true only for "true" in any letter case, so any other value,
            // including an empty one, gives false.
            val notForStandings = item["doesnt_count_towards_record"].toBoolean()
            // "0" is passed as the fallback. A value that is present but not numeric throws
            // NumberFormatException.
            val durationInMinutes = item.get("duration_in_minutes", "0").toInt()
            val formattedResults = item["formatted_results"]
            val gameType = item["game_type"]
            val gameTypeCode = item["game_type_code"]
            val iconColor = item["icon_color"]
            val isCanceled = item["is_canceled"].toBoolean()
            val isGame = item["is_game"].toBoolean()
            val isOvertime = item["is_overtime"].toBoolean()
            val isShootout = item["is_shootout"].toBoolean()
            val isTbd = item["is_tbd"].toBoolean()
            val label = item["label"]
            val locationId = item["location_id"]
            val minutesToArriveEarly = item.get("minutes_to_arrive_early", "0").toInt()
            val name = item["name"]
            val notes = item["notes"]
            val notifyTeam = item["notify_team"].toBoolean()
            val opponentId = item["opponent_id"]
            // An empty string means no score and gives null. Any other value must parse as an Int.
            val pointsForOpponent = if (item.get("points_for_opponent", "") != "") {
                item.get("points_for_opponent", "-1").toInt()
            } else {
                null
            }
            val pointsForTeam = if (item.get("points_for_team", "") != "") {
                item.get("points_for_team", "-1").toInt()
            } else {
                null
            }
            val repeatingInclude = item["repeating_include"]
            val repeatingType = item["repeating_type"]
            val repeatingTypeCode = item["repeating_type_code"]
            val repeatingUntil = item["repeating_until"]
            val repeatingUuid = item["repeating_uuid"]
            val results = item["results"]
            val resultsUrl = item["results_url"]
            // Shootout scores follow the same rule as the regular scores: an empty value gives
            // null, anything else is parsed.
            val shootoutPointsForOpponent = if (item.get("shootout_points_for_opponent", "") != "") {
                item.get("shootout_points_for_opponent", "-1").toInt()
            } else {
                null
            }
            val shootoutPointsForTeam = if (item.get("shootout_points_for_team", "") != "") {
                item.get("shootout_points_for_team", "-1").toInt()
            } else {
                null
            }
            val sourceTimeZoneIanaName = item["source_time_zone_iana_name"]
            val teamId = item["team_id"]
            val timeZone = item["time_zone"]
            val timeZoneDescription = item["time_zone_description"]
            val timeZoneIanaName = item["time_zone_iana_name"]
            val timeZoneOffset = item["time_zone_offset"]
            val isLeagueControlled = item["is_league_controlled"].toBoolean()
            val locationName = item["location_name"]
            val opponentName = item["opponent_name"]
            val tracksAvailability = item["tracks_availability"].toBoolean()
            val uniform = item["uniform"]

            // The arguments are positional and many share the type String, so a swap in this list
            // still compiles. Its order must match the constructor, for example notForStandings
            // directly after divisionLocationId, and opponentName before locationName.
            return Event(id, additionalLocationDetails, arrivalDate, divisionLocationId, notForStandings, durationInMinutes,
                    endDate, formattedResults, gameType, gameTypeCode, iconColor, isCanceled, isGame, isOvertime,
                    isShootout, isTbd, label, locationId, minutesToArriveEarly, name, notes, notifyTeam,
                    opponentId, pointsForOpponent, pointsForTeam, repeatingInclude, repeatingType, repeatingTypeCode,
                    repeatingUntil, repeatingUuid, results, resultsUrl, shootoutPointsForOpponent,
                    shootoutPointsForTeam, sourceTimeZoneIanaName, startDate, teamId, timeZone, timeZoneDescription,
                    timeZoneIanaName, timeZoneOffset, tracksAvailability, uniform, isLeagueControlled, opponentName,
                    locationName)

        }

        // The game-type checks compare text exactly and are case-sensitive, so "home" would not
        // match GAME_TYPE_HOME.
        private const val GAME_TYPE_CODE_UNKNOWN = "0"
        private const val GAME_TYPE_NOT_SPECIFIED = "Not Specified"
        private const val GAME_TYPE_HOME = "Home"
        private const val GAME_TYPE_AWAY = "Away"
    }
}
