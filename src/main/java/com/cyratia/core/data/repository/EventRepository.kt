/*
 * Serves one team's event data. Each kind of read (single event, lineup, lineup entries,
 * availabilities, assignments, schedules, statistics) is backed by a long-lived task kept in a map
 * keyed by its query arguments, so calls with equal arguments share one task and its
 * resultLiveData. Callers observe that LiveData and call the matching suspend method to load it,
 * passing forceRefresh on to the task. Write operations build a fresh task on every call and
 * return its result directly. Every task gets snAPI.eventsClient, and most also get the same
 * itemCache, which is the state reads and writes have in common.
 */
package com.cyratia.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyratia.api.SnAPI
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.data.task.delete.result.DeleteAssignmentResult
import com.cyratia.core.data.task.delete.result.DeleteEventResult
import com.cyratia.core.data.task.delete.result.UnAssignAssignmentResult
import com.cyratia.core.data.task.delete.task.DeleteAssignmentTask
import com.cyratia.core.data.task.delete.task.DeleteEventTask
import com.cyratia.core.data.task.delete.task.DeleteLineupTask
import com.cyratia.core.data.task.delete.task.DeleteRepeatingEventTask
import com.cyratia.core.data.task.delete.task.UnAssignAssignmentTask
import com.cyratia.core.data.task.get.result.GetAssignmentsResult
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.data.task.get.result.GetEventLineupEntriesResult
import com.cyratia.core.data.task.get.result.GetEventLineupResult
import com.cyratia.core.data.task.get.result.GetEventStatisticsResult
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.data.task.get.result.GetSuggestedAssignmentsResult
import com.cyratia.core.data.task.get.task.GetEventAssignmentsTask
import com.cyratia.core.data.task.get.task.GetEventAvailabilitiesTaskCompat
import com.cyratia.core.data.task.get.task.GetEventLineupEntriesTask
import com.cyratia.core.data.task.get.task.GetEventLineupTask
import com.cyratia.core.data.task.get.task.GetEventStatisticsTask
import com.cyratia.core.data.task.get.task.GetEventTaskCompat
import com.cyratia.core.data.task.get.task.GetEventsTask
import com.cyratia.core.data.task.get.task.GetMemberAvailabilitiesTask
import com.cyratia.core.data.task.get.task.GetRepeatingEventSeriesTaskCompat
import com.cyratia.core.data.task.get.task.GetSuggestedAssignmentsTask
import com.cyratia.core.data.task.get.task.GetUpcomingGamesTaskCompat
import com.cyratia.core.data.task.post.result.PutAvailabilityResult
import com.cyratia.core.data.task.post.result.SendAssignmentEmailsResult
import com.cyratia.core.data.task.post.task.CreateAssignmentMutableTask
import com.cyratia.core.data.task.post.task.CreateAssignmentTask
import com.cyratia.core.data.task.post.task.CreateLineupEntriesTask
import com.cyratia.core.data.task.post.task.CreateUpdateEventTask
import com.cyratia.core.data.task.post.task.PutAvailabilityNoteTask
import com.cyratia.core.data.task.post.task.PutAvailabilityStatusTask
import com.cyratia.core.data.task.post.task.SendAssignmentEmailsTask
import com.cyratia.core.data.task.post.task.UpdateFinalScoreTask
import com.cyratia.core.data.task.put.result.UpdateAssignmentResult
import com.cyratia.core.data.task.put.task.NotifyEventMemberTask
import com.cyratia.core.data.task.put.task.PublishLineupTask
import com.cyratia.core.data.task.put.task.UpdateAssignmentTask
import com.cyratia.core.data.task.put.task.UpdateEventRepeatingTask
import com.cyratia.core.data.task.put.task.UpdateEventResultsTask
import com.cyratia.core.models.mutable.AssignmentMutable
import com.cyratia.core.models.mutable.EventMutable
import com.cyratia.core.models.snapi.Assignment
import com.cyratia.core.models.snapi.Event
import com.cyratia.core.models.snapi.EventLineup
import com.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.core.models.snapi.EventResults
import com.cyratia.core.utils.rxObservableSend

