/*
 * Keeps a local Room cache of a team's events, lineups, availabilities, assignments and statistics
 * in step with the events API. There are two kinds of members. Read members build
 * NetworkBoundEntity or NetworkBoundEntities objects from four lambdas: a database query, a
 * network fetch, a save step that writes rows and often a last-fetched key, and a predicate over
 * cached data that decides whether to refetch. Write members run on Dispatchers.IO, call the
 * server first, and then mirror the server's result into the database. Each read lambda and its
 * matching save step must use the same last-fetched key, or the recency check never sees the save.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.dao.EventDao
import com.cyratia.cyratia.core.data.room.entity.AssignmentEntity
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.data.room.entity.EventLineupEntity
import com.cyratia.cyratia.core.data.room.entity.EventLineupEntryEntity
import com.cyratia.cyratia.core.data.room.entity.EventStatisticEntity
import com.cyratia.cyratia.core.data.room.entity.OpponentEntity
import com.cyratia.cyratia.core.data.room.entity.SuggestedAssignmentEntity
import com.cyratia.cyratia.core.data.templatefactory.AssignmentTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.EventLineupEntryTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.EventLineupTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.EventTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.NotifyEventMemberTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventLineup
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.core.models.snapi.EventStatistic
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The constructor's teamId scopes every team-wide query, fetch and last-fetched key below. The
 * exception is sendAssignmentEmails, whose teamId parameter shadows this property.
 */
class EventRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val appDatabase: AppDatabase
) {

    /**
     * Built once with the repository, so all callers share one instance tied to the constructor's
     * teamId, unlike the per-call resources below.
     */
    val eventStatisticsResource: NetworkBoundEntities<EventStatistic, EventStatisticEntity> =
        NetworkBoundEntities<EventStatistic, EventStatisticEntity>(
            { appDatabase.eventStatisticDao().eventStatisticsByTeamId(teamId) },
            {
                // The team id goes to the server and every returned item is mapped to
                // EventStatistic before the save step receives the list.
                networkingManager.eventsClient.getEventStatistics(teamId)
                    .getItems { EventStatistic.fromItem(it) }
            },
            { statistics ->
                appDatabase.eventStatisticDao().addEventStatistics(statistics)
                // The timestamp is written only after the rows, so the next check treats the cache
                // as fresh only once the data is stored.
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.eventStatistics(teamId))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.eventStatistics(teamId)
                )

                // A refetch is wanted when the key has expired or any cached row reports itself
                // stale. With an empty cache, any() is false, so the expiry check alone decides.
                lastFetchedExpired || data.any {
                    it.isStale()
                }
            }
        )

    /**
     * The request goes to the server first and the server's returned event, not the template, is
     * cached and returned. The cached row therefore carries whatever id and fields the server
     * assigned.
     */
    suspend fun createEvent(eventTemplate: EventTemplateFactory.EventTemplate) = withContext(Dispatchers.IO) {
        // If getFirstItem fails or throws, nothing is written locally, so the cache never holds an
        // event the server did not return.
        val newEvent =
            networkingManager.eventsClient.createEvent(eventTemplate.toRequestBody()).getFirstItem {
                Event.fromItem(it)
            }
        appDatabase.eventDao().addEvent(newEvent)

        newEvent
    }

    /**
     * Same flow as createEvent, but aimed at an existing id. addEvent is reused to overwrite the
     * cached row with the server's version.
     */
    suspend fun updateEvent(eventId: String, eventTemplate: EventTemplateFactory.EventTemplate) =
        withContext(Dispatchers.IO) {
            val updatedEvent =
                networkingManager.eventsClient.updateEvent(eventId, eventTemplate.toRequestBody())
                    .getFirstItem {
                        Event.fromItem(it)
                    }

            appDatabase.eventDao().addEvent(updatedEvent)

            updatedEvent
        }

    /**
     * Score values travel as strings. The optional overtime and shootout values default to null
     * and are passed through unchanged to updateFinalScore.
     */
    suspend fun updateGameFinalScore(
        eventId: String,
        scoreForTeam: String,
        scoreForOpponent: String,
        isOvertime: Boolean? = null,
        isShootout: Boolean? = null,
        shootoutPointsForTeam: String? = null,
        shootoutPointsForOpponent: String? = null
    ) = withContext(Dispatchers.IO) {
        // The response is the full updated event, which replaces the cached row so any screens
        // reading the event see the new score.
        val updatedEvent = networkingManager.eventsClient.updateFinalScore(
            eventId,
            scoreForTeam,
            scoreForOpponent,
            isOvertime,
            isShootout,
            shootoutPointsForTeam,
            shootoutPointsForOpponent
        ).getFirstItem {
            Event.fromItem(it)
        }

        appDatabase.eventDao().addEvent(updatedEvent)
        updatedEvent
    }

    /**
     * Returns a Boolean instead of throwing. Any response other than NetworkResponse.Success
     * yields false and leaves the cached row in place.
     */
    suspend fun deleteEvent(eventId: String) = withContext(Dispatchers.IO) {
        val response = networkingManager.eventsClient.deleteEvent(eventId)

        val wasSuccessful = response is NetworkResponse.Success

        if (wasSuccessful) {
            // The local row is removed only after the server confirms. A failed request therefore
            // never hides an event that still exists remotely.
            appDatabase.eventDao().deleteEvent(eventId)
        }

        wasSuccessful
    }

    /**
     * The request body comes from repeatingUuid and shouldDeleteFutureEvents. The series and
     * future-deletion choice are decided by the server from that template.
     */
    suspend fun deleteRepeatingEvent(
        eventId: String,
        repeatingUuid: String,
        shouldDeleteFutureEvents: Boolean
    ) = withContext(Dispatchers.IO) {
        val response = networkingManager.eventsClient.deleteRepeatingEvent(
            eventId,
            EventTemplateFactory.getDeleteRepeatingEventTemplate(
                repeatingUuid,
                shouldDeleteFutureEvents
            ).toRequestBody()
        )

        val wasSuccessful = response is NetworkResponse.Success

        if (wasSuccessful) {
            // Only the row for eventId is removed locally, even when shouldDeleteFutureEvents is
            // true. Other cached events of the series stay until a later fetch replaces them.
            appDatabase.eventDao().deleteEvent(eventId)
        }

        wasSuccessful
    }

    /**
     * startsBefore reaches only the network request, printed in Joda's basic ISO format
     * (yyyyMMdd'T'HHmmss.SSSZ). The local query takes teamId alone, and the save step stores the
     * rows through addPastEvents under the team.
     */
    fun pastEventsResource(startsBefore: DateTime = EventDao.PAST_EVENTS_DEFAULT_START_TIME): NetworkBoundEntities<Event, EventEntity> {
        return NetworkBoundEntities<Event, EventEntity>(
            { appDatabase.eventDao().pastEvents(teamId) },
            {
                networkingManager.eventsClient.getEventsBefore(
                    teamId,
                    ISODateTimeFormat.basicDateTime().print(startsBefore)
                ).getItems { Event.fromItem(it) }
            },
            { events ->
                appDatabase.eventDao().addPastEvents(events, teamId)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.pastEvents(teamId))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.pastEvents(teamId))

                // Same refresh rule as the statistics: an expired pastEvents key or any stale row
                // triggers a fetch.
                lastFetchedExpired || data.any { it.isStale() }
            }
        )
    }

    /**
     * Unlike the past-events case, startsAfter is used in both places: as epoch milliseconds for
     * the Room query and as a basic ISO string for the server.
     */
    fun upcomingEventsResource(startsAfter: DateTime = EventDao.UPCOMING_EVENTS_DEFAULT_START_TIME): NetworkBoundEntities<Event, EventEntity> {
        return NetworkBoundEntities<Event, EventEntity>(
            { appDatabase.eventDao().upcomingEvents(teamId, startsAfter.millis) },
            {
                networkingManager.eventsClient.getEventsAfter(
                    teamId,
                    ISODateTimeFormat.basicDateTime().print(startsAfter)
                ).getItems { Event.fromItem(it) }
            },
            { events ->
                appDatabase.eventDao().addUpcomingEvents(events, teamId)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.upcomingEvents(teamId))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.upcomingEvents(teamId))

                lastFetchedExpired || data.any { it.isStale() }
            }
        )
    }

    /**
     * Keyed by repeatingUuid rather than teamId, so the query, the save and the last-fetched key
     * all cover one series no matter which team is set.
     */
    fun repeatingEventSeriesResource(repeatingUuid: String): NetworkBoundEntities<Event, EventEntity> {
        return NetworkBoundEntities<Event, EventEntity>(
            { appDatabase.eventDao().repeatingEvents(repeatingUuid) },
            {
                networkingManager.eventsClient.getRepeatingEventSeries(repeatingUuid)
                    .getItems { Event.fromItem(it) }
            },
            { events ->
                appDatabase.eventDao().addRepeatingEvents(events, repeatingUuid)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.repeatingEvents(repeatingUuid))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.repeatingEvents(repeatingUuid))

                lastFetchedExpired || data.any { it.isStale() }
            }
        )
    }

    /**
     * The predicate is a constant true and no last-fetched key is written, so this resource asks
     * for a network fetch on every use while still serving the cached row from eventById.
     */
    fun eventResource(id: String): NetworkBoundEntity<Event, EventEntity> {
        return NetworkBoundEntity<Event, EventEntity>(
            { appDatabase.eventDao().eventById(id) },
            { networkingManager.eventsClient.getEvent(id).getFirstItem { Event.fromItem(it) } },
            { event -> appDatabase.eventDao().addEvent(event) },
            { true }
        )
    }

    /**
     * Same always-refetch pattern as eventResource, for a single opponent stored through
     * addOrUpdateOpponent.
     */
    fun opponentResource(id: String): NetworkBoundEntity<Opponent, OpponentEntity> {
        return NetworkBoundEntity<Opponent, OpponentEntity>(
            { appDatabase.opponentDao().opponentById(id) },
            {
                networkingManager.eventsClient.getOpponent(id)
                    .getFirstItem { Opponent.fromItem(it) }
            },
            { opponent -> appDatabase.opponentDao().addOrUpdateOpponent(opponent) },
            { true }
        )
    }

    /**
     * Only the lineup's id is used. It selects the lineup to update and builds the publish
     * template, so other fields of the passed lineup are not sent. The server's published copy is
     * what gets cached and returned.
     */
    suspend fun publishEventLineup(eventLineup: EventLineup): EventLineup {
        return withContext(Dispatchers.IO) {
            val publishedEventLineup =
                networkingManager.eventsClient.updateLineup(
                    eventLineup.id,
                    EventLineupTemplateFactory.getPublishEventLineupTemplate(eventLineup.id).toRequestBody()
                ).getFirstItem {
                    EventLineup.fromItem(it)
                }

            appDatabase.eventLineupDao().addEventLineup(publishedEventLineup)
            publishedEventLineup
        }
    }

    /**
     * Returns nothing. The local delete runs only after throwOnError returns, so an error response
     * that throws leaves the cached lineup untouched.
     */
    suspend fun deleteEventLineup(id: String) {
        withContext(Dispatchers.IO) {
            networkingManager.eventsClient.deleteLineup(id).throwOnError()

            appDatabase.eventLineupDao().deleteEventLineup(id)
        }
    }

    /**
     * The lineup is looked up by event id, not lineup id, and it always asks for a fetch, like
     * eventResource.
     */
    fun eventLineupResource(eventId: String): NetworkBoundEntity<EventLineup, EventLineupEntity> {
        return NetworkBoundEntity<EventLineup, EventLineupEntity>(
            { appDatabase.eventLineupDao().eventLineupByEventId(eventId) },
            {
                networkingManager.eventsClient.getEventLineup(eventId)
                    .getFirstItem { EventLineup.fromItem(it) }
            },
            { eventLineup -> appDatabase.eventLineupDao().addEventLineup(eventLineup) },
            { true }
        )
    }

    /**
     * All entries are sent in one request, encoded as a query string by the template factory. The
     * entries the server returns, not the input list, are stored under lineupId and returned. The
     * last-fetched key for this lineup is not touched here.
     */
    suspend fun createLineupEntries(
        lineupId: String,
        entries: List<EventLineupEntry>
    ) = withContext(Dispatchers.IO) {
        val response = networkingManager.eventsClient.createEventLineupEntries(
            EventLineupEntryTemplateFactory.getBulkCreateEventLineupEntriesQueryString(lineupId, entries)
        ).getItems { EventLineupEntry.fromItem(it) }

        appDatabase.eventLineupEntryDao().addEventLineupEntries(lineupId, response)

        response
    }

    /**
     * The last-fetched key here is a literal string rather than a LastFetchedTypes helper. The
     * save step and the predicate must build exactly the same "event_lineup_entries_" + lineupId
     * text to share one timer.
     */
    fun eventLineupEntriesResource(lineupId: String): NetworkBoundEntities<EventLineupEntry, EventLineupEntryEntity> {
        return NetworkBoundEntities<EventLineupEntry, EventLineupEntryEntity>(
            { appDatabase.eventLineupEntryDao().eventLineupEntriesByLineupId(lineupId) },
            {
                networkingManager.eventsClient.getEventLineupEntries(lineupId)
                    .getItems { EventLineupEntry.fromItem(it) }
            },
            { eventLineupEntries ->
                appDatabase.eventLineupEntryDao()
                    .addEventLineupEntries(lineupId, eventLineupEntries)

                // This key is scoped by lineupId, so each lineup has its own 12 hour timer.
                appDatabase.lastFetchedDao()
                    .updateLastFetched("event_lineup_entries_$lineupId")
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    "event_lineup_entries_$lineupId"
                )

                // Refetch when the lineup's key has expired or any cached entry is stale. An empty
                // entry list falls back to the key alone.
                lastFetchedExpired || data.any {
                    it.isStale()
                }
            }
        )
    }

    /**
     * Availabilities for one event, saved with addOrUpdate, so rows already cached are upserted
     * rather than cleared first.
     */
    fun eventAvailabilitiesResource(eventId: String): NetworkBoundEntities<Availability, AvailabilityEntity> {
        return NetworkBoundEntities<Availability, AvailabilityEntity>(
            { appDatabase.availabilityDao().availabilitiesByEvent(eventId) },
            {
                networkingManager.eventsClient.getAvailabilities(eventId)
                    .getItems { Availability.fromItem(it) }
            },
            { availabilities ->
                appDatabase.availabilityDao().addOrUpdateAvailabilities(availabilities)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.availabilities(eventId))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.availabilities(eventId)
                )

                // Availabilities stored without a createdAt have to be refetched.
                lastFetchedExpired || data.any {
                    // The three conditions are ORed left to right. For example, a fresh key with
                    // one row whose createdAt is null still returns true and refetches.
                    it.isStale()
                } || data.any {
                    it.createdAt == null
                }
            }
        )
    }

    /**
     * Both flags go to the server and into the last-fetched key, so each of the four flag
     * combinations has its own timer. The local query and the save step use teamId only, so those
     * combinations share the same stored rows.
     */
    fun suggestedAssignmentsResource(
        hasCyraTiaPlus: Boolean,
        sortByAlpha: Boolean = false
    ): NetworkBoundEntities<SuggestedAssignment, SuggestedAssignmentEntity> {
        return NetworkBoundEntities<SuggestedAssignment, SuggestedAssignmentEntity>(
            { appDatabase.suggestedAssignmentDao().suggestedAssignmentsByTeamId(teamId) },
            {
                networkingManager.eventsClient.getSuggestedAssignments(
                    teamId,
                    hasCyraTiaPlus,
                    sortByAlpha
                )
                    .getItems { SuggestedAssignment.fromItem(it) }
            },
            { suggestedAssignments ->
                appDatabase.suggestedAssignmentDao()
                    .addSuggestedAssignments(teamId, suggestedAssignments)
                appDatabase.lastFetchedDao().updateLastFetched(
                    LastFetchedTypes.suggestedAssignments(
                        teamId,
                        hasCyraTiaPlus,
                        sortByAlpha
                    )
                )
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.suggestedAssignments(
                        teamId,
                        hasCyraTiaPlus,
                        sortByAlpha
                    )
                )

                lastFetchedExpired || data.any {
                    it.isStale()
                }
            }
        )
    }

    /**
     * The local query filters by event and team, but the last-fetched key uses eventId alone. The
     * timer is therefore per event, whatever teamId the repository holds.
     */
    fun eventAssignmentsResource(eventId: String): NetworkBoundEntities<Assignment, AssignmentEntity> {
        return NetworkBoundEntities<Assignment, AssignmentEntity>(
            { appDatabase.assignmentDao().assignmentsByEventAndTeamId(eventId, teamId) },
            {
                networkingManager.eventsClient.getAssignments(eventId, teamId)
                    .getItems { Assignment.fromItem(it) }
            },
            { assignments ->
                appDatabase.assignmentDao().addOrUpdateAssignments(assignments)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.assignments(eventId))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.assignments(eventId)
                )

                lastFetchedExpired || data.any {
                    it.isStale()
                }
            }
        )
    }

    /**
     * The server creates the assignment from the template, and its returned item is upserted so
     * the cache holds the server-assigned id.
     */
    suspend fun createAssignment(assignmentTemplate: AssignmentTemplateFactory.AssignmentTemplate) =
        withContext(Dispatchers.IO) {

            val newAssignment = networkingManager.eventsClient.createAssignment(
                assignmentTemplate.toRequestBody()
            )
                .getFirstItem { Assignment.fromItem(it) }

            appDatabase.assignmentDao().addOrUpdateAssignment(newAssignment)
            newAssignment
        }

    /**
     * The whole assignment is serialized as the request body and addressed by its own id. The
     * server's response replaces the cached row and is returned.
     */
    suspend fun updateAssignment(assignment: Assignment) =
        withContext(Dispatchers.IO) {
            val newAssignment =
                networkingManager.eventsClient.updateAssignment(
                    assignmentId = assignment.id,
                    requestBody = assignment.toRequestBody()
                ).getFirstItem { Assignment.fromItem(it) }

            appDatabase.assignmentDao().addOrUpdateAssignment(newAssignment)
            newAssignment
        }

    /**
     * The fetch asks for all of the member's availabilities, and the save upserts every one. The
     * local query shows only those whose event is in eventIds. The timestamp is keyed by member
     * alone, so different eventIds lists share one timer.
     */
    fun memberAvailabilitiesResource(
        eventIds: List<String>,
        memberId: String
    ): NetworkBoundEntities<Availability, AvailabilityEntity> {
        return NetworkBoundEntities<Availability, AvailabilityEntity>(
            { appDatabase.availabilityDao().availabilitiesByMember(eventIds, memberId) },
            {
                networkingManager.eventsClient.getMemberAvailabilities(memberId)
                    .getItems { Availability.fromItem(it) }
            },
            { availabilities ->
                appDatabase.availabilityDao().addOrUpdateAvailabilities(availabilities)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.memberAvailabilities(memberId))
            },
            { data ->
                val lastFetchedExpired = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.memberAvailabilities(memberId)
                )

                lastFetchedExpired || data.any {
                    it.isStale()
                }
            }
        )
    }

    /**
     * Same PUT as updateAvailabilityNote; only the template's contents differ. This variant
     * returns the server's updated availability after caching it.
     */
    suspend fun updateAvailabilityStatus(
        availabilityId: String,
        updateAvailabilityStatusTemplate: AvailabilityTemplateFactory.AvailabilityTemplate
    ) =
        withContext(Dispatchers.IO) {
            val availability = networkingManager.eventsClient.putAvailability(
                availabilityId, updateAvailabilityStatusTemplate.toRequestBody()
            ).getFirstItem { Availability.fromItem(it) }


            appDatabase.availabilityDao().addOrUpdateAvailability(availability)

            availability
        }

    /**
     * Identical request and caching to updateAvailabilityStatus but returns Unit, so callers read
     * the result through a resource rather than from this call.
     */
    suspend fun updateAvailabilityNote(
        availabilityId: String,
        updateAvailabilityNoteTemplate: AvailabilityTemplateFactory.AvailabilityTemplate
    ) {
        withContext(Dispatchers.IO) {
            val availability = networkingManager.eventsClient.putAvailability(
                availabilityId,
                updateAvailabilityNoteTemplate.toRequestBody()
            ).getFirstItem { Availability.fromItem(it) }

            appDatabase.availabilityDao().addOrUpdateAvailability(availability)
        }
    }

    /**
     * The remote delete must get past throwOnError before the local row is removed.
     */
    suspend fun deleteAssignment(assignmentId: String) {
        withContext(Dispatchers.IO) {
            networkingManager.eventsClient.deleteAssignment(assignmentId).throwOnError()

            appDatabase.assignmentDao().deleteAssignment(assignmentId)
        }
    }

    /**
     * Calls the unassign endpoint rather than delete, yet afterwards removes the cached row with
     * the same deleteAssignment DAO call. The cache drops the assignment until a later fetch
     * brings back the server's copy.
     */
    suspend fun clearAssignment(assignmentId: String) {
        withContext(Dispatchers.IO) {
            networkingManager.eventsClient.unAssignAssignment(assignmentId).throwOnError()

            appDatabase.assignmentDao().deleteAssignment(assignmentId)
        }
    }

    /**
     * The teamId parameter shadows the repository property, so the caller's value is what gets
     * sent. The call changes no local data; its only local effect is whatever throwOnError does
     * with an error.
     */
    suspend fun sendAssignmentEmails(sendingMemberId: String, teamId: String, eventId: String) {
        withContext(Dispatchers.IO) {
            networkingManager.eventsClient.sendAssignmentEmails(
                sendingMemberId = sendingMemberId,
                eventId = eventId,
                teamId = teamId
            ).throwOnError()
        }
    }

    /**
     * Returns the raw NetworkResponse instead of mapping or throwing, so the caller must check for
     * Success or error itself. Nothing is cached.
     */
    suspend fun notifyEventMember(event: Event, memberId: String): NetworkResponse<CJCollection, ErrorResponseBody> =
        withContext(Dispatchers.IO) {
            networkingManager.eventsClient.notifyEventMember(
                event.id,
                NotifyEventMemberTemplateFactory.getNotifyEventMemberTemplate(memberId)
                    .toRequestBody()
            )
        }
}
