/*
 * Loads everything the schedule create/edit screen needs and dispatches the save of an event.
 * getData blocks its caller while independent fetches run concurrently. It waits for the team
 * before starting the plan fetch, then merges league division locations and, for a repeating
 * event, its series. createEditEvent chooses between editing a repeating series and creating or
 * editing a single event, runs that work in GlobalScope, and reports back only through the passed
 * callbacks.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.EventTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.Timezone
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ScheduleCreateEditDataWrapper(
    val appSession: AppSession
) {

    data class ScheduleCreateEditGetData(
        val event: Event?,
        val locations: List<Location>,
        val opponents: List<Opponent>,
        val repeatingEventSeries: List<Event>,
        val plan: Plan,
        val role: TeamRole,
        val team: Team,
        val teamHasAvailabilities: Boolean,
        val teamsPreference: TeamsPreference,
        val timeZones: List<Timezone>
    )

    data class GetParam(
        val forceRefresh: Boolean,
        val eventId: String?,
        val roleId: String
    )

    /**
     * runBlocking holds the calling thread until every request finishes. A failure in any async
     * child cancels the others and is rethrown here, and interrupting the blocked thread throws
     * InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun getData(param: GetParam): ScheduleCreateEditGetData = runBlocking {

        /**
         * These seven requests start together and run concurrently, since none needs another's
         * result.
         */
        val eventRequest = async {
            getEventAsync(param, this@ScheduleCreateEditDataWrapper)
        }
        val opponentRequest = async {
            fetchOpponents(param)
        }
        val roleRequest = async {
            fetchRole(param)
        }
        val teamRequest = async {
            fetchTeam(param)
        }
        val locationsRequest = async {
            fetchTeamLocations()
        }
        val teamsPreferenceRequest = async {
            fetchTeamsPreferences(param)
        }
        val timezoneRequest = async {
            fetchTimeZones(param)
        }

        /**
         * Awaiting the team first lets the plan fetch start as soon as the team arrives, instead
         * of after every other request.
         */
        val team = teamRequest.await()
        //the plan request needs the team
        val planRequest = async {
            fetchPlan(team, param)
        }

        //wait for all requests to do processing
        val event = eventRequest.await()
        /**
         * sortedBy uses plain String order, so upper-case names sort before lower-case ones.
         */
        val opponents = opponentRequest.await().sortedBy { it.name }
        val plan = planRequest.await()
        val role = roleRequest.await()
        val locations = locationsRequest.await().sortedBy { it.name }
        val teamsPreference = teamsPreferenceRequest.await()
        val timeZones = timezoneRequest.await()

        val hasAvailabilities = plan.hasAvailabilities

        val finalLocations =
        //check if team is in league
            if (team.isInLeague) {
                // This fetch starts only after the parallel phase has finished, because it sits in
                // the sequential part of the block.
                val leagueTeamLocationsDownloaded =
                    getTeamRepository().divisionLocationsResource(team.divisionRootId)
                        .firstSuccessData(param.forceRefresh)

                // The lists are concatenated with no de-duplication and then re-sorted, e.g. team
                // [B, D] plus division [A, B] gives [A, B, B, D].
                val leagueTeamLocationsWithDuplicates = locations + leagueTeamLocationsDownloaded
                leagueTeamLocationsWithDuplicates.sortedBy { it.name }

            } else {
                locations
            }

        /**
         * The series is requested only for an existing repeating event; a null or one-off event
         * yields an empty list with no request.
         */
        val repeatingEventSeries =
            if (event == null || !event.isRepeating) listOf() else eventRepository.repeatingEventSeriesResource(
                event.repeatingUuid
            )
                .firstSuccessData(param.forceRefresh)

        return@runBlocking ScheduleCreateEditGetData(
            event,
            finalLocations,
            opponents,
            repeatingEventSeries,
            plan,
            role,
            team,
            hasAvailabilities,
            teamsPreference,
            timeZones
        )
    }

    /**
     * For a repeating eventToEdit, a repeatsUntilDate that is not empty is what selects the series
     * edit path.
     */
    data class CreateEditParam(
        val role: TeamRole,
        val eventToEdit: Event?,
        val assignmentsAsStrings: List<String>,
        val eventTemplate: EventTemplateFactory.EventTemplate,
        val hasRepeatsUntilChanged: Boolean,
        val repeatingEventSeries: List<Event>,
        val repeatsUntilDate: String,
        val savedAssignmentsList: List<String>
    )

    fun createEditEvent(
        param: CreateEditParam,
        onSuccess: (Event, List<String>?) -> Unit,
        onFailure: (Throwable) -> Unit,
        logCreatedAssignment: (String) -> Unit
    ) {
        /**
         * Both conditions must hold; a repeating event without a repeat-until date falls through
         * and is saved like a single event.
         */
        if (param.eventToEdit != null && param.eventToEdit.isRepeating) {
            if (param.repeatsUntilDate.isNotEmpty()) {
                editRepeatingEvent(param, onSuccess, onFailure)
                return
            }
        }
        createEventOrEditNonRepeatingEvent(
            param,
            onSuccess,
            onFailure,
            logCreatedAssignment
        )
    }

    private fun editRepeatingEvent(
        param: CreateEditParam,
        onSuccess: (Event, List<String>?) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // launch returns at once, the work is not bound to any caller lifecycle, and results
        // arrive only through the callbacks. This overload takes onFailure before onSuccess.
        GlobalScope.launch {
            editRepeatingEvent(
                param,
                onFailure,
                onSuccess,
                this@ScheduleCreateEditDataWrapper
            )
        }
    }

    /**
     * The onSuccess passed in from createEditEvent accepts a nullable list, so it can stand where
     * a callback taking a non-null List<String> is expected.
     */
    private fun createEventOrEditNonRepeatingEvent(
        param: CreateEditParam,
        onSuccess: (Event, List<String>) -> Unit,
        onFailure: (Throwable) -> Unit,
        logCreatedAssignment: (String) -> Unit
    ) {
        // In this overload the instance comes third and onFailure comes last.
        GlobalScope.launch {
            createEventOrEditNonRepeatingEvent(
                param,
                onSuccess,
                this@ScheduleCreateEditDataWrapper,
                logCreatedAssignment,
                onFailure
            )
        }
    }

    companion object {
        private const val DATE_MMM_D_YYYY_FORMAT = "MMM d, yyyy"
    }

    /**
     * Builds a new RoleProvider from the current user session on each call.
     */
    internal fun getRoleProvider(): RoleProvider {
        return RoleProvider(appSession.userSession())
    }

    internal fun getSnapiRepository(): SnapiRepository {
        return appSession.snapiRepository
    }

    /**
     * Resolved through the user and team sessions on every read, so it follows whichever team
     * session appSession holds at that moment.
     */
    internal val eventRepository: EventRepository get() {
        return appSession.userSession().teamSession().eventRepository
    }

    internal fun getTeamRepository(): TeamRepository {
        return appSession.userSession().teamSession().teamRepository
    }
}
