/*
 * Backs the event detail screen: it loads an event and its related team, member, assignment,
 * availability, lineup, location and sport data through network-bound resources, and turns them
 * into many per-widget UI state LiveData values. initialize must run first, because it reads the
 * navigation arguments, may switch the session's team, and then wires the data sources, wires the
 * state sources and starts loadData, in that order. Each later step reads lateinit fields set by
 * the step before it. Each state LiveData is rebuilt from the current values of its inputs, with
 * the rule decisions left to EventDetailLogic, and stays hidden or null until every input it needs
 * has a value. User actions such as availability updates, deletes and reminder or upsell emails
 * run inside viewModelScope.load and report back through one-shot events, state LiveData or
 * callbacks.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import android.location.Address
import android.location.Geocoder
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.EventDetailsLoaded
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.repository.livedata.CurrentRoleMediatorLiveData
import com.cyratia.cyratia.core.data.room.entity.AssignmentEntity
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.data.room.entity.EventLineupEntity
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.PlanEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.results.PutAvailabilityResult
import com.cyratia.cyratia.core.models.results.SimpleResult
import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventLineup
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.nift.NiftBottomSheet
import com.cyratia.cyratia.features.schedule.eventdetail.states.CalendarIntentState
import com.cyratia.cyratia.features.schedule.eventdetail.states.MenuState
import com.cyratia.cyratia.features.schedule.eventdetail.states.TabState
import com.cyratia.cyratia.features.schedule.eventdetail.states.TitleState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentListItemState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentReminderResultState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityFilter
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityFilterState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityListItemState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFabState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityNoteState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilitySelectorState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.CopyButtonState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFabState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventHomeAwayState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventTimeAndColor
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.FabOption
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.LineupState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.LocationState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.MapState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.MyAssignmentsState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.NiftState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.OpponentState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.ResultState
import com.cyratia.cyratia.utils.RefreshRateLimiter

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * LoadingObserver is implemented by delegating to a SurfingPandaLoadingObserver created with each
 * view model. isLoadingLiveData and viewModelScope.load, used throughout, are not declared in this
 * class. The Geocoder is internal so that the geocoding step below can use it off the main thread.
 */
