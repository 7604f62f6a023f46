/*
 * Holds a cached copy of an Event with the same field names and types, and converts between the
 * two in both directions. An Event becomes an EventEntity through the secondary constructor, and
 * toData turns it back into an Event. Each property is passed straight across by name and is never
 * transformed. Because of that, a field added to Event must be added in three places here: the
 * primary constructor, the secondary constructor and toData.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Event
import org.joda.time.DateTime

/**
 * Only arrivalDate, endDate and the four point fields accept null; startDate and every string must
 * be present. Each type here has to match the Event property it mirrors, or the mappings below
 * will not compile. As a data class, equals and hashCode cover every primary-constructor property.
 * Two entities are therefore equal only when all of their fields match, including the Joda
 * DateTime values, which compare both instant and chronology.
 */
data class EventEntity(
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
    val opponentName: String,
    val locationName: String,
    val canTeamEnterScores: Boolean
) : CacheEntity<Event>() {

    /**
     * Builds the entity from an Event by copying each property one for one. The DateTime values
     * are shared rather than cloned, which is harmless because Joda DateTime is immutable. If
     * Event gains a property with a default value and it is not listed here and in toData, the
     * code still compiles, but that value is silently lost on a round trip.
     */
    constructor(event: Event) : this(
        id = event.id,
        additionalLocationDetails = event.additionalLocationDetails,
        arrivalDate = event.arrivalDate,
        divisionLocationId = event.divisionLocationId,
        notForStandings = event.notForStandings,
        durationInMinutes = event.durationInMinutes,
        endDate = event.endDate,
        formattedResults = event.formattedResults,
        gameType = event.gameType,
        gameTypeCode = event.gameTypeCode,
        iconColor = event.iconColor,
        isCanceled = event.isCanceled,
        isGame = event.isGame,
        isOvertime = event.isOvertime,
        isShootout = event.isShootout,
        isTbd = event.isTbd,
        label = event.label,
        locationId = event.locationId,
        minutesToArriveEarly = event.minutesToArriveEarly,
        name = event.name,
        notes = event.notes,
        notifyTeam = event.notifyTeam,
        opponentId = event.opponentId,
        pointsForOpponent = event.pointsForOpponent,
        pointsForTeam = event.pointsForTeam,
        repeatingInclude = event.repeatingInclude,
        repeatingType = event.repeatingType,
        repeatingTypeCode = event.repeatingTypeCode,
        repeatingUntil = event.repeatingUntil,
        repeatingUuid = event.repeatingUuid,
        results = event.results,
        resultsUrl = event.resultsUrl,
        shootoutPointsForOpponent = event.shootoutPointsForOpponent,
        shootoutPointsForTeam = event.shootoutPointsForTeam,
        sourceTimeZoneIanaName = event.sourceTimeZoneIanaName,
        startDate = event.startDate,
        teamId = event.teamId,
        timeZone = event.timeZone,
        timeZoneDescription = event.timeZoneDescription,
        timeZoneIanaName = event.timeZoneIanaName,
        timeZoneOffset = event.timeZoneOffset,
        tracksAvailability = event.tracksAvailability,
        uniform = event.uniform,
        isLeagueControlled = event.isLeagueControlled,
        opponentName = event.opponentName,
        locationName = event.locationName,
        canTeamEnterScores = event.canTeamEnterScores
    )

    /**
     * Implements the CacheEntity contract by rebuilding the domain Event from the stored fields.
     * Converting an Event to an entity and back with toData yields an Event with the same field
     * values.
     */
    override fun toData(): Event {
        // The arguments are named, so their order does not need to follow Event's parameter order.
        // For example, canTeamEnterScores comes before opponentName here but after it in the
        // secondary constructor, and both forms bind correctly.
        return Event(
            id = id,
            additionalLocationDetails = additionalLocationDetails,
            arrivalDate = arrivalDate,
            divisionLocationId = divisionLocationId,
            notForStandings = notForStandings,
            durationInMinutes = durationInMinutes,
            endDate = endDate,
            formattedResults = formattedResults,
            gameType = gameType,
            gameTypeCode = gameTypeCode,
            iconColor = iconColor,
            isCanceled = isCanceled,
            isGame = isGame,
            isOvertime = isOvertime,
            isShootout = isShootout,
            isTbd = isTbd,
            label = label,
            locationId = locationId,
            minutesToArriveEarly = minutesToArriveEarly,
            name = name,
            notes = notes,
            notifyTeam = notifyTeam,
            opponentId = opponentId,
            pointsForOpponent = pointsForOpponent,
            pointsForTeam = pointsForTeam,
            repeatingInclude = repeatingInclude,
            repeatingType = repeatingType,
            repeatingTypeCode = repeatingTypeCode,
            repeatingUntil = repeatingUntil,
            repeatingUuid = repeatingUuid,
            results = results,
            resultsUrl = resultsUrl,
            shootoutPointsForOpponent = shootoutPointsForOpponent,
            shootoutPointsForTeam = shootoutPointsForTeam,
            sourceTimeZoneIanaName = sourceTimeZoneIanaName,
            startDate = startDate,
            teamId = teamId,
            timeZone = timeZone,
            timeZoneDescription = timeZoneDescription,
            timeZoneIanaName = timeZoneIanaName,
            timeZoneOffset = timeZoneOffset,
            tracksAvailability = tracksAvailability,
            uniform = uniform,
            isLeagueControlled = isLeagueControlled,
            canTeamEnterScores = canTeamEnterScores,
            opponentName = opponentName,
            locationName = locationName
        )
    }
}
