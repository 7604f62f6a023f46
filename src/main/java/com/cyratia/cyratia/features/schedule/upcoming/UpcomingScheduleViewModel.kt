/*
 * Turns a user's teams, plans, team preferences, roles, upcoming events and member availabilities
 * into schedule rows grouped under month headers, or into an empty-state message. initialize
 * resolves the team ids, builds the repository resources, starts one collector that combines their
 * data flows with the selected filter and the selected event id, and then runs a forced refresh.
 * Each combined emission is rebuilt into a new UpcomingScheduleState and written to
 * upcomingScheduleState. The availabilities resource is rebuilt only when the set of event ids
 * changes. Saving an availability triggers a non-forced reload.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.data.room.entity.PlanEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.extensions.dataFlow
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.row.ScheduleRow
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.core.utils.toRowDialog
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.utils.getNewScheduleDetailDestination
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Loading progress is delegated to SurfingPandaLoadingObserver, and loadData runs its work through
 * that observer's load.
 */
@HiltViewModel
class UpcomingScheduleViewModel @Inject constructor(
        private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    companion object {
        /**
         * The default filter; any value other than FILTER_GAMES lists every event that has not
         * ended.
         */
        const val FILTER_ALL_GAMES_AND_EVENTS = "All Games and Events"
        /**
         * When selected, only events with isGame are listed, and the empty-state title refers to
         * games.
         */
        const val FILTER_GAMES = "Games"
    }

    /**
     * Set at the start of the initialize coroutine; the lateinit resources below are built from
     * it, so nothing may read them before setupResources has run.
     */
    private lateinit var teamIds: List<String>
    private lateinit var teamsResource: NetworkBoundEntities<Team, TeamEntity>
    private lateinit var plansResource: NetworkBoundEntities<Plan, PlanEntity>
    private lateinit var teamsPrefsResource: NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity>
    private lateinit var upcomingEventsResource: NetworkBoundEntities<Event, EventEntity>
    /**
     * Stays null until an emission arrives with non-empty events and roles; loadData and
     * collectState skip it until then.
     */
    private var availabilitiesResource: NetworkBoundEntities<Availability, AvailabilityEntity>? = null
    private val storedEventIds = mutableListOf<String>() // ids of the last events used to fetch availabilities

    /**
     * These getters read appSession on every access instead of keeping the repository.
     */
    private val snapiRepo: SnapiRepository get() = appSession.snapiRepository
    private val userRepo: UserRepository get() = appSession.userSession().userRepository

    // State flows
    private val selectedFilterState = MutableStateFlow(FILTER_ALL_GAMES_AND_EVENTS)
    /**
     * Id of the event whose availability buttons are open; null means none is open.
     */
    private val selectedEventIdForAvailabilityState = MutableStateFlow<String?>(null)
    val upcomingScheduleState = MutableStateFlow<UpcomingScheduleState>(UpcomingScheduleState.Loading)
    /**
     * Holds the repository's own flow object, so values written through either reference are seen
     * by both.
     */
    val cyraTiaOneTeamState: MutableStateFlow<UserRepository.CyraTiaOneTeamData> = userRepo.cyraTiaOneTeamDataState

    // Setup
    override fun initialize(args: Map<String, Any?>) {
        // The steps run in order inside one coroutine: teamIds must be set before setupResources
        // reads it, and the resources must exist before collectState and loadData use them.
        viewModelScope.launch {
            // A missing "team_ids" argument, or one that is not a list, falls back to the ids of
            // the active teams.
            teamIds = args["team_ids"] as? List<String> ?: resolveTeamIds()
            setupResources()
            collectState()
            loadData(true)
        }

        // Runs in its own coroutine, so this fetch does not wait for the schedule setup.
        viewModelScope.launch {
            userRepo.fetchTSOneTeamData()
        }
    }

    private fun handleError(error: Throwable) {
        Lumberjack().log("Error loading upcoming schedule data", error)
    }

    private suspend fun resolveTeamIds() : List<String> {
        // Returns an empty list when the active teams resource has no successful data; the
        // resources are then built for no teams.
        return appSession.userSession().userRepository.activeTeamsResource.firstSuccessOrNullData()?.map { it.id } ?: emptyList()
    }

    private fun setupResources(){
        teamsResource = userRepo.teamsResource(teamIds)
        plansResource = snapiRepo.plansResource
        teamsPrefsResource = userRepo.teamsPreferencesResource(teamIds)
        upcomingEventsResource = userRepo.upcomingEventsResource(teamIds)
    }

    private fun collectState(){
        viewModelScope.launch {
            // combine waits until each of the five flows has emitted once, then emits again
            // whenever any of them emits.
            val resourceData = combine(
                teamsResource.dataFlow(::handleError),
                plansResource.dataFlow(::handleError),
                teamsPrefsResource.dataFlow(::handleError),
                upcomingEventsResource.dataFlow(::handleError),
                userRepo.userRolesLiveData.asFlow().map { it.roles }
            ) { teams, plans, prefs, events, roles ->
                UpcomingScheduleData(
                    teams, plans, prefs, roles, events, emptyList(), selectedFilterState.value, selectedEventIdForAvailabilityState.value
                )
            }.map {scheduleData ->
                // check for validity based on if there are new events added
                if(hasValidNewEventsAndRoles(scheduleData.events, scheduleData.roles)){
                    // Member ids are taken from each role's parentId and event ids from the
                    // current events.
                    availabilitiesResource = userRepo.membersAvailabilitiesResource(scheduleData.events.map { it.id }, scheduleData.roles.map { it.parentId })
                }

                // Load previously stored available availabilities if present
                availabilitiesResource?.firstSuccessOrNullData()?.let {
                    // Without a successful result the list stays the emptyList() passed to the
                    // constructor, so no row shows an availability.
                    scheduleData.availabilities = it
                }
                scheduleData
            }.combine(selectedFilterState) { upcomingData, selectedFilter ->
                upcomingData.selectedFilter = selectedFilter
                // The filter and the selected event are combined after the map, so a change to
                // either re-emits the latest data without running the event check again; the
                // values passed to the constructor are overwritten here.
                upcomingData
            }.combine(selectedEventIdForAvailabilityState) { data, selectedId ->
                data.selectedEventIdForAvailability = selectedId
                data
            }

            // collect suspends for the life of viewModelScope and rebuilds the whole state on each
            // emission.
            resourceData.collect { data ->
                upcomingScheduleState.value = createUpcomingScheduleState(data)
            }
        }
    }

    /**
     * With forceRefresh false, only userRoles runs, called with false; the other resources keep
     * their current data.
     */
    fun loadData(forceRefresh: Boolean){
        // awaitAll returns only when all six calls finish, and it throws as soon as any of them
        // fails.
        viewModelScope.load {
            // Kick off bootstrap loading calls concurrently but wait for all calls to finish.
            awaitAll(
                async { if (forceRefresh) teamsResource.forceRefresh() },
                async { if (forceRefresh) plansResource.forceRefresh() },
                async { if (forceRefresh) teamsPrefsResource.forceRefresh() },
                async { userRepo.userRoles(forceRefresh) },
                async { if (forceRefresh) upcomingEventsResource.forceRefresh() },
                async { if(forceRefresh) availabilitiesResource?.forceRefresh() }
            )
        }
    }

    fun setFilter(filter: String){
        // The new value reaches collectState through its combine and rebuilds the rows.
        selectedFilterState.value = filter
    }

    fun setShowAvailabilitySelectorEventId(eventId: String?){
        // Passing null closes the selector; otherwise the buttons show only on the row with this
        // event id.
        selectedEventIdForAvailabilityState.value = eventId
    }

    fun setEventAvailability(availabilityId: String, status: AvailabilityStatus){
        viewModelScope.launch {
            try {
                // The status is sent as its status code inside the template from
                // AvailabilityTemplateFactory.
                userRepo.updateAvailabilityStatus(availabilityId, AvailabilityTemplateFactory.getUpdateAvailabilityStatusTemplate(status.getStatusCode()))
            } catch (e: Exception) {
                // A failure is only logged; the reload below runs either way.
                handleError(e)
            }
            // The roles posted again make collectState re-read the availabilities, the stored answer among them
            loadData(false)
        }
    }

    /**
     * The empty check uses the unfiltered events, so a games filter with no games, while other
     * events exist, gives NonEmpty with no rows.
     */
    private fun createUpcomingScheduleState(data: UpcomingScheduleData): UpcomingScheduleState {
        // there are no games and events to show
        if(data.events.isEmpty()){
            val titleMessage = if(data.selectedFilter == FILTER_GAMES){
                R.string.schedule_list_empty_no_upcoming_games_title
            } else{
                R.string.schedule_list_empty_no_upcoming_events_title
            }

            // The text for managers or owners is chosen when any role on any team can manage it.
            val bodyMessage = if(data.roles.any { it.canManageTeam }){
                R.string.schedule_list_empty_text_manager_or_owner
            } else{
                R.string.schedule_list_empty_text_non_manager_or_owner
            }

            return UpcomingScheduleState.Empty(DisplayResIdText(titleMessage), DisplayResIdText(bodyMessage))
        }

        return UpcomingScheduleState.NonEmpty(
            generateRows(data.teams, data.plans, data.prefs, data.roles, data.events, data.availabilities, data.selectedFilter, data.selectedEventIdForAvailability)
        )
    }

    private fun generateRows(
        teams: List<Team>, plans: List<Plan>, prefs: List<TeamsPreference>, roles: List<TeamRole>,
        events: List<Event>, availabilities: List<Availability>, selectedFilter: String?,
        selectedEventIdForAvailability: String?
    ): List<Row> {
        val rowList = mutableListOf<Row>()
        // Month key of the current header group, computed as year * 12 + month; for example, March
        // 2024 gives 24291 and April 2024 gives 24292.
        var lastStartMonth: Int? = null

        // Events are sorted before filtering, so rows follow start date; ended events are dropped,
        // and under FILTER_GAMES non-games are dropped too.
        val eventsToGenerate = events.sortedBy { it.startDate }.filter { !it.isEnded && (selectedFilter != FILTER_GAMES || it.isGame) }
        for (event in eventsToGenerate) {
            if (lastStartMonth == null) {
                // Seeded with the first event's month, so no header comes before the first group;
                // a header is added only when a later event falls in a different month.
                lastStartMonth = event.startDate.year * 12 + event.startDate.monthOfYear
            }

            var titleWithOpponent = if (event.isGame) {
                // Away games read "at Opponent" and any other game type reads "vs. Opponent"; the
                // game type is compared ignoring case.
                if (event.gameType.equals("away", true)) {
                    "at ${event.opponentName}"
                } else {
                    "vs. ${event.opponentName}"
                }
            } else {
                event.name
            }

            // prefix title with label if one exists
            if(event.label.isNotEmpty()){
                // For games the label is put in front, so label "Final" gives "Final vs.
                // Opponent"; for other events the label replaces the event name.
                titleWithOpponent = if(event.isGame){
                    "${event.label} $titleWithOpponent"
                } else{
                    "${event.label}"
                }
            }

            // add the header row if the month has changed
            if (event.startDate.year * 12 + event.startDate.monthOfYear != lastStartMonth) {
                // The pattern gives the full month name, such as "April"; the year is part of
                // neither the header text nor its id.
                val time = event.startDate.toString("MMMMM")
                rowList += HeaderListRow("header_$time", "month_header", primaryText = time)
                lastStartMonth = event.startDate.year * 12 + event.startDate.monthOfYear
            }

            // TBD events show the literal "TBD" in place of a computed time.
            val displayTime = if (event.isTbd) {
                "TBD"
            } else {
                event.getStartEndDisplayTimeString(false)
            }

            val team = teams.firstOrNull { it.id == event.teamId }
            val plan = plans.find { it.id == team?.planId }
            val teamPrefs = prefs.find { it.teamId == team?.id }

            // user roles on this team
            val userRoles = roles.filter { it.canAccessTeam(event.teamId, null) }
            // More than one matching role means the user holds several members on this team; that
            // turns off availability controls and direct navigation.
            val isMultiUserTeam = userRoles.size > 1

            // should not ever show up empty but if it does, dont show it
            if (team == null || plan == null || teamPrefs == null || userRoles.isEmpty()) {
                continue
            }

            val isManager = userRoles.any { it.canManageTeam }
            val isCommissioner = userRoles.any { it.isCommissioner }

            // Matches on the first role's parentId, which is the only role whenever availability
            // can be submitted.
            val availability = availabilities.find { event.id == it.eventId && it.memberId == userRoles[0].parentId }

            // The base condition is that the event tracks availability, the team preferences and
            // the plan allow it, and the user has a single role here.
            var canSubmitAvailability: Boolean =
                    event.tracksAvailability && teamPrefs.isAvailabilitiesEnabled && plan.hasAvailabilities && !isMultiUserTeam
            // Extra checks only matter for single member teams
            if (event.isInFuture || isManager) {
                val cutOff: Int = if (event.isGame) {
                    teamPrefs.availabilityGameCutoff
                } else {
                    teamPrefs.availabilityEventCutoff
                }

                // A cutoff of -1 means no cutoff. Otherwise it counts hours before the start: a
                // 19:00 start with cutoff 3 closes submission at 16:00 for non-managers.
                if (cutOff != -1) {
                    val showCutoffTime = event.startDate.minusHours(cutOff)
                    if (!isManager && showCutoffTime.isBeforeNow) {
                        // don't show if not manager and within cutoff time
                        canSubmitAvailability = false
                    }
                }
            } else {
                canSubmitAvailability = false
            }

            // Get manage event navigation destination
            val manageNavigationAware = userRoles.toRowDialog(event.teamId, {
                getNewScheduleDetailDestination(event.teamId, it.id, event.id, it.parentId)
            })

            // Get single member direct navigation destination
            var directNavigationDestination : Destination? = null
            // Only single-role users get a direct destination; other users choose a member through
            // the row dialog.
            if(!isMultiUserTeam){
                val defaultMember = userRoles[0]
                directNavigationDestination = getNewScheduleDetailDestination(event.teamId, defaultMember.id, event.id, defaultMember.parentId)
            }

            // commissioners don't get availability controls
            val showAvailability = !isCommissioner && canSubmitAvailability

            // Availability status and the right button follow showAvailability. The buttons open
            // only for the selected event with a non-empty availability id, and the team logo is
            // hidden while availability is shown.
            val row = ScheduleRow(
                rowId = event.id,
                title = titleWithOpponent,
                day = event.startDate.toString("EEE"),
                month = event.startDate.toString("MMM"),
                year = if (DateHelper.isSameYear(DateTime.now(), event.startDate)) {
                    // The year is left out for events in the current calendar year.
                    null
                } else {
                    event.startDate.toString("yyyy")
                },
                date = event.startDate.toString("d"),
                time = displayTime,
                isGame = event.isGame,
                flagColor = event.iconColor,
                locationName = event.locationName,
                locationDetails = "",
                isCanceled = event.isCanceled,
                availabilityStatus = if (showAvailability) AvailabilityStatus.fromAvailability(availability) else null,
                availabilityId = if (showAvailability && availability != null) availability.id else null,
                displayAvailabilityButtons = showAvailability && event.id == selectedEventIdForAvailability && !availability?.id.isNullOrEmpty(),
                canSetAvailability = true,
                availabilityInProgress = false,
                displayRightButton = showAvailability,
                displayScoreEdit = false,
                results = event.formattedResults,
                teamName = team.name,
                teamIconUrl = if(showAvailability) null else team.teamLogoThumbLink,
                teamId = event.teamId,
                destination = directNavigationDestination,
                rowDialog = manageNavigationAware,
                extras = mapOf(
                    "team_id" to event.teamId,
                ),
                tracksPoints = teamPrefs.isTracksPoints,
                availabilityLoading = false
            )

            rowList += row
        }

        return rowList
    }

    /**
     * Also records the new ids, so it returns true once for each change in the id set.
     */
    private fun hasValidNewEventsAndRoles(events: List<Event>, roles: List<TeamRole>): Boolean{
        // return false if lists are empty
        if(events.isEmpty() || roles.isEmpty()){
            // Empty events or roles leave storedEventIds and the current resource as they are.
            return false
        }

        // check if list has the same events as the previous ones in cache
        val currentIds = events.map { it.id }
        // The two-way containsAll compares ids as sets. With stored [a, b], the current lists [b,
        // a] and [a, a, b] return false, while [a, b, c] returns true.
        if(currentIds.containsAll(storedEventIds) && storedEventIds.containsAll(currentIds)){
            return false
        }

        // contents of one of the lists has changed or not the same, time to cache the new events and notify
        storedEventIds.clear()
        storedEventIds.addAll(currentIds)

        return true
    }
}