@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val appSession: AppSession,
    private val appPrefs: AppPrefs,
    adContextProvider: AdContextProvider,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    internal val geocoder: Geocoder
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Set only by initialize from the "event_id" argument. Every event-scoped resource and the
     * analytics event are keyed by it.
     */
    lateinit var eventId: String
        private set
    /**
     * Set only by initialize from the "team_id" argument. Besides being passed to setTeam, it is
     * sent with assignment reminder emails.
     */
    lateinit var teamId: String
        private set
    /**
     * Copied from the team session after any setTeam call in initialize, so it reflects the team
     * that was just selected.
     */
    lateinit var roleId: String
        private set
    /**
     * The current role's member id, read after any team switch. It is the default member for
     * availability saves and is used to find the user's own assignment for calendar export.
     */
    lateinit var memberId: String
        private set

    /**
     * True when the screen was opened from a push. initialize passes it to loadData as
     * forceRefresh, so a push-opened screen forces fresh data.
     */
    var fromPush = false
        private set

    /**
     * Becomes true only after all three setup steps and the first loadData call have been started,
     * so callers can tell whether the lateinit fields are safe to read.
     */
    var isInitialized = false
        private set

    /**
     * The lateinit resources below are assigned only in setupDataSources, and only when a team is
     * selected. Every method that reads them assumes that precondition held.
     */
    internal lateinit var eventResource: NetworkBoundEntity<Event, EventEntity>
    internal lateinit var assignmentsResource: NetworkBoundEntities<Assignment, AssignmentEntity>
    internal lateinit var eventLineupResource: NetworkBoundEntity<EventLineup, EventLineupEntity>
    internal lateinit var availabilitiesResource: NetworkBoundEntities<Availability, AvailabilityEntity>
    private lateinit var membersResource: NetworkBoundEntities<Member, MemberEntity>
    /**
     * Stays null until loadEventLocation finds a location id or division location id on the event.
     * Both the resource and its LiveData are nullable for that reason.
     */
    private var locationResource: NetworkBoundEntity<Location, LocationEntity>? = null
    private lateinit var teamResource: NetworkBoundEntity<Team, TeamEntity>
    internal lateinit var teamPlanResource: NetworkBoundEntity<Plan, PlanEntity>
    private lateinit var teamPrefsResource: NetworkBoundEntity<TeamsPreference, TeamsPreferenceEntity>
    private lateinit var eventLiveData: LiveData<Event>
    private lateinit var teamPlanLiveData: LiveData<Plan>
    private var locationLiveData: LiveData<Location>? = null
    private lateinit var assignmentsLiveData: LiveData<List<Assignment>>
    private lateinit var eventLineupLiveData: LiveData<EventLineup>
    private lateinit var availabilitiesLiveData: LiveData<List<Availability>>
    private lateinit var membersLiveData: LiveData<List<Member>>
    lateinit var teamLiveData: LiveData<Team>
    private lateinit var teamPrefsLiveData: LiveData<TeamsPreference>

    /**
     * Holds the rule logic that turns loaded models into UI states. Every create and refresh
     * method below hands its non-null inputs to it.
     */
    val logic = EventDetailLogic()

    /**
     * 30 seconds converts to 30,000 ms. A single limiter instance is shared by both upsell email
     * methods.
     */
    private val upsellEmailRateLimiter = RefreshRateLimiter(
        TimeUnit.SECONDS.toMillis(30)
    )

    /**
     * Guards trackEventDetailsLoaded so the analytics event is sent at most once per view model,
     * even when loadData runs again.
     */
    private var hasTrackedEventDetailsLoadedEvent: Boolean = false
    /**
     * Set to true after the partner preferences have been fetched once, so later availability
     * saves skip that fetch and the partner check.
     */
    var canDisplayNiftFetched = false

    /**
     * snapiRepo is a getter over the appSession constructor parameter, so it can be read here,
     * during property initialization, even though it is declared further down.
     */
    private val currentUserLiveData: LiveData<User?> = snapiRepo.currentUserResource.flow.resourceDataLiveData()
    /**
     * The role LiveData gets its source through setResultSource, first in setupDataSources and
     * again in rebindRoleSource on each loadData call.
     */
    private val roleLiveData = CurrentRoleMediatorLiveData()
    internal val sportsResource = appSession.snapiRepository.sportsResource
    private val sportsLiveData: LiveData<List<Sport>> =
        sportsResource.flow.resourceDataLiveData()

    /**
     * Holds the geocoded Address of the event location, or null when geocoding fails or finds
     * nothing. It is the only declared source of the map state.
     */
    internal val addressLiveData: ClearableMediatorLiveData<Address?> =
        ClearableMediatorLiveData()
    val titleStateLiveData: ClearableMediatorLiveData<TitleState> =
        ClearableMediatorLiveData()

    val menuStateLiveData: ClearableMediatorLiveData<MenuState> =
        ClearableMediatorLiveData()

    val tabStateLiveData: ClearableMediatorLiveData<TabState> =
        ClearableMediatorLiveData()
    /**
     * Read by createTabState for the first complete tab state and then reset to false.
     */
    private var shouldStartOnAssignmentsTab = false

    /**
     * One-shot tab selection event. It is emitted only by selectAssignmentsTab.
     */
    val selectedTabLiveData: SingleLiveEvent<Int> =
        SingleLiveEvent()
    /**
     * One-shot signal set to true only after a delete call on the repository reports success.
     */
    val eventDeletedLiveData: SingleLiveEvent<Boolean> =
        SingleLiveEvent()

    val mapStateLiveData: ClearableMediatorLiveData<MapState> =
        ClearableMediatorLiveData()

    val eventDateLiveData: ClearableMediatorLiveData<DateTime> =
        ClearableMediatorLiveData()

    val eventTimeAndColorLiveData: ClearableMediatorLiveData<EventTimeAndColor?> =
        ClearableMediatorLiveData()

    val extraLabelLiveData: ClearableMediatorLiveData<String?> =
        ClearableMediatorLiveData()

    val availabilitySelectorStateLiveData: ClearableMediatorLiveData<AvailabilitySelectorState> =
        ClearableMediatorLiveData()

    val resultStateLiveData: ClearableMediatorLiveData<ResultState> =
        ClearableMediatorLiveData()

    val availabilityNoteStateLiveData: ClearableMediatorLiveData<AvailabilityNoteState> =
        ClearableMediatorLiveData()

    val arrivalTimeLiveData: ClearableMediatorLiveData<String?> =
        ClearableMediatorLiveData()

    val locationStateLiveData: ClearableMediatorLiveData<LocationState> =
        ClearableMediatorLiveData()

    /**
     * The same MutableLiveData instance as the provider's, not a copy. Its current value is passed
     * into the assignment list item states.
     */
    val adContextLiveData: MutableLiveData<AdContext?> = adContextProvider.adContextLiveData

    val myAssignmentsStateLiveData: ClearableMediatorLiveData<MyAssignmentsState> =
        ClearableMediatorLiveData()

    val notesLiveData: ClearableMediatorLiveData<String?> =
        ClearableMediatorLiveData()

    val homeAwayStateLiveData: ClearableMediatorLiveData<EventHomeAwayState> =
        ClearableMediatorLiveData()

    val uniformLiveData: ClearableMediatorLiveData<String?> =
        ClearableMediatorLiveData()

    val opponentStateLiveData: ClearableMediatorLiveData<OpponentState> =
        ClearableMediatorLiveData()

    val lineupStateLiveData: ClearableMediatorLiveData<LineupState> =
        ClearableMediatorLiveData()

    val eventDetailTabFabStateLiveData: ClearableMediatorLiveData<EventDetailTabFabState> =
        ClearableMediatorLiveData()

    /**
     * Read once at construction through the appSettingsRepo getter. The two nift values below are
     * likewise fixed for the life of the view model.
     */
    private val isNiftEnabled: Boolean = appSettingsRepo.niftEnabled

    private val niftUrl: String = appSession.remoteConfigRepository.niftUrl
    private val niftPartnerPreferenceId: String = appSession.remoteConfigRepository.niftPartnerPreferenceId

    val niftStateLiveData: ClearableMediatorLiveData<NiftState> =
        ClearableMediatorLiveData()

    /**
     * Set to true whenever checkNiftWebView publishes a shown nift state.
     */
    var hasShownNift = false

    val copyButtonLiveData: ClearableMediatorLiveData<CopyButtonState> =
        ClearableMediatorLiveData()

    val selectedAvailabilityFilterLiveData: ClearableMediatorLiveData<AvailabilityFilter?> =
        ClearableMediatorLiveData()

    val availabilityFilterStateLiveData: ClearableMediatorLiveData<AvailabilityFilterState?> =
        ClearableMediatorLiveData()

    val availabilityListItemStatesLiveData: ClearableMediatorLiveData<List<AvailabilityListItemState>?> =
        ClearableMediatorLiveData()

    val availabilityTabFabStateLiveData: ClearableMediatorLiveData<AvailabilityTabFabState?> =
        ClearableMediatorLiveData()

    val assignmentListItemStatesLiveData: ClearableMediatorLiveData<List<AssignmentListItemState>?> =
        ClearableMediatorLiveData()

    val assignmentReminderCtaStateLiveData: ClearableMediatorLiveData<Boolean> =
        ClearableMediatorLiveData()

    val assignmentReminderResultState: ClearableMediatorLiveData<AssignmentReminderResultState?> =
        ClearableMediatorLiveData()

    /**
     * These repository getters have no backing fields. Each access goes back through appSession,
     * so after initialize calls setTeam they resolve against the newly selected team session.
     */
    internal val snapiRepo: SnapiRepository
        get() = appSession.snapiRepository

    internal val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    internal val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    private val eventRepo: EventRepository
        get() = appSession.userSession().teamSession().eventRepository

    internal val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val appSettingsRepo: RemoteConfigRepository
        get() = appSession.remoteConfigRepository

    /**
     * The "team_id" and "event_id" arguments use a hard cast, so initialize throws if either is
     * missing or not a String. The boolean flags default to false when absent or of the wrong
     * type.
     */
    override fun initialize(args: Map<String, Any?>) {
        teamId = args["team_id"] as String
        eventId = args["event_id"] as String
        fromPush = args["from_push"] as? Boolean ?: false
        shouldStartOnAssignmentsTab = args["arg_start_on_assignments_tab"] as? Boolean ?: false
        // The session switches teams only when both a role member id and a role id were passed.
        // With just one of them, the current team session is kept.
        val roleMemberId = args["arg_role_member_id"] as? String
        if (roleMemberId != null) {
            val roleId = args["role_id"] as? String
            if (roleId != null) {
                appSession.userSession().setTeam(
                    teamId, roleId, roleMemberId
                )
            }
        }

        memberId = appSession.userSession().teamSession().roleMemberId
        roleId = appSession.userSession().teamSession().roleId

        // The order matters: the state sources read lateinit LiveData assigned in
        // setupDataSources, and loadData reads the resources assigned there.
        setupDataSources()
        setupStateSources()
        loadData(fromPush)
        isInitialized = true
    }

    /**
     * Assigns each resource, then derives its LiveData from the resource's flow. The event-scoped
     * resources are all created for the same eventId. Nothing is assigned when no team is
     * selected.
     */
    private fun setupDataSources() {
        if (appSession.hasSelectedTeam()) {
            teamResource = teamRepo.teamResource
            teamLiveData = teamResource.flow.resourceDataLiveData()

            teamPlanResource = teamRepo.teamPlanResource
            teamPlanLiveData = teamPlanResource.flow.resourceDataLiveData()

            teamPrefsResource = teamRepo.prefsResource
            teamPrefsLiveData = teamPrefsResource.flow.resourceDataLiveData()

            eventResource = eventRepo.eventResource(eventId)
            eventLiveData = eventResource.flow.resourceDataLiveData()

            eventLineupResource = eventRepo.eventLineupResource(eventId)
            eventLineupLiveData = eventLineupResource.flow.resourceDataLiveData()

            membersResource = memberRepo.membersResource
            membersLiveData = membersResource.flow.resourceDataLiveData()

            assignmentsResource = eventRepo.eventAssignmentsResource(eventId)
            assignmentsLiveData = assignmentsResource.flow.resourceDataLiveData()

            availabilitiesResource = eventRepo.eventAvailabilitiesResource(eventId)
            availabilitiesLiveData = availabilitiesResource.flow.resourceDataLiveData()

            // Binds the role LiveData to the role id currently held in the team session, which may
            // have just been changed by setTeam.
            roleLiveData.setResultSource(
                appSession.userSession().teamSession().roleId,
                userRepo.userRolesLiveData
            )
        }
    }

    /**
     * Wires each state LiveData to the inputs it depends on. Each block rebuilds its value from
     * the current values it reads, not from the value that triggered it. Some blocks list
     * isLoadingLiveData as a source without reading it.
     */
    private fun setupStateSources() {
        if (appSession.hasSelectedTeam()) {
            titleStateLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                titleStateLiveData.setValue(
                    TitleState(eventLiveData.getValue())
                )
            }

            menuStateLiveData.setSources(
                isLoadingLiveData,
                roleLiveData,
                eventLiveData
            ) {
                menuStateLiveData.setValue(
                    MenuState(
                        roleLiveData.getValue(),
                        eventLiveData.getValue()
                    )
                )
            }

            tabStateLiveData.setSources(
                isLoadingLiveData,
                roleLiveData,
                teamLiveData,
                teamPlanLiveData,
                teamPrefsLiveData,
                eventLiveData
            ) {
                tabStateLiveData.setValue(createTabState())
            }

            // Only the geocoded address is listed as a source here. The location LiveData does not
            // exist yet, so loadEventLocation adds it as a source later.
            mapStateLiveData.setSources(
                addressLiveData
            ) {
                refreshMapState()
            }

            eventDateLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                // Publishes null when the event is not loaded. eventTimeAndColorLiveData lists
                // this date LiveData as a source rather than the event itself.
                eventDateLiveData.setValue(eventLiveData.getValue()?.startDateWithZone)
            }

            eventTimeAndColorLiveData.setSources(
                isLoadingLiveData,
                eventDateLiveData,
                teamLiveData
            ) {
                eventTimeAndColorLiveData.setValue(createEventTimeAndColor())
            }

            extraLabelLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                extraLabelLiveData.setValue(eventLiveData.getValue()?.label)
            }

            // The block also reads the tab state, which is not among these sources. The selector
            // therefore depends on the tab state having already been computed.
            availabilitySelectorStateLiveData.setSources(
                isLoadingLiveData,
                roleLiveData,
                eventLiveData,
                teamPrefsLiveData,
                teamPlanLiveData,
                availabilitiesLiveData,
                currentUserLiveData
            ) {
                availabilitySelectorStateLiveData.setValue(createAvailabilitySelectorState())
            }

            // Like the map state, this starts with only the event as its source. The location
            // source is added later, in loadEventLocation.
            locationStateLiveData.setSources(
                eventLiveData
            ) {
                refreshLocationState()
            }

            resultStateLiveData.setSources(
                isLoadingLiveData,
                teamPlanLiveData,
                teamPrefsLiveData,
                eventLiveData
            ) {
                resultStateLiveData.setValue(createResultState())
            }

            availabilityNoteStateLiveData.setSources(
                isLoadingLiveData,
                roleLiveData,
                availabilitiesLiveData
            ) {
                availabilityNoteStateLiveData.setValue(createAvailabilityNoteState())
            }

            // The arrival time is formatted only when both the event and the team are present.
            // Otherwise null is published.
            arrivalTimeLiveData.setSources(
                isLoadingLiveData,
                eventLiveData,
                teamLiveData
            ) {
                val event: Event? = eventLiveData.getValue()
                val team: Team? = teamLiveData.getValue()
                val formattedArrivalTime = if (event != null && team != null)
                    logic.getFormattedArrivalTime(event, team)
                else
                    null
                arrivalTimeLiveData.setValue(formattedArrivalTime)
            }

            myAssignmentsStateLiveData.setSources(
                isLoadingLiveData,
                eventLiveData,
                roleLiveData,
                teamPrefsLiveData,
                assignmentsLiveData
            ) {
                myAssignmentsStateLiveData.setValue(createMyAssignmentsState())
            }

            notesLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                notesLiveData.setValue(eventLiveData.getValue()?.notes)
            }

            homeAwayStateLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                homeAwayStateLiveData.setValue(createHomeAwayState())
            }

            uniformLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                uniformLiveData.setValue(eventLiveData.getValue()?.uniform)
            }

            opponentStateLiveData.setSources(
                isLoadingLiveData,
                eventLiveData
            ) {
                opponentStateLiveData.setValue(createOpponentState())
            }

            lineupStateLiveData.setSources(
                isLoadingLiveData,
                roleLiveData,
                teamPlanLiveData,
                teamLiveData,
                sportsLiveData,
                eventLineupLiveData
            ) {
                lineupStateLiveData.setValue(createLineupState())
            }

            // The FAB state is rebuilt here with the menu closed. onClickFab rebuilds it with the
            // requested expansion.
            eventDetailTabFabStateLiveData.setSources(
                isLoadingLiveData
            ) {
                publishEventDetailTabFabState(false)
            }

            // The default is applied only while no filter has been chosen yet. A filter the user
            // picks is therefore never overwritten by later team or sports updates.
            selectedAvailabilityFilterLiveData.setSources(
                teamLiveData,
                sportsLiveData
            ) {
                if (selectedAvailabilityFilterLiveData.getValue() == null) {
                    selectedAvailabilityFilterLiveData.setValue(
                        getDefaultAvailabilityFilter()
                    )
                }
            }

            availabilityFilterStateLiveData.setSources(
                isLoadingLiveData,
                teamLiveData,
                sportsLiveData,
                membersLiveData
            ) {
                availabilityFilterStateLiveData.setValue(
                    createAvailabilityFilterState()
                )
            }

            availabilityListItemStatesLiveData.setSources(
                selectedAvailabilityFilterLiveData,
                isLoadingLiveData,
                availabilitiesLiveData,
                membersLiveData,
                roleLiveData,
                teamPrefsLiveData
            ) {
                availabilityListItemStatesLiveData.setValue(
                    createAvailabilityListItemsStates()
                )
            }

            // Chained on the list item states, so this FAB state follows the filtered list. It is
            // null whenever that list is null.
            availabilityTabFabStateLiveData.setSources(
                availabilityListItemStatesLiveData
            ) {
                availabilityTabFabStateLiveData.setValue(
                    createAvailabilityTabFabStates()
                )
            }

            assignmentListItemStatesLiveData.setSources(
                isLoadingLiveData,
                assignmentsLiveData,
                membersLiveData,
                roleLiveData
            ) {
                assignmentListItemStatesLiveData.setValue(
                    createAssignmentListItemsStates()
                )
            }

            assignmentReminderCtaStateLiveData.setSources(
                isLoadingLiveData,
                assignmentsLiveData
            ) {
                assignmentReminderCtaStateLiveData.setValue(
                    createAssignmentNotifyCtaState()
                )
            }

            copyButtonLiveData.setSources(
                roleLiveData,
                eventLiveData
            ) {
                copyButtonLiveData.setValue(
                    createCopyButtonState()
                )
            }
        }
    }

    /**
     * Returns null until the role, team, plan, team preferences and event have all loaded. Tab
     * consumers therefore see no state rather than a partial one.
     */
    private fun createTabState(): TabState? {
        val roleValue = roleLiveData.getValue()
        val teamValue = teamLiveData.getValue()
        val planValue = teamPlanLiveData.getValue()
        val teamPrefsValue = teamPrefsLiveData.getValue()
        val eventValue = eventLiveData.getValue()

        val tabState = if (
            roleValue != null &&
            teamValue != null &&
            planValue != null &&
            teamPrefsValue != null &&
            eventValue != null
        ) {
            val state = TabState(
                roleValue,
                teamValue,
                planValue,
                teamPrefsValue,
                eventValue,
                shouldStartOnAssignmentsTab
            )
            // The assignments tab is only pre-selected for the first complete tab state.
            shouldStartOnAssignmentsTab = false
            state
        } else
            null

        return tabState
    }

    /**
     * Builds the map from the stored location, with its coordinates replaced by the geocoded ones.
     * The map is hidden unless both the location and an address with both latitude and longitude
     * exist.
     */
    private fun refreshMapState() {
        val location = locationLiveData?.getValue()
        val address = addressLiveData.getValue()

        val mapState = if (
            location != null && address != null && address.hasLatitude() && address.hasLongitude()
        )
            logic.getMapState(
                location.copy(
                    latitude = address.latitude,
                    longitude = address.longitude
                )
            )
        else
            MapState.Hidden

        mapStateLiveData.setValue(mapState)
    }

    /**
     * Needs both the event and the team. If either is missing, null is published instead of a time
     * and color.
     */
    private fun createEventTimeAndColor(): EventTimeAndColor? {
        val eventVal = eventLiveData.getValue()
        if (eventVal != null) {
            val teamVal = teamLiveData.getValue()?: return null
            return logic.getEventTimeAndColor(eventVal, teamVal)
        }
        return null
    }

    /**
     * The selector is shown only when all six inputs exist, the tab state adds an availability
     * tab, and the role is not a commissioner. In every other case it is hidden.
     */
    private fun createAvailabilitySelectorState(): AvailabilitySelectorState {
        val availabilitiesValue = availabilitiesLiveData.getValue()
        val roleValue = roleLiveData.getValue()
        val planValue = teamPlanLiveData.getValue()
        val teamPrefsValue = teamPrefsLiveData.getValue()
        val eventValue = eventLiveData.getValue()
        val tabsValue = tabStateLiveData.getValue()

        val availabilitySelectorState =
            if (
                availabilitiesValue != null &&
                roleValue != null &&
                planValue != null &&
                teamPrefsValue != null &&
                eventValue != null &&
                tabsValue != null &&
                tabsValue.shouldAddAvailTab() &&
                !roleValue.isCommissioner
            )
                logic.getAvailabilitySelectorState(
                    availabilitiesValue,
                    roleValue,
                    planValue,
                    teamPrefsValue,
                    eventValue
                )
            else
                AvailabilitySelectorState.HideAvailabilitySelector

        return availabilitySelectorState
    }

    /**
     * Each value is read once for the null check and then read again for the call. The !!
     * operators rely on the checks just above.
     */
    private fun createResultState(): ResultState =
        if (
            roleLiveData.getValue() != null &&
            teamPlanLiveData.getValue() != null &&
            teamPrefsLiveData.getValue()!= null &&
            eventLiveData.getValue() != null
        ) {
            logic.getResultState(
                teamPrefsLiveData.getValue()!!,
                eventLiveData.getValue()!!,
                teamPlanLiveData.getValue()!!,
                roleLiveData.getValue()!!
            )
        }
        else {
            ResultState.Hidden
        }

    /**
     * An empty availability list hides the note just as a missing list does. The current eventId
     * is passed so the logic can match it.
     */
    private fun createAvailabilityNoteState(): AvailabilityNoteState {
        val roleVal = roleLiveData.getValue()
        val availabilitiesVal = availabilitiesLiveData.getValue()

        return if (roleVal != null && availabilitiesVal != null && availabilitiesVal.isNotEmpty()) {
            logic.getAvailabilityNoteState(roleVal, availabilitiesVal, eventId)
        } else {
            AvailabilityNoteState.Hidden
        }
    }

    /**
     * Runs when either the event or the later-added location source emits. The location state is
     * hidden until both exist.
     */
    private fun refreshLocationState() {
        val event = eventLiveData.getValue()
        val location = locationLiveData?.getValue()
        locationStateLiveData.setValue(
            if (
                event != null && location != null
            )
                logic.getLocationState(event, location)
            else
                LocationState.Hidden
        )
    }

    /**
     * Missing inputs yield AssignmentsDisabled rather than a hidden state.
     */
    private fun createMyAssignmentsState(): MyAssignmentsState {
        val event = eventLiveData.getValue()
        val role = roleLiveData.getValue()
        val teamPrefs = teamPrefsLiveData.getValue()
        val assignments = assignmentsLiveData.getValue()

        val assignmentsState =
            if (
                event != null &&
                role != null &&
                teamPrefs != null &&
                assignments != null
            ) {
                logic.getMyAssignmentsState(
                    event,
                    role,
                    teamPrefs,
                    assignments
                )
            } else MyAssignmentsState.AssignmentsDisabled

        return assignmentsState
    }

    /**
     * isHomeGame is checked first, so an event flagged both home and away shows as a home event.
     * An event with neither flag, or no event, is hidden.
     */
    private fun createHomeAwayState(): EventHomeAwayState {
        val event = eventLiveData.getValue()

        return event?.let {
            when {
                it.isHomeGame -> EventHomeAwayState.HomeEvent
                it.isAwayGame -> EventHomeAwayState.AwayEvent
                else -> EventHomeAwayState.Hidden
            }
        } ?: EventHomeAwayState.Hidden
    }

    /**
     * A blank opponentId, such as an empty or whitespace-only string, hides the opponent section
     * even when a name is present.
     */
    private fun createOpponentState(): OpponentState {
        val event = eventLiveData.getValue()

        val opponentState =
            if (event != null && event.opponentId.isNotBlank()) {
                OpponentState.Shown(
                    opponentId = event.opponentId,
                    opponentName = event.opponentName
                )
            }
            else
                OpponentState.Hidden

        return opponentState
    }

    /**
     * The sport is the first one whose id matches the team's sportId. Without the team, the sports
     * list or a match, the lineup is hidden. The team is not itself part of the null check.
     */
    private fun createLineupState(): LineupState {
        val roleVal = roleLiveData.getValue()
        val partnersPreferencesVal = teamPlanLiveData.getValue()
        val teamVal = teamLiveData.getValue()
        val sportVal = sportsLiveData.getValue()?.firstOrNull { it.id == teamVal?.sportId }
        val lineupVal = eventLineupLiveData.getValue()

        val lineupState =
            if (
                roleVal != null &&
                partnersPreferencesVal != null &&
                sportVal != null &&
                lineupVal != null
            )
                logic.getLineupState(sportVal, partnersPreferencesVal, roleVal, lineupVal)
            else
                LineupState.HideLineupState

        return lineupState
    }

    /**
     * Reads the four already-published states rather than rebuilding them. If any is still null,
     * it publishes an EventDetailTabFabState built from false alone, without the option list.
     */
    private fun publishEventDetailTabFabState(isExpanded: Boolean) {
        val resultState = resultStateLiveData.getValue()
        val lineupState = lineupStateLiveData.getValue()
        val myAssignmentsState = myAssignmentsStateLiveData.getValue()
        val myAvailabilityState = availabilitySelectorStateLiveData.getValue()

        val eventDetailTabFabState =
            if (
                resultState != null &&
                lineupState != null &&
                myAssignmentsState != null &&
                myAvailabilityState != null
            ) {
                EventDetailTabFabState(
                    isMenuOpen = isExpanded,
                    gameResultsFabOption = FabOption.GameResultsFabOption(resultState),
                    lineUpFabOption = FabOption.LineUpFabOption(lineupState),
                    assignmentsFabOption = FabOption.VolunteerAssignmentFabOption(
                        myAssignmentsState
                    ),
                    availFabOption = FabOption.MyAvailabilityNoteFabOption(
                        myAvailabilityState
                    )
                )
            }
            else
                EventDetailTabFabState(false)

        eventDetailTabFabStateLiveData.setValue(eventDetailTabFabState)
    }

    /**
     * Returns null while the team's sport is unknown. The selected filter then stays null, and the
     * availability list items stay null too.
     */
    private fun getDefaultAvailabilityFilter(): AvailabilityFilter? {
        val team = teamLiveData.getValue()
        val sport: Sport? = sportsLiveData.getValue()?.firstOrNull { it.id == team?.sportId }
        return sport?.let {
            AvailabilityFilter.FilterMembers(isNonSportsTeam = it.isNonSportGroup)
        }
    }

    /**
     * The currently chosen filter, possibly null, is passed along so the filter state can reflect
     * the selection. Without a sport or members, the member filter is hidden.
     */
    private fun createAvailabilityFilterState(): AvailabilityFilterState {
        val team = teamLiveData.getValue()
        val sport: Sport? = sportsLiveData.getValue()?.firstOrNull { it.id == team?.sportId }
        val state =
            if (sport != null && membersLiveData.getValue() != null) {
                logic.getAvailabilityFilterState(
                    sport = sport,
                    members = membersLiveData.getValue()!!,
                    filterChosen = selectedAvailabilityFilterLiveData.getValue()
                )
            }
            else AvailabilityFilterState.HideMemberFilter(null)
        return state
    }

    /**
     * Returns null until the availabilities, members, role, team preferences and a selected filter
     * are all present.
     */
    private fun createAvailabilityListItemsStates(): List<AvailabilityListItemState>? {
        val availabilities = availabilitiesLiveData.getValue()
        val members = membersLiveData.getValue()
        val role = roleLiveData.getValue()
        val teamPrefs = teamPrefsLiveData.getValue()
        val selectedFilter = selectedAvailabilityFilterLiveData.getValue()

        return if (
            availabilities != null &&
            members != null &&
            role != null &&
            teamPrefs != null &&
            selectedFilter != null
        ) {
            logic.getAvailabilityListItemStates(
                availabilities = availabilities,
                members = members,
                role = role,
                prefs = teamPrefs,
                filter = selectedFilter
            )
        }
        else null

    }

    private fun createAvailabilityTabFabStates(): AvailabilityTabFabState? {
        val listItemsStates = availabilityListItemStatesLiveData.getValue()
        return listItemsStates?.let { list ->
            logic.getAvailabilityTabFabState(list)
        }
    }

    /**
     * The ad context is optional and is passed through as it stands. It is not a source, so a
     * change to it alone does not rebuild the list.
     */
    private fun createAssignmentListItemsStates(): List<AssignmentListItemState>? {
        val assignments = assignmentsLiveData.getValue()
        val members = membersLiveData.getValue()
        val role = roleLiveData.getValue()
        val adContext = adContextLiveData.getValue()

        return  if (assignments != null && members != null && role != null) {
            logic.getAssignmentListItemStates(assignments, members, role, adContext)
        }
        else null
    }

    /**
     * The reminder CTA stays hidden until the role and the assignments are known. The logic then
     * decides from the role and the assignments.
     */
    private fun createAssignmentNotifyCtaState(): Boolean {
        val role = roleLiveData.getValue()
        val assignments = assignmentsLiveData.getValue()

        return if (role != null && assignments != null) {
            logic.shouldShowAssignmentNotifyCta(
                role, assignments
            )
        }
        else false
    }

    /**
     * The label is chosen from whether the event is a game, but it is used only when the logic
     * allows the role to copy. A missing role or event hides the button.
     */
    private fun createCopyButtonState(): CopyButtonState {
        val roleValue = roleLiveData.getValue()
        val eventValue = eventLiveData.getValue()
        return if (roleValue != null && eventValue != null) {
            val label: DisplayText = if (eventValue.isGame) {
                DisplayResIdText(R.string.duplicate_game)
            } else {
                DisplayResIdText(R.string.duplicate_event)
            }
            if (logic.shouldShowCopyButton(roleValue)) {
                CopyButtonState.Shown(title = label)
            } else {
                CopyButtonState.Hidden
            }
        } else {
            CopyButtonState.Hidden
        }
    }

    /**
     * Starts all twelve fetches concurrently and waits for every one. runCatching swallows any
     * failure, and awaitAll fails on the first failure, so the analytics event is tracked only
     * after a load in which all twelve succeed.
     */
    fun loadData(forceRefresh: Boolean = false) {
        viewModelScope.load {
            runCatching {
                val asyncs = listOf(
                    async { fetchEvent(forceRefresh) },
                    async { fetchTeam(forceRefresh) },
                    async { rebindRoleSource() },
                    async { fetchEventLineup(forceRefresh) },
                    async { fetchMembers(forceRefresh) },
                    async { fetchAssignments(forceRefresh) },
                    async { fetchAvailabilities(forceRefresh) },
                    async { fetchTeamPlan(forceRefresh) },
                    async { fetchEventLocation(forceRefresh) },
                    async { fetchCurrentUser() },
                    async { fetchTeamPrefs(forceRefresh) },
                    async { fetchSports(forceRefresh) },
                )
                asyncs.awaitAll()
                trackEventDetailsLoaded()
            }
        }
    }

    /**
     * These fetch helpers discard the returned data. The loaded values reach the screen through
     * the LiveData derived from each resource's flow.
     */
    private suspend fun fetchEvent(forceRefresh: Boolean) {
        eventResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchTeam(forceRefresh: Boolean) {
        teamResource.firstSuccessOrNullData(forceRefresh)
    }


    /**
     * Binds the role source again on every load, using whatever role id the team session holds at
     * that moment.
     */
    private suspend fun rebindRoleSource() {
        roleLiveData.setResultSource(
            appSession.userSession().teamSession().roleId,
            userRepo.userRolesLiveData
        )
    }

    private suspend fun fetchEventLineup(forceRefresh: Boolean) {
        eventLineupResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchMembers(forceRefresh: Boolean) {
        membersResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchAssignments(forceRefresh: Boolean) {
        assignmentsResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchAvailabilities(forceRefresh: Boolean) {
        availabilitiesResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchTeamPlan(forceRefresh: Boolean) {
        teamPlanResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchEventLocation(forceRefresh: Boolean) {
        // Passing false reuses the event rather than forcing a second fetch alongside
        // fetchEvent. The location is needed because its id comes from the event.
        eventResource.firstSuccessOrNullData(false)?.let { event ->
            loadEventLocation(event, forceRefresh)
        }
    }

    /**
     * The current user is never force-refreshed, whatever flag loadData receives.
     */
    private suspend fun fetchCurrentUser() {
        snapiRepo.currentUserResource.firstSuccessOrNullData(false)
    }

    private suspend fun fetchTeamPrefs(forceRefresh: Boolean) {
        teamPrefsResource.firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun fetchSports(forceRefresh: Boolean) {
        sportsResource.firstSuccessOrNullData(forceRefresh)
    }

    /**
     * Prefers the event's own location id and falls back to the division location id. A blank id
     * counts as absent, because ifBlank turns it into null. When both are blank, neither field is
     * assigned.
     */
    internal suspend fun loadEventLocation(event: Event, forceRefresh: Boolean) {
        val locationId = event.locationId.ifBlank { null }
        if (locationId != null) {
            locationResource = teamRepo.locationResource(locationId)
            locationLiveData = locationResource?.flow?.resourceDataLiveData()
        } else {
            val divisionLocationId = event.divisionLocationId.ifBlank { null }
            if (divisionLocationId != null) {
                locationResource = teamRepo.divisionLocationResource(divisionLocationId)
                locationLiveData = locationResource?.flow?.resourceDataLiveData()
            }
        }

        // The location LiveData becomes a source for three states: the map, the geocoded address
        // and the location section. Each location emission therefore refreshes the map and
        // location state and starts a new geocode.
        locationLiveData?.let { location ->
            mapStateLiveData.addSource(location) {
                refreshMapState()
            }
            addressLiveData.addSource(location) {
                if (it != null) {
                    geocodeLocationAddress(it)
                }
            }
            locationStateLiveData.addSource(location) {
                refreshLocationState()
            }
        }
        // The location fetch always passes true and is forced, whatever forceRefresh value the
        // caller gave.
        locationResource?.firstSuccessOrNullData(true)
    }

    /**
     * Reloads only the event resource, without the location and the other related data that
     * loadData fetches.
     */
    fun loadEvent(forceRefresh: Boolean = false) {
        viewModelScope.load {
            eventResource.firstSuccessOrNullData(forceRefresh)
        }
    }

    /**
     * Loads the team's full locations resource, not the event location resource tracked above.
     */
    fun loadLocations(forceRefresh: Boolean = false) {
        viewModelScope.load {
            teamRepo.locationsResource.firstSuccessOrNullData(forceRefresh)
        }
    }

    fun loadAssignments(forceRefresh: Boolean = false) {
        viewModelScope.load {
            loadAssignmentsTask(forceRefresh)
        }
    }

    private suspend fun loadAssignmentsTask(forceRefresh: Boolean) {
        assignmentsResource.firstSuccessOrNullData(forceRefresh)
    }

    fun loadLineup(forceRefresh: Boolean = false) {
        viewModelScope.load {
            loadLineupTask(forceRefresh)
        }
    }

    private suspend fun loadLineupTask(forceRefresh: Boolean) {
        eventLineupResource.firstSuccessOrNullData(forceRefresh)
    }

    /**
     * Does nothing when the event has not loaded. The deleted event fires only when the repository
     * reports success.
     */
    fun deleteEvent() {
        eventLiveData.getValue()?.let { event ->
            viewModelScope.load {
                val success = eventRepo.deleteEvent(event.id)
                if (success) {
                    eventDeletedLiveData.setValue(true)
                }
            }
        }
    }

    /**
     * Differs from deleteAllRepeatingEvents only in passing false as the third argument and in
     * skipping the schedule list refresh afterwards.
     */
    fun deleteSingleRepeatingEvent() {
        eventLiveData.getValue()?.let { event ->
            viewModelScope.load {
                val success =
                    eventRepo.deleteRepeatingEvent(
                        event.id,
                        event.repeatingUuid,
                        false
                    )
                if (success) {
                    eventDeletedLiveData.setValue(true)
                }
            }
        }
    }

    fun deleteAllRepeatingEvents() {
        eventLiveData.getValue()?.let { event ->
            viewModelScope.load {
                val success =
                    eventRepo.deleteRepeatingEvent(
                        event.id,
                        event.repeatingUuid,
                        true
                    )
                // After a successful delete, either the upcoming or the past event list is
                // force-refreshed, chosen by whether the event is in the future, and only then is
                // the deleted signal sent.
                if (success) {
                    if (event.isInFuture) {
                        eventRepo.upcomingEventsResource().forceRefresh()
                    } else {
                        eventRepo.pastEventsResource().forceRefresh()
                    }
                    eventDeletedLiveData.setValue(true)
                }
            }
        }
    }

    /**
     * The Boolean returned is always !isAvailabilityEnabled() at call time, on the early returns
     * as well. It never reports the outcome of the update, which runs later in a coroutine.
     */
    fun saveAvailabilityStatus(
        availabilityOption: AvailabilityOption,
        memberId: String = this.memberId
    ): Boolean {
        // Without loaded availabilities or a record for this member and event, nothing is sent and
        // the method returns at once.
        val availabilities: List<Availability> = availabilitiesLiveData.value ?: return !isAvailabilityEnabled()
        val availability =
            logic.findMemberAvailability(availabilities, memberId, eventId) ?: return !isAvailabilityEnabled()

        val statusCode = availabilityOption.statusCode

        viewModelScope.load(Dispatchers.IO, excludeFromLoading = true) {
            val result: PutAvailabilityResult =
                try {
                    PutAvailabilityResult(
                        eventRepo.updateAvailabilityStatus(
                            availability.id,
                            AvailabilityTemplateFactory.getUpdateAvailabilityStatusTemplate(statusCode)
                        )
                    )
                } catch (e: Throwable) {
                    PutAvailabilityResult(error = e)
                }

            // A failed update stops the chain, so neither the availability refresh nor the partner
            // check happens.
            if (result.error != null) {
                return@load
            }

            // A fresh resource is requested for the same eventId and force-refreshed, so the
            // availability list reflects the new status.
            val eventAvailabilities = eventRepo.eventAvailabilitiesResource(eventId)
            eventAvailabilities.forceRefresh()

            // The partner check runs at most once per view model, after the first save whose
            // preferences fetch succeeds.
            if (canDisplayNiftFetched) {
                return@load
            }

            val partnersPreferencesResult = teamRepo
                .partnersPreferencesResource("nift")
                .firstSuccessOrNullData(true)
            // A null preferences result leaves canDisplayNiftFetched false, so the next successful
            // save tries the fetch again.
            val partnersPreferences = partnersPreferencesResult ?: return@load
            canDisplayNiftFetched = true

            // checkNiftWebView publishes to LiveData, so it is launched on the main dispatcher
            // rather than run on this IO coroutine.
            launch(Dispatchers.Main) {
                checkNiftWebView(
                    availabilityOption,
                    partnersPreferences.canDisplayPartner
                )
            }
        }

        return !isAvailabilityEnabled()
    }

    /**
     * Returns silently when no availability record exists for this member and event.
     */
    fun saveAvailabilityNote(note: String, memberId: String = this.memberId) {
        val availabilities: List<Availability> = availabilitiesLiveData.value ?: return
        val availability = logic.findMemberAvailability(availabilities, memberId, eventId)
            ?: return

        viewModelScope.load {
            saveAvailabilityNoteTask(availability, memberId, note)
        }
    }

    private suspend fun saveAvailabilityNoteTask(
        availability: Availability,
        memberId: String,
        note: String
    ) {
        // This calls the saveAvailabilityNote that takes the repository first, not this method.
        // Failures are swallowed, and the availability refresh runs only after a successful save.
        val result = runCatching {
            saveAvailabilityNote(eventRepo, eventId, availability, memberId, note)
        }
        if (result.isSuccess) {
            val updatedAvailabilities = eventRepo.eventAvailabilitiesResource(eventId)
            updatedAvailabilities.forceRefresh()
        }
    }

    fun selectAssignmentsTab() {
        // Position 0 and negative positions are ignored. A position of 2, for example, emits 2
        // once through selectedTabLiveData, and a null tab state emits nothing.
        tabStateLiveData.value?.assignmentTabPosition?.let { assignmentTabPosition ->
            if (assignmentTabPosition > 0) {
                selectedTabLiveData.setValue(assignmentTabPosition)
            }
        }
    }

    fun sendAssignmentReminders() {
        viewModelScope.load {
            runCatching {
                eventRepo.sendAssignmentEmails(
                    memberId,
                    teamId,
                    eventId
                )
                // On success, the reminder CTA is hidden and a snackbar result is published. Any
                // exception publishes an error dialog result instead.
                assignmentReminderCtaStateLiveData.setValue(false)
                assignmentReminderResultState.setValue(
                    AssignmentReminderResultState.ShowNotifySuccessSnackBar
                )
            }.onFailure {
                assignmentReminderResultState.setValue(
                    AssignmentReminderResultState.ShowErrorDialog
                )
            }
        }
    }

    fun sendUpsellEmailToOwner(
        contactId: String,
        feature: String,
        onComplete: (SimpleResult) -> Unit
    ) {
        viewModelScope.load {
            // When the limiter runs the block, the callback receives the caught error or null on
            // the main dispatcher. When the limiter returns false, the callback receives an
            // error-free result directly from the load coroutine.
            val wasSent: Boolean = upsellEmailRateLimiter.refreshUnlessRateLimited {
                val error = runCatching {
                    teamRepo.sendUpsellEmail(
                        contactId,
                        feature
                    )
                }.exceptionOrNull()
                launch(Dispatchers.Main) {
                    onComplete(SimpleResult(error))
                }
            }
            if (!wasSent) {
                onComplete(SimpleResult())
            }
        }
    }

    fun sendUpsellEmailFromOwner(
        contactId: String,
        feature: String,
        onComplete: (SimpleResult) -> Unit
    ) {
        viewModelScope.load {
            // Same flow as sendUpsellEmailToOwner, sharing the same limiter instance, but it sends
            // through sendUpsellEmailFromOwner.
            val wasSent: Boolean = upsellEmailRateLimiter.refreshUnlessRateLimited {
                val error = runCatching {
                    teamRepo.sendUpsellEmailFromOwner(
                        contactId,
                        feature
                    )
                }.exceptionOrNull()
                launch(Dispatchers.Main) {
                    onComplete(SimpleResult(error))
                }
            }
            if (!wasSent) {
                onComplete(SimpleResult())
            }
        }
    }

    /**
     * Builds the geocoding candidates from most to least specific. With address "A" and name "N"
     * they are "A", "N,A" and "N". With a blank address the only candidate is "N".
     */
    private fun geocodeLocationAddress(location: Location) {
        val addressStrings = mutableListOf<String>()
        val address = location.address.ifBlank { null }
        if (address != null) {
            addressStrings.add(address)
        }
        location.name.let { name ->
            if (address != null) {
                addressStrings.add("$name,$address")
            }
            addressStrings.add(name)
        }
        viewModelScope.load {
            geocodeLocationAddressTask(addressStrings)
        }
    }

    // Tries each candidate address string in order until the geocoder finds a match.
    private suspend fun geocodeLocationAddressTask(addressStrings: MutableList<String>) {
        try {
            var addressList: List<Address> = emptyList()
            // Stops at the first candidate that returns any result. Each lookup asks for at most
            // one match, and a null result from the geocoder counts as empty.
            while (addressList.isEmpty() && addressStrings.isNotEmpty()) {
                val candidate = addressStrings.removeAt(0)
                addressList = withContext(Dispatchers.IO) {
                    geocoder.getFromLocationName(candidate, 1).orEmpty()
                }
            }

            if (addressList.isNotEmpty()) {
                addressLiveData.setValue(addressList[0])
            } else {
                addressLiveData.setValue(null)
            }
        } catch (e: Exception) {
            addressLiveData.setValue(null)
        }
    }

    /**
     * Returns the event currently loaded, or null before the first load.
     */
    val event: Event?
        get() = eventLiveData.getValue()

    /**
     * Returns null until the event has loaded. The current member's assignment description is used
     * as the assigned position, and the location may still be null.
     */
    fun getCalendarIntentState(): CalendarIntentState? {
        val event = eventLiveData.getValue()
        return if (event != null) {
            val assignment = assignmentsLiveData.getValue()?.find { it.memberId == memberId }
            val assignedPosition = assignment?.description
            logic.getCalendarIntentState(event, assignedPosition, locationLiveData?.value)
        } else {
            null
        }
    }

    fun hasShownSyncCalendarBottomSheet(): Boolean = appPrefs.hasShownSyncCalendar

    /**
     * Returns an empty list when the filter or the availabilities are missing. Otherwise the logic
     * picks, from the filtered members, those whose availability matches statusCode.
     */
    fun getEmailableMemberIds(statusCode: String): List<String> {
        val filteredMembers = getFilteredMembers()
        val allAvailabilities = availabilitiesLiveData.value

        return if (filteredMembers != null && allAvailabilities != null) {
            logic.getEmailableMemberIdsWithAvailability(
                filteredMembers, allAvailabilities, statusCode
            )
        } else {
            emptyList()
        }
    }

    /**
     * FilterMembers drops non-players, FilterNonMembers keeps only non-players, and FilterAll
     * keeps everyone. A missing filter gives null, even when members are loaded.
     */
    private fun getFilteredMembers(): List<Member>? {
        return when (selectedAvailabilityFilterLiveData.value) {
            is AvailabilityFilter.FilterMembers -> {
                membersLiveData.value?.filterNot { it.isNonPlayer }
            }
            is AvailabilityFilter.FilterNonMembers -> {
                membersLiveData.value?.filter { it.isNonPlayer }
            }
            is AvailabilityFilter.FilterAll -> {
                membersLiveData.value
            }
            else -> {
                null
            }
        }
    }

    /**
     * Reports false until the plan, role, team preferences and event have all loaded.
     */
    fun isAvailabilityEnabled(): Boolean {
        val planVal = teamPlanLiveData.getValue()
        val roleVal = roleLiveData.getValue()
        val teamPrefsVal = teamPrefsLiveData.getValue()
        val eventVal = eventLiveData.getValue()

        return if (planVal != null && roleVal != null && teamPrefsVal != null && eventVal != null) {
            logic.isAvailabilityEnabled(
                planVal,
                roleVal,
                teamPrefsVal,
                eventVal
            )
        } else {
            false
        }
    }

    fun isGame(): Boolean {
        return eventLiveData.getValue()?.let { event -> event.isGame } ?: false
    }

    fun isRepeating(): Boolean {
        return eventLiveData.getValue()?.let { event -> event.isRepeating } ?: false
    }

    fun canEditResults(): Boolean {
        val roleVal = roleLiveData.getValue()
        val eventVal = eventLiveData.getValue()

        return if (roleVal != null && eventVal != null) {
            logic.canEditResults(roleVal, eventVal)
        } else {
            false
        }
    }

    fun setSelectedAvailabilityFilter(availabilityFilter: AvailabilityFilter) {
        selectedAvailabilityFilterLiveData.setValue(availabilityFilter)
    }

    /**
     * Rebuilds the FAB state from the current section states, with the menu open or closed as
     * requested.
     */
    fun onClickFab(showMenu: Boolean) {
        publishEventDetailTabFabState(showMenu)
    }

    /**
     * Always saves for the current role's member, through the default memberId argument.
     */
    fun onAvailabilitySelected(
        availabilityOption: AvailabilityOption,
    ) : Boolean {
        return saveAvailabilityStatus(availabilityOption)
    }

    internal fun checkNiftWebView(
        availabilityOption: AvailabilityOption,
        canDisplayNiftPartner: Boolean
    ) {
        // All three conditions must hold for the partner sheet to show: the partner may be
        // displayed and nift is enabled, a non-blank URL is configured, and an option other than
        // NOT_SELECTED was chosen.
        val isNiftPartner = canDisplayNiftPartner && isNiftEnabled
        val niftUrlIsAdded = niftUrl.isNotBlank()
        val availabilityIsValid = availabilityOption != AvailabilityOption.NOT_SELECTED

        if (
            isNiftPartner &&
            niftUrlIsAdded &&
            availabilityIsValid
        ) {
            // Only GOING, NOT_GOING and MAYBE map to a sheet type. Any other option reaching this
            // point throws an Error.
            val niftType: NiftBottomSheet.NiftBottomSheetType = when (availabilityOption) {
                AvailabilityOption.GOING -> NiftBottomSheet.NiftBottomSheetType.AVAILABILITY_GOING
                AvailabilityOption.NOT_GOING -> NiftBottomSheet.NiftBottomSheetType.AVAILABILITY_NOT_GOING
                AvailabilityOption.MAYBE -> NiftBottomSheet.NiftBottomSheetType.AVAILABILITY_MAYBE
                else -> throw Error("Availability option not supported")
            }

            hasShownNift = true
            niftStateLiveData.setValue(
                NiftState.Shown(
                    niftType,
                    getFinalNiftUrl(),
                    niftPartnerPreferenceId
                )
            )
        }
    }

    /**
     * Appends first_name, last_name and email from the current user to the configured URL, and
     * Uri.Builder encodes the values. With no user loaded, each parameter is still appended with
     * an empty value.
     */
    private fun getFinalNiftUrl(): String {
        return Uri.parse(niftUrl).buildUpon()
            .appendQueryParameter("first_name", currentUserLiveData.value?.firstName.orEmpty())
            .appendQueryParameter("last_name", currentUserLiveData.value?.lastName.orEmpty())
            .appendQueryParameter("email", currentUserLiveData.value?.email.orEmpty())
            .build()
            .toString()
    }

    /**
     * Classifies the event as a game or an event through isGame, which gives EVENT when the event
     * has not loaded. The event name may also be null.
     */
    private fun trackEventDetailsLoaded() {
        if (!hasTrackedEventDetailsLoadedEvent) {
            val type = if (isGame()) {
                EventDetailsLoaded.EventType.GAME
            } else {
                EventDetailsLoaded.EventType.EVENT
            }
            cyraTiaAnalytics.track(
                EventDetailsLoaded(
                    eventId,
                    type,
                    eventLiveData.value?.name
                )
            )
            hasTrackedEventDetailsLoadedEvent = true
        }
    }
}