import io.reactivex.Observable

import org.joda.time.DateTime

/**
 * Tasks that take a teamId get this constructor value, except sendAssignmentEmails, which takes
 * its own. The task maps below are filled lazily and nothing in this class removes entries, so
 * each task lives as long as the repository.
 */
class EventRepository(
    private val snAPI: SnAPI,
    private val teamId: String,
    private val itemCache: ItemCache
) {
    // region - Single Event

    private val eventTaskMap = mutableMapOf<String, GetEventTaskCompat>()
    /**
     * Get-or-create: returns the task stored for eventId, or builds one, stores it through also
     * and returns it. eventLiveData and event with the same id therefore reach the same task
     * object.
     */
    private fun eventTask(eventId: String)
            = eventTaskMap[eventId] ?: GetEventTaskCompat(
        eventsClient = snAPI.eventsClient,
        eventId = eventId,
        teamId = teamId,
        itemCache = itemCache
    ).also { eventTaskMap[eventId] = it }

    /**
     * Calling this builds the task if it is missing, but it does not call execute, so no load is
     * started here.
     */
    fun eventLiveData(eventId: String): LiveData<GetEventsResultCompat> = eventTask(eventId).resultLiveData

    /**
     * forceRefresh is only forwarded; how it changes the load is up to GetEventTaskCompat. The
     * return type is inferred from execute.
     */
    suspend fun event(eventId: String, forceRefresh: Boolean)
            = eventTask(eventId).execute(forceRefresh = forceRefresh)

    /**
     * Builds and runs a new task on each call and caches nothing in eventTaskMap. This task gets
     * itemCache but not teamId, unlike deleteEvent.
     */
    suspend fun createUpdateEvent(eventData: EventMutable): GetEventsResult {
        return CreateUpdateEventTask(
            eventsClient = snAPI.eventsClient,
            event = eventData,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Takes the target eventId separately from the mutable data and returns only a SimpleResult,
     * not the updated events.
     */
    suspend fun updateEventRepeating(eventId: String, eventData: EventMutable): SimpleResult {
        return UpdateEventRepeatingTask(
            eventsClient = snAPI.eventsClient,
            eventId = eventId,
            eventMutable = eventData,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Same one-off pattern as updateEventRepeating, with the results object passed through
     * unchanged.
     */
    suspend fun updateEventResults(eventId: String, eventResults: EventResults): SimpleResult {
        return UpdateEventResultsTask(
            eventsClient = snAPI.eventsClient,
            eventId = eventId,
            eventResults = eventResults,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Unlike the update tasks, the delete task is also given the repository's teamId.
     */
    suspend fun deleteEvent(eventId: String): DeleteEventResult {
        return DeleteEventTask(
            eventsClient = snAPI.eventsClient,
            teamId = teamId,
            eventId = eventId,
            itemCache = itemCache
        ).execute()
    }

    /**
     * repeatingUuid and shouldDeleteFutureEvents are passed straight to the task, and the result
     * type is the same DeleteEventResult as a single delete.
     */
    suspend fun deleteRepeatingEvent(
        eventId: String,
        repeatingUuid: String,
        shouldDeleteFutureEvents: Boolean
    ): DeleteEventResult {
        // The same eventsClient, teamId and itemCache as deleteEvent, plus the two series
        // arguments.
        return DeleteRepeatingEventTask(
            eventsClient = snAPI.eventsClient,
            teamId = teamId,
            eventId = eventId,
            repeatingUuid = repeatingUuid,
            shouldDeleteFutureEvents = shouldDeleteFutureEvents,
            itemCache = itemCache
        ).execute()
    }

    //endregion -----------------------------------------------------------------------------------

    // region - Event Lineup

    private val eventLineupTaskMap = mutableMapOf<String, GetEventLineupTask>()

    /**
     * Keyed by eventId like eventTaskMap but kept in its own map, so one eventId can have both a
     * GetEventTaskCompat and a GetEventLineupTask at once.
     */
    private fun eventLineupTask(eventId: String) = eventLineupTaskMap[eventId] ?: GetEventLineupTask(
        eventsClient = snAPI.eventsClient,
        eventId = eventId,
        itemCache = itemCache
    ).also { eventLineupTaskMap[eventId] = it }

    /**
     * Return type is LiveData<GetEventLineupResult>, so callers get a read-only view of the task's
     * result holder.
     */
    fun eventLineupLiveData(eventId: String): LiveData<GetEventLineupResult> = eventLineupTask(eventId).resultLiveData

    /**
     * forceRefresh is passed as a named argument to the cached lineup task for eventId.
     */
    suspend fun eventLineup(eventId: String, forceRefresh: Boolean) =
        eventLineupTask(eventId).execute(forceRefresh = forceRefresh)

    //region - Write Operations
    suspend fun createLineupEntries(lineup: EventLineup, entries: List<EventLineupEntry>): SimpleResult {
        // This task and the one in publishLineup receive no itemCache, unlike deleteLineup, which
        // does.
        return CreateLineupEntriesTask(
            eventsClient = snAPI.eventsClient,
            lineup = lineup,
            entries = entries
        ).execute()
    }

    /**
     * Takes the whole EventLineup, not an id, and creates a new task on every call.
     */
    suspend fun publishLineup(lineup: EventLineup): SimpleResult {
        return PublishLineupTask(
            eventsClient = snAPI.eventsClient,
            lineup = lineup
        ).execute()
    }

    /**
     * The client goes in under the parameter name api here, where other tasks use eventsClient.
     */
    suspend fun deleteLineup(lineup: EventLineup): SimpleResult {
        return DeleteLineupTask(
            api = snAPI.eventsClient,
            lineup = lineup,
            itemCache = itemCache
        ).execute()
    }
    // endregion

    // endregion -----------------------------------------------------------------------------------

    // region - Event Lineup Entries

    private val eventLineupEntriesTaskMap = mutableMapOf<String, GetEventLineupEntriesTask>()

    /**
     * Keyed by eventLineupId, not eventId, so the entries of a lineup are cached apart from the
     * lineup task of its event.
     */
    private fun eventLineupEntriesTask(eventLineupId: String)
            = eventLineupEntriesTaskMap[eventLineupId] ?: GetEventLineupEntriesTask(
        eventsClient = snAPI.eventsClient,
        eventLineupId = eventLineupId,
        itemCache = itemCache
    ).also { eventLineupEntriesTaskMap[eventLineupId] = it }

    /**
     * No declared type; it is whatever resultLiveData the entries task exposes.
     */
    fun eventLineupEntriesLiveData(eventLineupId: String)
            = eventLineupEntriesTask(eventLineupId).resultLiveData

    /**
     * forceRefresh is passed by position here, where the single-event and lineup methods name it.
     */
    suspend fun eventLineupEntries(eventLineupId: String, forceRefresh: Boolean)
            = eventLineupEntriesTask(eventLineupId).execute(forceRefresh)

    //endregion -----------------------------------------------------------------------------------

    // region - Event Availabilities

    private val eventAvailabilitiesTaskCompatMap = mutableMapOf<String, GetEventAvailabilitiesTaskCompat>()

    /**
     * One task per eventId, built with eventsClient and itemCache but no teamId.
     */
    private fun eventAvailabilitiesTaskCompat(eventId: String) = eventAvailabilitiesTaskCompatMap[eventId]
        ?: GetEventAvailabilitiesTaskCompat(
            eventsClient = snAPI.eventsClient,
            eventId = eventId,
            itemCache = itemCache
        ).also { eventAvailabilitiesTaskCompatMap[eventId] = it }

    /**
     * Exposes the compat task's result as read-only LiveData<GetAvailabilitiesResultCompat>.
     */
    fun eventAvailabilitiesLiveData(eventId: String): LiveData<GetAvailabilitiesResultCompat> = eventAvailabilitiesTaskCompat(eventId)
        .resultLiveData

    /**
     * Loads through the same cached task that eventAvailabilitiesLiveData returns for this
     * eventId.
     */
    suspend fun eventAvailabilities(eventId: String, forceRefresh: Boolean)
            = eventAvailabilitiesTaskCompat(eventId).execute(forceRefresh)

    //endregion -----------------------------------------------------------------------------------

    // region - Suggested Assignments

    private val suggestedAssignmentsTasksMap = mutableMapOf<String, GetSuggestedAssignmentsTask>()

    /**
     * No event id is part of the key, so at most four tasks ever exist here, one for each pair of
     * flag values.
     */
    private fun suggestedAssignmentsTask(hasCyraTiaPlus: Boolean, shouldSortByAlpha: Boolean = false): GetSuggestedAssignmentsTask {
        // Joins the two Booleans as text: true and false give "truefalse", false and true give
        // "falsetrue", and both true give "truetrue", so the four combinations never share a key.
        val key = "$hasCyraTiaPlus$shouldSortByAlpha"
        val getSuggestedAssignmentsTask = suggestedAssignmentsTasksMap[key]
        // A longhand get-or-create that works like the ?: form used by the other helpers.
        if (getSuggestedAssignmentsTask != null) {
            return getSuggestedAssignmentsTask
        } else {
            // New tasks get the repository's teamId along with both flags, and are stored under
            // key before being returned.
            return GetSuggestedAssignmentsTask(
                eventsClient = snAPI.eventsClient,
                itemCache = itemCache,
                teamId = teamId,
                hasCyraTiaPlus = hasCyraTiaPlus,
                shouldSortByAlpha = shouldSortByAlpha
            ).also { suggestedAssignmentsTasksMap[key] = it }
        }
    }

    /**
     * The default for shouldSortByAlpha matches the suspend method, so calls that both use the
     * default reach the same task.
     */
    fun suggestedAssignmentsLiveData(hasCyraTiaPlus: Boolean, shouldSortByAlpha: Boolean = false) = suggestedAssignmentsTask(hasCyraTiaPlus, shouldSortByAlpha).resultLiveData

    /**
     * forceRefresh has no default and comes after a defaulted parameter, so a caller that leaves
     * out shouldSortByAlpha has to pass forceRefresh by name.
     */
    suspend fun suggestedAssignments(hasCyraTiaPlus: Boolean, shouldSortByAlpha: Boolean = false, forceRefresh: Boolean) = suggestedAssignmentsTask(hasCyraTiaPlus, shouldSortByAlpha).execute(forceRefresh)

    //endregion -----------------------------------------------------------------------------------

    // region - Event Assignments

    private val eventAssignmentsTaskMap = mutableMapOf<String, GetEventAssignmentsTask>()

    /**
     * One task per eventId, given teamId and itemCache, in a map separate from the event and
     * lineup maps.
     */
    private fun eventAssignmentsTask(eventId: String) = eventAssignmentsTaskMap[eventId]
        ?: GetEventAssignmentsTask(
            eventsClient = snAPI.eventsClient,
            eventId = eventId,
            teamId = teamId,
            itemCache = itemCache
        ).also { eventAssignmentsTaskMap[eventId] = it }

    /**
     * Gives the same resultLiveData that eventAssignments loads into for this eventId.
     */
    fun eventAssignmentsLiveData(eventId: String) = eventAssignmentsTask(eventId).resultLiveData

    /**
     * Return type is inferred from the cached task's execute.
     */
    suspend fun eventAssignments(eventId: String, forceRefresh: Boolean) = eventAssignmentsTask(eventId).execute(forceRefresh)

    /**
     * Wraps the suspend eventAssignments in rxObservableSend, so RxJava callers reach the same
     * cached task as coroutine callers.
     */
    fun rxEventAssignments(eventId: String, forceRefresh: Boolean): Observable<out GetAssignmentsResult> {
        return rxObservableSend {
             eventAssignments(eventId, forceRefresh)
        }
    }

    /**
     * Not cached, and it takes the whole Assignment as assignmentToSave along with itemCache.
     */
    suspend fun updateAssignment(assignment: Assignment): UpdateAssignmentResult {
        return UpdateAssignmentTask(
            eventsClient = snAPI.eventsClient,
            assignmentToSave = assignment,
            itemCache = itemCache
        ).execute()
    }

    //endregion -----------------------------------------------------------------------------------

    // region - Member Availabilities

    private val memberAvailabilitiesTaskMap = mutableMapOf<String, GetMemberAvailabilitiesTask>()

    private fun memberAvailabilitiesTask(memberId: String, eventIds: List<String>): GetMemberAvailabilitiesTask {
        // Key is memberId, "|", then the comma-joined ids, e.g. "m1" with ["e1", "e2"] gives
        // "m1|e1,e2". The same ids in another order give a different key and a separate task. An
        // empty list gives a key of memberId and "|" alone.
        val taskKey = memberId + "|" + eventIds.joinToString(",")
        // With the key from the existing comment, a repeat call with the same member and the same
        // ordered ids finds the stored task.
        val memberAvailabilitiesTask = memberAvailabilitiesTaskMap[taskKey]
        // Returns the stored task, or builds one and stores it under taskKey.
        return memberAvailabilitiesTask ?: GetMemberAvailabilitiesTask(
            eventsClient = snAPI.eventsClient,
            eventIds = eventIds,
            memberId = memberId,
            itemCache = itemCache
        ).also { memberAvailabilitiesTaskMap[taskKey] = it }
    }

    /**
     * The public methods take eventIds first and memberId second, while the private helper takes
     * memberId first, so the arguments are reordered here.
     */
    fun memberAvailabilitiesLiveData(eventIds: List<String>, memberId: String)
            = memberAvailabilitiesTask(memberId, eventIds).resultLiveData

    /**
     * Must use the same id order as memberAvailabilitiesLiveData to act on that LiveData's task.
     */
    suspend fun memberAvailabilities(eventIds: List<String>, memberId: String, forceRefresh: Boolean)
            = memberAvailabilitiesTask(memberId, eventIds).execute(forceRefresh)

    /**
     * statusCode is passed through as a String and is not checked here.
     */
    suspend fun updateAvailabilityStatus(
        availabilityId: String,
        statusCode: String
    ): PutAvailabilityResult {
        // A one-off task with itemCache, returning the same PutAvailabilityResult type as
        // updateAvailabilityNote.
        return PutAvailabilityStatusTask(
            eventsClient = snAPI.eventsClient,
            availabilityId = availabilityId,
            statusCode = statusCode,
            itemCache = itemCache
        ).execute()
    }

    /**
     * The note argument goes to the task's notes parameter, together with the id of the member who
     * wrote it.
     */
    suspend fun updateAvailabilityNote(
        availabilityId: String,
        authorMemberId: String,
        note: String
    ): PutAvailabilityResult {
        return PutAvailabilityNoteTask(
            eventsClient = snAPI.eventsClient,
            availabilityId = availabilityId,
            authorMemberId = authorMemberId,
            notes = note,
            itemCache = itemCache
        ).execute()
    }

    //endregion -----------------------------------------------------------------------------------

    // region - Event Schedule

    private val upcomingEventsTaskMap = mutableMapOf<String, GetEventsTask>()

    /**
     * Key is startsAfter.toString(), Joda's ISO text with milliseconds and zone offset, so two
     * DateTimes for the same instant in different zones, or one millisecond apart, make separate
     * tasks. startsBefore is null, leaving the range open-ended.
     */
    private fun upcomingEventsTask(startsAfter: DateTime) =
        upcomingEventsTaskMap[startsAfter.toString()] ?: GetEventsTask(
            eventsClient = snAPI.eventsClient,
            teamId = teamId,
            startsAfter = startsAfter,
            startsBefore = null,
            itemCache = itemCache
        ).also { upcomingEventsTaskMap[startsAfter.toString()] = it }

    /**
     * A new startsAfter value builds and stores another task even before anything is loaded.
     */
    fun upcomingEventsLiveData(startsAfter: DateTime) = upcomingEventsTask(startsAfter).resultLiveData

    /**
     * Uses the same task, found by the same string key, as upcomingEventsLiveData.
     */
    suspend fun upcomingEvents(startsAfter: DateTime, forceRefresh: Boolean): GetEventsResult {
        return upcomingEventsTask(startsAfter).execute(forceRefresh = forceRefresh)
    }

    /**
     * Kept apart from upcomingEventsTaskMap, so the same startsAfter gives one events task and one
     * games task.
     */
    private val upcomingGamesTaskMap = mutableMapOf<String, GetUpcomingGamesTaskCompat>()

    /**
     * Same string key scheme as upcomingEventsTask, but this task takes only startsAfter and has
     * no startsBefore argument.
     */
    private fun upcomingGamesTask(startsAfter: DateTime) = upcomingGamesTaskMap[startsAfter.toString()] ?:
        GetUpcomingGamesTaskCompat(
            eventsClient = snAPI.eventsClient,
            teamId = teamId,
            startsAfter = startsAfter,
            itemCache = itemCache
        ).also { upcomingGamesTaskMap[startsAfter.toString()] = it }

    /**
     * Creates the games task if needed, but does not run it.
     */
    fun upcomingGamesLiveData(startsAfter: DateTime) = upcomingGamesTask(startsAfter).resultLiveData

    /**
     * Returns GetEventsResultCompat, unlike upcomingEvents, which returns GetEventsResult.
     */
    suspend fun upcomingGames(startsAfter: DateTime, forceRefresh: Boolean): GetEventsResultCompat {
        return upcomingGamesTask(startsAfter).execute(forceRefresh = forceRefresh)
    }

    /**
     * Holds the same task type as upcomingEventsTaskMap, but a separate map, so one DateTime can
     * key an upcoming task and a past task without clashing.
     */
    private val pastEventsTaskMap = mutableMapOf<String, GetEventsTask>()

    /**
     * Mirror of upcomingEventsTask: startsAfter is null and startsBefore is set, with the same
     * toString key.
     */
    private fun pastEventsTask(startsBefore: DateTime) =
        pastEventsTaskMap[startsBefore.toString()] ?:
            GetEventsTask(
                eventsClient = snAPI.eventsClient,
                teamId = teamId,
                startsAfter = null,
                startsBefore = startsBefore,
                itemCache = itemCache
            ).also { pastEventsTaskMap[startsBefore.toString()] = it }

    /**
     * Keyed by startsBefore's string form, so callers need an equal DateTime to reach the same
     * task.
     */
    fun pastEventsLiveData(startsBefore: DateTime) = pastEventsTask(startsBefore).resultLiveData

    /**
     * Declared to return GetEventsResult, the same as upcomingEvents.
     */
    suspend fun pastEvents(startsBefore: DateTime, forceRefresh: Boolean): GetEventsResult {
        return pastEventsTask(startsBefore).execute(forceRefresh = forceRefresh)
    }

    /**
     * One series task per repeatingUuid, built with teamId and itemCache.
     */
    private val repeatingEventSeriesTasksMap = mutableMapOf<String, GetRepeatingEventSeriesTaskCompat>()

    /**
     * Named with a get prefix, unlike the other helpers, but it is the same get-or-create.
     */
    private fun getRepeatingEventSeriesTask(repeatingUuid: String): GetRepeatingEventSeriesTaskCompat {
        // Returns the stored task, or builds and stores a new one.
        return repeatingEventSeriesTasksMap[repeatingUuid] ?:
                GetRepeatingEventSeriesTaskCompat(
                    eventsClient = snAPI.eventsClient,
                    teamId = teamId,
                    repeatingUuid = repeatingUuid,
                    itemCache = itemCache
                    ).also { repeatingEventSeriesTasksMap[repeatingUuid] = it }
    }

    /**
     * Declared as MutableLiveData rather than LiveData, so callers receive the task's holder with
     * its setters available.
     */
    fun repeatingEventSeriesLiveData(repeatingUuid: String): MutableLiveData<GetEventsResultCompat>
            = getRepeatingEventSeriesTask(repeatingUuid).resultLiveData

    /**
     * Runs execute on the same cached task that repeatingEventSeriesLiveData exposes for this
     * repeatingUuid.
     */
    suspend fun repeatingEventSeries(repeatingUuid: String, forceRefresh: Boolean): GetEventsResultCompat {
        return getRepeatingEventSeriesTask(repeatingUuid).execute(forceRefresh)
    }

    //endregion -----------------------------------------------------------------------------------

    // region - Handle Final Score

    suspend fun updateFinalScore(eventId: String, scoreForTeam: String, scoreForOpponent: String): GetEventsResultCompat {
        // The scores stay Strings and are passed as pointsForTeam and pointsForOpponent, and the
        // result is GetEventsResultCompat.
        return UpdateFinalScoreTask(
            eventsClient = snAPI.eventsClient,
            teamId = teamId,
            eventId = eventId,
            pointsForTeam = scoreForTeam,
            pointsForOpponent = scoreForOpponent,
            itemCache = itemCache
        ).execute()
    }

    //endregion -----------------------------------------------------------------------------------

    // region - Statistics

    private val eventStatisticsTask = GetEventStatisticsTask(
        eventsClient = snAPI.eventsClient,
        teamId = teamId,
        itemCache = itemCache
    )

    /**
     * Read once when the repository is built, from the one statistics task, which has no key and
     * covers the whole team.
     */
    private val eventStatisticsLiveData = eventStatisticsTask.resultLiveData

    /**
     * Returns the same LiveData instance on every call.
     */
    fun getEventStatisticsLiveData() = eventStatisticsLiveData

    /**
     * forceRefresh is the only argument, since the statistics task was fixed when the repository
     * was built.
     */
    suspend fun eventStatistics(forceRefresh: Boolean) = eventStatisticsTask.execute(forceRefresh)

    //endregion -----------------------------------------------------------------------------------

    // region - Assignments

    suspend fun createAssignment(assignment: Assignment): GetAssignmentsResult {
        // Overloaded by parameter type: an Assignment argument selects this version and an
        // AssignmentMutable selects the next, both returning GetAssignmentsResult.
        return CreateAssignmentTask(
            eventsClient = snAPI.eventsClient,
            newAssignment = assignment,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Same shape as the Assignment overload, but built on CreateAssignmentMutableTask.
     */
    suspend fun createAssignment(assignment: AssignmentMutable): GetAssignmentsResult {
        // A new task on each call, with itemCache.
        return CreateAssignmentMutableTask(
            eventsClient = snAPI.eventsClient,
            newAssignment = assignment,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Takes only an id, creates a new task per call, and returns DeleteAssignmentResult.
     */
    suspend fun deleteAssignment(assignmentId: String): DeleteAssignmentResult {
        // Given itemCache like the other assignment writes.
        return DeleteAssignmentTask(
            eventsClient = snAPI.eventsClient,
            assignmentId = assignmentId,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Uses a different task and result type (UnAssignAssignmentTask, UnAssignAssignmentResult)
     * from deleteAssignment for the same id.
     */
    suspend fun clearAssignment(assignmentId: String): UnAssignAssignmentResult {
        // A new task on each call, with itemCache.
        return UnAssignAssignmentTask(
            eventsClient = snAPI.eventsClient,
            assignmentId = assignmentId,
            itemCache = itemCache
        ).execute()
    }

    //endregion -----------------------------------------------------------------------------------

    //region - Notify
    suspend fun sendAssignmentEmails(sendingMemberId: String, teamId: String, eventId: String): SendAssignmentEmailsResult {
        // The teamId parameter shadows the repository's property, so the team passed by the caller
        // goes to the task, not the one fixed at construction.
        return SendAssignmentEmailsTask(
            eventsClient = snAPI.eventsClient,
            sendingMemberId = sendingMemberId,
            teamId = teamId,
            eventId = eventId,
            itemCache = itemCache
        ).execute()
    }

    /**
     * Takes the whole Event plus a memberId.
     */
    suspend fun notifyEventMember(event: Event, memberId: String): SimpleResult {
        // Like the lineup entry and publish tasks, this one is given no itemCache.
        return NotifyEventMemberTask(
            eventsClient = snAPI.eventsClient,
            event = event,
            memberId = memberId
        ).execute()
    }
    //endregion -----------------------------------------------------------------------------------
}
