/*
 * Builds event request bodies for create/update, game results and deletion of a repeating series,
 * each wrapped in EventTemplate. The first two pass their pairs to listOfNotNullData and have
 * mostly nullable parameters that default to null, so callers name only the fields they want to
 * set. Deletion uses plain listOf with two required values.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.api.models.snapi.listOfNotNullData

object EventTemplateFactory {

    /**
     * team_id, is_game and is_tbd are required and always carry values. Every other parameter
     * defaults to null, so an argument the caller leaves out reaches listOfNotNullData as a Data
     * with a null value. Booleans such as is_game are passed as Boolean values, not strings.
     */
    fun getCreateUpdateEventTemplate(
        teamId: String,
        isGame: Boolean,
        isTbd: Boolean,
        locationId: String? = null,
        opponentId: String? = null,
        startDate: String? = null,
        timeZone: String? = null,
        durationInMinutes: Int? = null,
        repeatingUuid: String? = null,
        repeatingTypeCode: String? = null,
        repeatingUntil: String? = null,
        repeatingInclude: String? = null,
        iconColor: String? = null,
        additionalLocationDetails: String? = null,
        uniform: String? = null,
        minutesToArriveEarly: Int? = null,
        notes: String? = null,
        tracksAvailability: Boolean? = null,
        gameTypeCode: String? = null,
        notForStandings: Boolean? = null,
        name: String? = null,
        isCanceled: Boolean? = null,
        notifyTeam: Boolean? = null,
        label: String? = null
    ): EventTemplate {
        // notForStandings is sent under doesnt_count_towards_record. It is the only parameter here
        // whose property name is not its own snake_case form. repeatingInclude is passed through
        // as the caller's String, unlike in the delete builder.
        return EventTemplate(
            data = listOfNotNullData(
                Data(property = "team_id", value = teamId),
                Data(property = "is_game", value = isGame),
                Data(property = "is_tbd", value = isTbd),
                Data(property = "location_id", value = locationId),
                Data(property = "opponent_id", value = opponentId),
                Data(property = "start_date", value = startDate),
                Data(property = "time_zone", value = timeZone),
                Data(property = "duration_in_minutes", value = durationInMinutes),
                Data(property = "repeating_uuid", value = repeatingUuid),
                Data(property = "repeating_type_code", value = repeatingTypeCode),
                Data(property = "repeating_until", value = repeatingUntil),
                Data(property = "repeating_include", value = repeatingInclude),
                Data(property = "icon_color", value = iconColor),
                Data(property = "additional_location_details", value = additionalLocationDetails),
                Data(property = "uniform", value = uniform),
                Data(property = "minutes_to_arrive_early", value = minutesToArriveEarly),
                Data(property = "notes", value = notes),
                Data(property = "tracks_availability", value = tracksAvailability),
                Data(property = "game_type_code", value = gameTypeCode),
                Data(property = "doesnt_count_towards_record", value = notForStandings),
                Data(property = "name", value = name),
                Data(property = "is_canceled", value = isCanceled),
                Data(property = "notify_team", value = notifyTeam),
                Data(property = "label", value = label)
            )
        )
    }

    /**
     * All seven parameters are optional, so a caller can record just the score, or add overtime
     * and shootout details. genericResults is sent under results rather than generic_results.
     */
    fun getEventResultsTemplate(
        pointsForTeam: Int? = null,
        pointsForOpponent: Int? = null,
        isOvertime: Boolean? = null,
        isShootout: Boolean? = null,
        shootoutPointsForTeam: Int? = null,
        shootoutPointsForOpponent: Int? = null,
        genericResults: String? = null
    ) = EventTemplate(
        data = listOfNotNullData(
            Data(property = "points_for_team", value = pointsForTeam),
            Data(property = "points_for_opponent", value = pointsForOpponent),
            Data(property = "is_overtime", value = isOvertime),
            Data(property = "is_shootout", value = isShootout),
            Data(property = "shootout_points_for_team", value = shootoutPointsForTeam),
            Data(property = "shootout_points_for_opponent", value = shootoutPointsForOpponent),
            Data(property = "results", value = genericResults)
        )
    )

    /**
     * The Boolean repeatingInclude is turned into a string: true sends "future" and false sends
     * "none". Both pairs are always present, because plain listOf is used and neither parameter is
     * nullable.
     */
    fun getDeleteRepeatingEventTemplate(
        repeatingUuid: String,
        repeatingInclude: Boolean
    ) = EventTemplate(
        data = listOf(
                Data(property = "repeating_uuid", value = repeatingUuid),
                Data(property = "repeating_include", value = if (repeatingInclude) "future" else "none")
        )
    )

    /**
     * Shared by all three builders, so one request type covers create/update, results and
     * repeating deletes.
     */
    class EventTemplate(override val data: List<Data>) : TemplateInterface
}
