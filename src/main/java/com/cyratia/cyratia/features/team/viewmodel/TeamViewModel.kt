/*
 * Drives the team screens by binding a team session's repositories, turning each repository flow
 * into LiveData and merging those into one view state per tab (container, overview, schedule,
 * roster, current role members) that the UI observes. The data and loading-related LiveData share
 * the loading context supplied by the LoadingObserver delegate, so loads and data flows report to
 * the same loading state. The calls must run in a fixed order: team ids and the lateinit
 * repositories are assigned first, then the data sources, then the state sources, then the initial
 * parallel load. Public entry points check that the repositories are set before touching them, and
 * raise an error flag for the UI instead of throwing. Each container rebuild can also start a
 * popup state machine that goes from a paywall check through the notification-permission prompts
 * to Done.
 */
package com.cyratia.cyratia.features.team.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.amplitude.android.events.EventOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.android.mojito.library.data.repository.TeamRepository as MojitoTeamRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.TeamDetails
import com.cyratia.android.mojito.library.openapi.model.UserTeamCapability
import com.cyratia.incidents.data.IncidentStatusApi
import com.cyratia.incidents.model.IncidentUpdate
import com.cyratia.shared.analytics.AnalyticsUtils
import com.cyratia.shared.repositories.TeamsRepository
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.analytics.ampli.SampledHomeScreenLoaded
import com.cyratia.cyratia.analytics.sentry.chat.ChatEntryPoint
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatClearReason
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.base.compose.effect.event.triggered
import com.cyratia.cyratia.base.session.ActiveTeamSession
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.NetworkBoundResource
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.repository.livedata.TeamRolesMediatorLiveData
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.EmailAddressEntity
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MessageDataEntity
import com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity
import com.cyratia.cyratia.core.data.room.entity.SportEntity
import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamResultEntity
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.models.results.PutAvailabilityResult
import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamResult
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.TeamSession
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteOptionScreenResult
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerData
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerMediatorLiveData
import com.cyratia.cyratia.features.notifications.registrationinsurance.RegistrationInsuranceNotificationWorker
import com.cyratia.cyratia.features.team.TeamLogic
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData
import com.cyratia.cyratia.features.team.state.CurrentRoleMembersTeamState
import com.cyratia.cyratia.features.team.state.OverviewViewState
import com.cyratia.cyratia.features.team.state.PopupState
import com.cyratia.cyratia.features.team.state.ScheduleListViewState
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.team.state.TeamRosterState
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.paywall.PaywallManager
import com.cyratia.cyratia.utils.AppBadgeDisplay
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt builds this with the SavedStateHandle, which is read only during construction for
 * navigation arguments. The LoadingObserver delegation supplies loadingContext, isLoadingLiveData
 * and the load helper used throughout, so all these members share one loading state.
 */
@HiltViewModel
class TeamViewModel @Inject constructor(
    internal val appSession: AppSession,
    private val appPrefs: AppPrefs,
    internal val adContextProvider: AdContextProvider,
    private val conversationsRepository: ConversationsRepository,
    private val teamsRepository: TeamsRepository,
    private val teamRepositoryMojito: MojitoTeamRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    private val badgingCache: BadgingCache,
    private val paywallManager: PaywallManager,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val incidentStatusApi: IncidentStatusApi,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Both are getters, so each access goes back to the session; after a user switch they return
     * the new session's repositories rather than one captured at construction.
     */
    internal val snapiRepo: SnapiRepository get() = appSession.snapiRepository
    internal val userRepo: UserRepository get() = appSession.userSession().userRepository

    /**
     * These three are assigned only in onNewTeamSession from an ActiveTeamSession. Reading one
     * before that throws UninitializedPropertyAccessException, which is why public methods first
     * call areTeamSessionRepositoriesInitialized.
     */
    internal lateinit var teamRepo: TeamRepository
    private lateinit var eventRepo: EventRepository
    internal lateinit var memberRepo: MemberRepository

    /**
     * Holds the job started by the latest loadAllData; refreshData only runs its lighter event
     * refresh once this job reports isCompleted, so it does not overlap a full load still running.
     */
    private var initialLoadAllJob: Job? = null
    /**
     * Set to true by loadAllData's onFailure and reset by refreshData just before it retries the
     * full load.
     */
    private var initialLoadJobFailed = false

    /**
     * Passed to the roster state as shouldRefreshAds on every roster rebuild.
     */
    var isRefreshingData = false

    lateinit var userLiveData: LiveData<User>

    /**
     * Each resource is kept next to its LiveData: the resource is used for forceRefresh and
     * firstSuccessData, while the LiveData carries its flow's data for the state builders.
     */
    lateinit var activeTeamsResource: NetworkBoundEntities<Team, TeamEntity>
    lateinit var activeTeamsLiveData: LiveData<List<Team>>

    internal lateinit var sportsResource: NetworkBoundEntities<Sport, SportEntity>
    private lateinit var sportsLiveData: LiveData<List<Sport>>

    private lateinit var hoyleCardsResource: NetworkBoundResource<List<HoyleObject>>
    private lateinit var hoyleCardsLiveData: LiveData<List<HoyleObject>>

    private lateinit var batchInvoicesResource: NetworkBoundEntities<BatchInvoice, TeamBatchInvoiceEntity>
    private lateinit var batchInvoicesLiveData: LiveData<List<BatchInvoice>>

    lateinit var teamLiveData: LiveData<Team>
    lateinit var teamDetailsLiveData: LiveData<TeamDetails>
    private lateinit var planLiveData: LiveData<Plan>
    lateinit var teamPrefsLiveData: LiveData<TeamsPreference>
    lateinit var teamResultResource: NetworkBoundEntity<TeamResult, TeamResultEntity>
    lateinit var teamResultLiveData: LiveData<TeamResult>

    internal lateinit var teamContactsResource: NetworkBoundEntities<Contact, ContactEntity>
    private lateinit var teamContactsLiveData: LiveData<List<Contact>>

    internal lateinit var pastEventsResource: NetworkBoundEntities<Event, EventEntity>
    private lateinit var pastEventsLiveData: LiveData<List<Event>>

    internal lateinit var upcomingEventsResource: NetworkBoundEntities<Event, EventEntity>
    private lateinit var upcomingEventsLiveData: LiveData<List<Event>>

    internal lateinit var messageDataResource: NetworkBoundEntities<MessageData, MessageDataEntity>
    lateinit var messageDataLiveData: LiveData<List<MessageData>>

    internal lateinit var membersResource: NetworkBoundEntities<Member, MemberEntity>
    internal lateinit var membersLiveData: LiveData<List<Member>>

    private lateinit var partnersPreferencesResource: NetworkBoundEntity<PartnersPreferences, PartnersPreferencesEntity>
    private lateinit var partnersPreferencesLiveData: LiveData<PartnersPreferences>

    private lateinit var ownerEmailAddressesResource: NetworkBoundEntities<EmailAddress, EmailAddressEntity>
    /**
     * Nullable rather than lateinit because getOwnerEmailAddresses creates it only once an owner
     * member is found; while it is null, the roster state receives null owner emails.
     */
    private var ownerEmailAddressesLiveData: LiveData<List<EmailAddress>>? = null

    /**
     * Emits whenever the badging cache changes, so the container state recomputes the
     * unread-messages badge.
     */
    private lateinit var badgingCacheChangedLiveData: LiveData<Unit>

    /**
     * Only shouldShowAgeAndLevelSheet reads this; while it stays false that method returns false
     * for teams without an age group and skill level.
     */
    internal var ageAndLevelRosterThresholdReached = false

    /**
     * Set in onNewTeamSession. teamId is parsed with toInt for team details and toLong for deposit
     * accounts, so those paths throw NumberFormatException if it is not numeric.
     */
    lateinit var teamId: String

    lateinit var roleId: String

    lateinit var memberId: String

    /**
     * Starts true; setFragmentVisible and setFragmentHidden flip it and rebuild the overview and
     * schedule states so they carry the new value.
     */
    private var isFragmentVisible = true

    val logic = TeamLogic()

    val containerStateLiveData = ClearableMediatorLiveData<ContainerState>()
    /**
     * Starts at Init. createContainerState starts the popup state machine only while the value is
     * still Init, so the later move methods carry it forward from there.
     */
    val popupStateLiveData = MutableLiveData<PopupState>(PopupState.Init)

    val overviewViewStateLiveData = ClearableMediatorLiveData<OverviewViewState>()
    val scheduleListViewStateLiveData = ClearableMediatorLiveData<ScheduleListViewState>()
    val teamRosterStateLiveData = ClearableMediatorLiveData<TeamRosterState>()
    val teamMessagesStateLiveData = ClearableMediatorLiveData<TeamMessagesState>()
    /**
     * getFilteredEvents matches this against "Upcoming", "Past" and "Upcoming Games"; any other
     * value produces an empty event list.
     */
    val scheduleFilterLiveData = MutableLiveData<String>("Upcoming")
    val currentRoleMembersTeamStateLiveData = ClearableMediatorLiveData<CurrentRoleMembersTeamState>()

    /**
     * Read once from the user session at construction.
     */
    val teamSessionState: StateFlow<TeamSession> = appSession.userSession().teamSessionState

    val notificationSchedulerLiveData = NotificationSchedulerMediatorLiveData()

    private val highestRoleLiveData = MutableLiveData<TeamRole>()
    /**
     * Feeds every tab state. Role checks such as canManageTeam in shouldShowAgeAndLevelSheet and
     * isOwner in canLeaveTeam read its current value.
     */
    val currentRoleLiveData = MutableLiveData<TeamRole>()
    val adContextLiveData: MutableLiveData<AdContext?> = adContextProvider.adContextLiveData

    /**
     * Starts as an empty list, so the overview and schedule states get a non-null list before the
     * first availability fetch. getMemberAvailabilities replaces it only when it receives data.
     */
    private val memberAvailabilitiesLiveData = MutableLiveData<List<Availability>>(emptyList())
    private val teamRolesLiveData = TeamRolesMediatorLiveData()

    private val selectedMenuItemLiveData = MutableLiveData<Int>()
    private val memberSearchQueryLiveData = MutableLiveData<String>()
    private val availabilitySelectorEventIdLiveData = MutableLiveData<String?>()
    /**
     * Holds the id of the event whose availability change is in progress; getMemberAvailabilities
     * sets it back to null once fresh availabilities arrive.
     */
    private val availabilityProgressLiveData = MutableLiveData<String?>()
    private val membersFilterLiveData = MutableLiveData<String>()
    internal val accountDeletionRequestLiveData = MutableLiveData<AccountDeletionRequest>()
    val incidentUpdateLiveData = MutableLiveData<IncidentUpdate>()

    /**
     * Read once at construction from the user session active at that time.
     */
    val userId: String = appSession.userSession().userId

    /**
     * Set to the negation of each repository check, so the next successful check clears an earlier
     * error. It is also set to true when a logged-in user's session is not an ActiveTeamSession.
     */
    private val _showTeamSessionRepositoryInitializationError = MutableStateFlow(false)
    val showTeamSessionRepositoryInitializationError: StateFlow<Boolean> = _showTeamSessionRepositoryInitializationError

    /**
     * This class only ever posts true, from the container state source when the team or season is
     * retired or archived.
     */
    internal val _accessRevokedLiveData = MutableLiveData<Boolean>(false)
    val accessRevokedLiveData: LiveData<Boolean> = _accessRevokedLiveData

    private val _preselectedDiscoverTabIdLiveData = MutableLiveData<String?>(null)
    val preselectedDiscoverTabIdLiveData: LiveData<String?> = _preselectedDiscoverTabIdLiveData

    val hasCompletedNpsSurveyLiveData: LiveData<Boolean> = appPrefs.hasCompletedNpsSurvey

    /**
     * Taken from the navigation arguments once, in init.
     */
    private var campaignUrl: String?

    init {
        // A team passed in as navigation arguments takes precedence over the stored team session
        val argTeamId: String? = savedStateHandle["team_id"]
        // These keys come from the navigation arguments. A team passed this way is applied only
        // when all three ids are present.
        val argRoleId: String? = savedStateHandle.get("role_id")
        val argRoleMemberId: String? = savedStateHandle.get("arg_role_member_id")
        campaignUrl = savedStateHandle.get("analytics_campaign_url")

        // Called before any team is bound, which logOut also does before it clears the user.
        conversationsRepository.cancelAll()

        if (appSession.isLoggedIn()) {
            // With any of the three ids absent, the stored session is used unchanged; for example,
            // a team id without a role id falls to the else branch.
            if (argTeamId != null && argRoleId != null && argRoleMemberId != null) {
                // Stores the argument team in the user session before teamSession() is read on the
                // next line.
                appSession.userSession().setTeam(argTeamId, argRoleId, argRoleMemberId)
                onNewTeamSession(appSession.userSession().teamSession())
            } else {
                onNewTeamSession(appSession.userSession().teamSession())
            }
        }

        // Runs whether or not the user is logged in, so the incident banner can show before a team
        // is bound.
        checkIncidentStatus()
    }

    /**
     * Returns whether all three lateinit repositories have been set. On failure it logs the
     * caller's breadcrumb, then a message with the login and selected-team flags. It also writes
     * the error flag every time, so even query methods such as shouldShowUpdateContactBanner can
     * raise or clear the error dialog.
     */
    private fun areTeamSessionRepositoriesInitialized(breadcrumb: String): Boolean {
        val initialized = ::teamRepo.isInitialized && ::eventRepo.isInitialized && ::memberRepo.isInitialized
        if (!initialized) {
            Lumberjack().log(breadcrumb, recordException = false)
            val message =
                "TeamViewModel: Method called with uninitialized repositories. User logged in: ${appSession.isLoggedIn()}, Has selected team: ${appSession.hasSelectedTeam()}"
            Lumberjack().log(message)
        }

        // The UI shows an error dialog while the repositories are missing
        _showTeamSessionRepositoryInitializationError.value = !initialized
        return initialized
    }

    /**
     * Rebinds this ViewModel to a team session; it runs from init and can run again later. When
     * the user is logged out it does nothing. A session that is not an ActiveTeamSession only
     * raises the error flag, and the earlier ids and repositories are left as they were.
     */
    fun onNewTeamSession(teamSession: TeamSession) {
        if (appSession.isLoggedIn()) {
            if (teamSession is ActiveTeamSession) {
                // The ids are assigned before any data source is created, because setupDataSources
                // and later methods read teamId and memberId.
                teamId = teamSession.teamId
                roleId = teamSession.roleId
                memberId = teamSession.roleMemberId

                // The repositories come from the same session object as the ids, so the ids and
                // repositories describe the same team.
                this.teamRepo = teamSession.teamRepository
                this.eventRepo = teamSession.eventRepository
                this.memberRepo = teamSession.memberRepository

                if (areTeamSessionRepositoriesInitialized("onNewTeamSession()")) {
                    // The ad context is cleared before the sources are wired, so the first states
                    // built for this team do not pick up the previous team's ad context.
                    adContextProvider.clearAdContext()

                    // Must come before setupStateSources, which passes these lateinit LiveData
                    // fields to setSources and would throw if they were unset. loadAllData runs
                    // last so its results reach sources that are already observed.
                    setupDataSources()
                    setupStateSources()
                    loadAllData()
                    // Conversation data is reset after the new team's loads have been started.
                    conversationsRepository.resetConversationData()
                }
            } else {
                _showTeamSessionRepositoryInitializationError.value = true
            }
        }
    }

    /**
     * Assigns every resource field and its LiveData. Most flows go through resourceDataLiveData
     * with the shared loading context. Team details instead come from a separate repository flow
     * that drops every result that is not a Success, so an error leaves that LiveData without a
     * new value.
     */
    private fun setupDataSources() {
        userLiveData = snapiRepo.currentUserResource.flow.resourceDataLiveData(loadingContext)

        activeTeamsResource = userRepo.activeTeamsResource
        activeTeamsLiveData = activeTeamsResource.flow.resourceDataLiveData(loadingContext)

        sportsResource = snapiRepo.sportsResource
        sportsLiveData = sportsResource.flow.resourceDataLiveData(loadingContext)

        hoyleCardsResource = teamRepo.hoyleCardsResource
        // onEach runs for each emission, so every successful hoyle load or refresh sends the
        // home-screen analytics event again, and each error is logged.
        hoyleCardsLiveData = hoyleCardsResource.flow
            .onEach {
                when (it) {
                    is Resource.Success -> trackHomeScreenLoaded(it.data)
                    is Resource.Error -> Lumberjack().log("Error loading hoyle cards", it.throwable)
                    else -> Unit
                }
            }
            .resourceDataLiveData(loadingContext)

        batchInvoicesResource = teamRepo.teamBatchInvoicesResource
        batchInvoicesLiveData = batchInvoicesResource.flow.resourceDataLiveData(loadingContext)

        teamLiveData = teamRepo.teamResource.flow.resourceDataLiveData(loadingContext)
        // Built fresh for each session from teamId, which must parse as an Int here.
        teamDetailsLiveData = teamRepositoryMojito.getTeam(teamId.toInt())
            .mapNotNull { (it as? RepositoryResult.Success<TeamDetails>)?.value }
            .asLiveData()
        planLiveData = teamRepo.teamPlanResource.flow.resourceDataLiveData(loadingContext)
        teamPrefsLiveData = teamRepo.prefsResource.flow.resourceDataLiveData(loadingContext)
        teamResultResource = teamRepo.teamResultResource
        teamResultLiveData = teamResultResource.flow.resourceDataLiveData(loadingContext)
        // Contacts come from the user repository keyed by this team's id, not from the team
        // repository.
        teamContactsResource = userRepo.teamContactsResource(teamId)
        teamContactsLiveData = teamContactsResource.flow.resourceDataLiveData(loadingContext)

        pastEventsResource = eventRepo.pastEventsResource()
        pastEventsLiveData = pastEventsResource.flow.resourceDataLiveData(loadingContext)
        upcomingEventsResource = eventRepo.upcomingEventsResource()
        upcomingEventsLiveData =
            upcomingEventsResource.flow.resourceDataLiveData(loadingContext)

        messageDataResource = userRepo.messageDataResource
        messageDataLiveData = messageDataResource.flow.resourceDataLiveData(loadingContext)

        membersResource = memberRepo.membersResource
        membersLiveData = membersResource.flow.resourceDataLiveData(loadingContext)

        // The preferences resource is requested under the fixed key shown here.
        partnersPreferencesResource =
            teamRepo.partnersPreferencesResource("Reigning Champs")
        partnersPreferencesLiveData =
            partnersPreferencesResource.flow.resourceDataLiveData(loadingContext)

        // Collected within viewModelScope's context, so it stops when the ViewModel is cleared.
        badgingCacheChangedLiveData =
            badgingCache.cacheChangedFlow.asLiveData(viewModelScope.coroutineContext)

        // The notification scheduler data is recomputed from the active teams and the team roles.
        notificationSchedulerLiveData.setSources(activeTeamsLiveData, teamRolesLiveData)

        // Team roles follow the user repository's roles LiveData and feed both the container state
        // and the notification scheduler.
        teamRolesLiveData.setResultSource(userRepo.userRolesLiveData)
    }

    /**
     * Rebuilds each tab's view state whenever one of the live data it depends on changes.
     */
    private fun setupStateSources() {
        // Any change in these thirteen sources rebuilds the whole container state. The same
        // rebuild also checks whether the team or season has been retired and, if so, flags access
        // as revoked.
        containerStateLiveData.setSources(
            userLiveData,
            highestRoleLiveData,
            currentRoleLiveData,
            teamRolesLiveData,
            teamLiveData,
            teamDetailsLiveData,
            teamPrefsLiveData,
            membersLiveData,
            messageDataLiveData,
            accountDeletionRequestLiveData,
            sportsLiveData,
            adContextLiveData,
            badgingCacheChangedLiveData
        ) {
            // createContainerState has side effects beyond building the value: it can set paywall
            // attributes, send an analytics identify call and start the popup state machine on
            // each rebuild.
            containerStateLiveData.value = createContainerState()

            if (containerStateLiveData.value?.isTeamOrSeasonRetired == true) {
                _accessRevokedLiveData.postValue(true)
            }
        }

        // isLoadingLiveData is a source, so the overview rebuilds when loading starts and when it
        // stops, not only when data changes.
        overviewViewStateLiveData.setSources(
            userLiveData,
            currentRoleLiveData,
            hoyleCardsLiveData,
            teamLiveData,
            planLiveData,
            teamPrefsLiveData,
            sportsLiveData,
            membersLiveData,
            adContextLiveData,
            memberAvailabilitiesLiveData,
            isLoadingLiveData
        ) {
            overviewViewStateLiveData.value = createOverviewState()
        }

        // The banner-dismissal LiveData only triggers a rebuild; createScheduleListViewState reads
        // the flag through the plain prefs getter.
        scheduleListViewStateLiveData.setSources(
            upcomingEventsLiveData,
            pastEventsLiveData,
            userLiveData,
            membersLiveData,
            currentRoleLiveData,
            teamLiveData,
            planLiveData,
            teamPrefsLiveData,
            sportsLiveData,
            memberAvailabilitiesLiveData,
            scheduleFilterLiveData,
            availabilitySelectorEventIdLiveData,
            isLoadingLiveData,
            availabilityProgressLiveData,
            appPrefs.hasDismissedSchedulePushNotificationBannerLiveData
        ) {
            scheduleListViewStateLiveData.value = createScheduleListViewState()
        }

        // The owner email addresses are not in this list; getOwnerEmailAddresses adds that source
        // later, once the owner member is known.
        teamRosterStateLiveData.setSources(
            userLiveData,
            currentRoleLiveData,
            teamLiveData,
            planLiveData,
            adContextLiveData,
            isLoadingLiveData,
            membersFilterLiveData,
            memberSearchQueryLiveData,
            teamPrefsLiveData,
            sportsLiveData,
            membersLiveData,
            selectedMenuItemLiveData
        ) {
            teamRosterStateLiveData.value = createTeamRosterState()
        }

        // Only these three sources matter; createCurrentRoleMembersState returns NoData until all
        // three have values.
        currentRoleMembersTeamStateLiveData.setSources(
            currentRoleLiveData,
            membersLiveData,
            teamLiveData
        ) {
            currentRoleMembersTeamStateLiveData.value = createCurrentRoleMembersState()
        }
    }

    /**
     * Starts fifteen loaders at once and awaits them all. With forceRefresh false, the seven
     * entries guarded by forceRefresh and getAllEvents do no work, while the role block, team
     * resources, availabilities, owner emails, contacts, account deletion status and partners
     * preferences still load. The role and team-resource loaders receive the async's own coroutine
     * scope.
     */
    private fun loadAllData(forceRefresh: Boolean = false) {
        // Loads run in parallel; on failure refreshData() starts them over
        initialLoadAllJob = viewModelScope.load {
            runCatching {
                listOf(
                    async { loadAllDataRoleBlock(this, forceRefresh) },
                    async { loadAllDataTeamResources(this@TeamViewModel, forceRefresh, this) },
                    async { getAllEvents(forceRefresh) },
                    async { getMemberAvailabilities(forceRefresh) },
                    async { if (forceRefresh) activeTeamsResource.forceRefresh(false) },
                    async { if (forceRefresh) sportsResource.forceRefresh(false) },
                    async { getOwnerEmailAddresses(forceRefresh) },
                    async { if (forceRefresh) hoyleCardsResource.forceRefresh() },
                    async { teamContactsResource.firstSuccessData(forceRefresh) },
                    async { if (forceRefresh) batchInvoicesResource.forceRefresh(false) },
                    async { if (forceRefresh) messageDataResource.forceRefresh(false) },
                    async { if (forceRefresh) membersResource.forceRefresh(false) },
                    async { if (forceRefresh) teamResultResource.forceRefresh(false) },
                    async { accountDeletionRequestLiveData.postValue(userRepo.accountDeletionRequestStatus()) },
                    async { partnersPreferencesResource.forceRefresh(false) },
                ).awaitAll()
            }.onFailure {
                // Only the flag is set here; refreshData reads it and starts the full load again
                // rather than the lighter event refresh.
                initialLoadJobFailed = true
                Timber.e(it, "Error loading all data")
            }
        }
    }

    /**
     * Refreshes the hoyle cards and then the availabilities, one after the other, and calls
     * onComplete after both. When the repositories are not set, onComplete runs at once so the
     * caller's refresh indicator still stops.
     */
    fun refreshOverviewTabData(onComplete: () -> Unit) {
        if (!areTeamSessionRepositoriesInitialized("refreshOverviewTabData()")) {
            onComplete()
            return
        }

        viewModelScope.load {
            hoyleCardsResource.forceRefresh()
            getMemberAvailabilities(true)
            onComplete()
        }
    }

    /**
     * The default empty callback lets onPushMessageReceived call this without a completion
     * handler.
     */
    fun refreshScheduleTabData(onComplete: () -> Unit = {}) {
        if (!areTeamSessionRepositoriesInitialized("refreshScheduleTabData()")) {
            onComplete()
            return
        }

        viewModelScope.load {
            getAllEvents(true)
            getMemberAvailabilities(true)
            onComplete()
        }
    }

    /**
     * The owner email lookup runs after the member refresh returns, since it finds the owner
     * through membersLiveData.
     */
    fun refreshRosterTabData(onComplete: () -> Unit) {
        if (!areTeamSessionRepositoriesInitialized("refreshRosterTabData()")) {
            onComplete()
            return
        }

        viewModelScope.load {
            membersResource.forceRefresh(false)
            getOwnerEmailAddresses(true)
            onComplete()
        }
    }

    /**
     * With forceRefresh false the launched block does no work; only true forces the plan resource
     * to refresh.
     */
    fun loadPlanAndAdState(forceRefresh: Boolean = false) {
        if (!areTeamSessionRepositoriesInitialized("loadPlanAndAdState()")) {
            return
        }

        viewModelScope.load {
            if (forceRefresh) {
                teamRepo.teamPlanResource.forceRefresh(false)
            }
        }
    }

    /**
     * Same pattern as loadPlanAndAdState: only forceRefresh true refreshes the team resource.
     */
    fun loadTeam(forceRefresh: Boolean = false) {
        if (!areTeamSessionRepositoriesInitialized("loadTeam()")) {
            return
        }

        viewModelScope.load {
            if (forceRefresh) {
                teamRepo.teamResource.forceRefresh(false)
            }
        }
    }

    /**
     * The guard still calls onComplete, so a caller waiting on it is not left hanging when no team
     * session is bound.
     */
    fun loadTeamAndMembers(forceRefresh: Boolean = false, onComplete: () -> Unit = {}) {
        if (!areTeamSessionRepositoriesInitialized("loadTeamAndMembers()")) {
            onComplete()
            return
        }

        viewModelScope.load { loadTeamAndMembersCoroutine(forceRefresh, onComplete) }
    }

    /**
     * Skipped when offline. Failures are logged but do not set initialLoadJobFailed, so a failed
     * event refresh does not cause refreshData to run the full load again.
     */
    fun loadEvents(forceRefresh: Boolean = false) {
        if (!ConnectivityStatusObserver.isConnected() || !areTeamSessionRepositoriesInitialized("loadEvents()")) {
            return
        }

        viewModelScope.load {
            runCatching {
                listOf(
                    async { getAllEvents(forceRefresh) },
                    async { getMemberAvailabilities(forceRefresh) },
                    async { if (forceRefresh) hoyleCardsResource.forceRefresh() },
                ).awaitAll()
            }.onFailure {
                Lumberjack().log("Error loading events", it, TeamViewModel::class.simpleName)
            }
        }
    }

    /**
     * Schedules the notifications for the current roles and teams, then enqueues a one-time
     * registration-insurance worker for the bound team, role and member. WorkManager.enqueue
     * without a unique name does not merge requests, so each call queues another worker.
     */
    fun scheduleNotification(
        context: Context,
        notificationSchedulerData: NotificationSchedulerData
    ) {
        viewModelScope.launch(loadingContext) {
            val scheduler = JobSchedulerNotificationScheduler(appPrefs)
            scheduler.scheduleNotifications(
                remoteConfig,
                notificationSchedulerData.roles,
                notificationSchedulerData.teams,
                context
            )
            // The registration-insurance reminder for this team and role; its worker posts it when
            // Remote Config enables it.
            val data = Data.Builder()
                .putString(RegistrationInsuranceNotificationWorker.ARG_TEAM_ID, teamId)
                .putString(RegistrationInsuranceNotificationWorker.ARG_ROLE_ID, roleId)
                .putString(RegistrationInsuranceNotificationWorker.ARG_MEMBER_ID, memberId)
                .build()
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(RegistrationInsuranceNotificationWorker::class.java).setInputData(data).build()
            )
        }
    }

    /**
     * Has three outcomes. After a failed initial load, it clears the flag and runs the full load
     * again. After a completed initial load, it force-refreshes the events and calls
     * loadPlanAndAdState with its default. While the initial load is still running, it does
     * nothing. It also does nothing when offline or when the repositories are not set.
     */
    fun refreshData() {
        if (!ConnectivityStatusObserver.isConnected() || !areTeamSessionRepositoriesInitialized("refreshData()")) {
            return
        }

        if (initialLoadJobFailed) {
            initialLoadJobFailed = false
            loadAllData()
        } else if (initialLoadAllJob?.isCompleted == true) {
            loadEvents(forceRefresh = true)
            loadPlanAndAdState()
        }
    }

    fun onPushMessageReceived(pushMessage: PushMessage) {
        // Chat and message pushes change the unread counts shown in the container
        if (pushMessage.isTeamChat || pushMessage.isMessage || pushMessage.isDM) {
            // Rebuilt directly rather than through a source, because nothing in the container's
            // sources changes when a push arrives.
            containerStateLiveData.value = createContainerState()
        }

        // The schedule refresh needs both a push that asks for it and a network connection.
        if (pushMessage.shouldRefreshSchedule() && ConnectivityStatusObserver.isConnected()) {
            refreshScheduleTabData()
        }
    }

    /**
     * Each of these setters writes to a LiveData that is a source of a tab state, so setting a
     * value rebuilds that state.
     */
    fun setMenuItemSelected(id: Int) {
        selectedMenuItemLiveData.value = id
    }

    fun setMemberSearchQuery(query: String) {
        memberSearchQueryLiveData.value = query
    }

    fun setShowAvailabilitySelectorEventId(eventId: String?) {
        availabilitySelectorEventIdLiveData.value = eventId
    }

    fun setAvailabilityInProgress(eventId: String?) {
        availabilityProgressLiveData.value = eventId
    }

    /**
     * Updates one availability without touching the shared loading indicator, then force-reloads
     * the member availabilities. runCatching turns a failed update into an error result, so the
     * reload still runs after a failure, and that reload clears the in-progress marker.
     */
    fun setEventAvailability(availabilityId: String, status: AvailabilityStatus) {
        if (!areTeamSessionRepositoriesInitialized("setEventAvailability()")) {
            return
        }

        viewModelScope.load(excludeFromLoading = true) {
            val result =
                runCatching {
                    val availability =
                        eventRepo.updateAvailabilityStatus(
                            availabilityId,
                            AvailabilityTemplateFactory.getUpdateAvailabilityStatusTemplate(status.getStatusCode()),
                        )

                    PutAvailabilityResult(availability)
                }.getOrElse {
                    PutAvailabilityResult(error = it)
                }

            getMemberAvailabilities(true)
        }
    }

    fun setScheduleFilter(filter: String) {
        scheduleFilterLiveData.value = filter
    }

    fun setMembersFilter(filter: String) {
        membersFilterLiveData.value = filter
    }

    /**
     * True only when roles are loaded, the repositories are set, profile updates are enabled
     * remotely, the current role is not owner or manager, and the badge has not been tapped for
     * this team and role. Null roles short-circuit before the repository check, so that case
     * leaves the error flag untouched.
     */
    fun shouldShowUpdateContactBadge(): Boolean {
        val teamRoles = teamRolesLiveData.value
        return teamRoles != null &&
            areTeamSessionRepositoriesInitialized("shouldShowUpdateContactBadge()") &&
            appSession.remoteConfigRepository.updateProfileEnabled &&
            !logic.isOwnerOrManagerRoleActive(teamRoles, roleId) &&
            !appPrefs.hasTappedUpdateContactBadge(teamId, roleId)
    }

    fun setUpdateContactBadgeTapped() {
        if (!areTeamSessionRepositoriesInitialized("setUpdateContactBadgeTapped()")) {
            return
        }

        // Stored per team and role, so tapping on one team leaves the badge on the user's other
        // teams.
        appPrefs.setHasTappedUpdateContactBadge(teamId = teamId, roleId = roleId, hasTapped = true)
    }

    /**
     * Reads the tapped flag and the shown count for this team and role, and the display limit from
     * remote config. The decision is left to TeamLogic, and it applies only while profile updates
     * are enabled remotely.
     */
    fun shouldShowUpdateContactBanner(): Boolean {
        if (!areTeamSessionRepositoriesInitialized("shouldShowUpdateContactBanner()")) {
            return false
        }

        val hasTappedUpdateContactBanner =
            appPrefs.hasTappedUpdateContactBanner(teamId = teamId, roleId = roleId)
        val updateContactBannerShownCount =
            appPrefs.getUpdateContactBannerShownCount(teamId = teamId, roleId = roleId)
        val updateContactBannerDisplayLimit =
            appSession.remoteConfigRepository.updateProfileBannerDisplayLimit.toInt()

        return appSession.remoteConfigRepository.updateProfileEnabled &&
            logic.shouldShowUpdateContactBanner(
                hasTapped = hasTappedUpdateContactBanner,
                bannerDisplayCount = updateContactBannerShownCount,
                bannerDisplayLimit = updateContactBannerDisplayLimit
            )
    }

    fun setUpdateContactBannerShown() {
        if (!areTeamSessionRepositoriesInitialized("setUpdateContactBannerShown()")) {
            return
        }

        // Each call adds one to the count for this team and role, the count that
        // shouldShowUpdateContactBanner compares against the limit.
        appPrefs.incrementUpdateContactBannerShownCount(teamId = teamId, roleId = roleId)
    }

    fun shouldShowDonateForPremiumDialog(): Boolean {
        return appSession.remoteConfigRepository.nonOwnerPayEnabled
    }

    /**
     * The experience is recorded on the IO dispatcher before the feed is force-refreshed, so the
     * refreshed cards are fetched after the record call has returned.
     */
    fun recordExperienceAndFetchHoyleFeed(link: String) {
        if (!areTeamSessionRepositoriesInitialized("recordExperienceAndFetchHoyleFeed()")) {
            return
        }

        viewModelScope.load {
            recordExperience(link)
            teamRepo.hoyleCardsResource.forceRefresh()
        }
    }

    /**
     * Returns true only when a team is selected, the current role can manage the team, the age
     * group or skill level is blank, the remote flag is on and the threshold has been reached. For
     * example, an age group of "U10" with a blank skill level moves on to the flag check, while
     * two non-blank values return false at once.
     */
    fun shouldShowAgeAndLevelSheet(): Boolean {
        if (appSession.hasSelectedTeam() && currentRoleLiveData.value?.canManageTeam == true) {
            if (!teamPrefsLiveData.value?.ageGroup.isNullOrBlank() &&
                !teamPrefsLiveData.value?.skillLevel.isNullOrBlank()
            ) {
                return false
            }
            if (appSession.remoteConfigRepository.ageAndLevelRosterAddEnabled &&
                ageAndLevelRosterThresholdReached
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Conversation work is cancelled before the user is cleared.
     */
    fun logOut() {
        conversationsRepository.cancelAll()
        appSession.clearUser()
    }

    fun isLoggedIn() = appSession.isLoggedIn()

    /**
     * When the repositories are not set, onComplete is called right away on the caller's thread
     * with an IllegalStateException, and no request is made.
     */
    fun leaveTeam(onComplete: (Throwable?) -> Unit) {
        if (!areTeamSessionRepositoriesInitialized("leaveTeam()")) {
            onComplete(IllegalStateException("Cannot leave team: no active team session"))
            return
        }

        // The leave runs on an IO thread; onComplete is handed back to the main thread, where the drawer
        // navigates or shows its toast (a toast needs a looper thread).
        viewModelScope.launch(Dispatchers.IO) {
            leaveTeamCatching { error -> viewModelScope.launch(Dispatchers.Main) { onComplete(error) } }
        }
    }

    /**
     * Any failure is logged, and onComplete runs on an IO thread whether the request succeeds or
     * fails, with the failure or null.
     */
    fun cancelDeleteAccountRequest(onComplete: (Throwable?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                userRepo.cancelAccountDeletionRequest()

                // The status is fetched again after the cancel, so the container's
                // deleteAccountStatus updates; postValue is used because this runs on an IO
                // thread.
                accountDeletionRequestLiveData.postValue(userRepo.accountDeletionRequestStatus())
            }.onFailure {
                Timber.e(it, "Error cancelling account deletion request")
            }.also { onComplete(it.exceptionOrNull()) }
        }
    }

    /**
     * Returns false when the team is not loaded. For example, five app opens, a tooltip not yet
     * shown, a last Discover view fifteen days ago and a listed sport give true, while the same
     * values with a view ten days ago give false because the fourteen-day gap has not passed.
     */
    private fun shouldShowDiscoverContentTooltip(): Boolean {
        // Only show from the 4th app open on
        val launchedDiscoverOnSupportedSport = teamLiveData.value?.sportId?.let { sportId ->
            appPrefs.appForegroundCount >= MIN_APP_OPEN_COUNT_FOR_DISCOVER_CONTENT_TOOLTIP &&
                    !appPrefs.hasShownDiscoverContentTooltip &&
                    System.currentTimeMillis() - appPrefs.lastDiscoverContentScreenViewMillis > MIN_TIME_BETWEEN_DISCOVER_CONTENT_SCREEN_VIEW_MILLIS &&
                    isContentAvailableForSport(sportId)
        } ?: false

        return launchedDiscoverOnSupportedSport
    }

    fun shouldShowArchiveChatTooltip(): Boolean {
        val showArchiveChatTooltip = !appPrefs.hasShownArchiveChatTooltip &&
                appSession.remoteConfigRepository.archiveChatTooltipEnabled

        return showArchiveChatTooltip
    }

    /**
     * Only the five sport ids listed here count as having content; any other id, including an
     * empty one, returns false.
     */
    private fun isContentAvailableForSport(sportId: String): Boolean {
        return sportId == "1" ||
                sportId == "5" ||
                sportId == "2" ||
                sportId == "4" ||
                sportId == "10"
    }

    fun setDiscoverContentTooltipShown() {
        appPrefs.hasShownDiscoverContentTooltip = true
    }

    /**
     * isInitialized is true only once each LiveData has held a value, so nothing is pushed before
     * the state sources have produced their first states.
     */
    fun setFragmentVisible() {
        isFragmentVisible = true

        // We are only resending data when view is shown or hidden.
        if (overviewViewStateLiveData.isInitialized && scheduleListViewStateLiveData.isInitialized) {
            overviewViewStateLiveData.value = createOverviewState()
            scheduleListViewStateLiveData.value = createScheduleListViewState()
        }
    }

    fun setFragmentHidden() {
        isFragmentVisible = false

        // We are only resending data when view is shown or hidden.
        if (overviewViewStateLiveData.isInitialized && scheduleListViewStateLiveData.isInitialized) {
            overviewViewStateLiveData.value = createOverviewState()
            scheduleListViewStateLiveData.value = createScheduleListViewState()
        }
    }

    fun isRoktEnabled(): Boolean {
        return appSession.remoteConfigRepository.roktEnabled
    }

    fun getRoktItemTitle(): String {
        return appSession.remoteConfigRepository.roktItemTitle
    }

    fun getRoktBadgeTitle(): String {
        return appSession.remoteConfigRepository.roktBadgeTitle
    }

    /**
     * Marks the overview as loading invoice data, then fetches the team's deposit accounts and
     * looks only at the first one. If that account can send invoices, the new-invoice event fires;
     * if it cannot, or there is no account, the invoicing event fires. On a failed request,
     * handleCreateInvoiceError has already cleared the loading flag. Every update copies the
     * current state, so nothing changes while the overview state is still null.
     */
    fun getDepositAccountsData() {
        overviewViewStateLiveData.value = overviewViewStateLiveData.value?.copy(isLoadingCreateInvoiceData = true)

        viewModelScope.launch {
            val depositAccounts = teamsRepository.depositAccounts(teamId.toLong()).getOrElse(true) {
                handleCreateInvoiceError(it)
            }

            if (depositAccounts != null) {
                val depositAccount = depositAccounts.depositAccounts.firstOrNull()
                if (depositAccount != null) {
                    if (depositAccount.ableToSendInvoices == true)
                        overviewViewStateLiveData.value =
                            overviewViewStateLiveData.value?.copy(
                                isLoadingCreateInvoiceData = false,
                                navigateToNewInvoiceEvent = triggered
                            )
                    else
                        overviewViewStateLiveData.value =
                            overviewViewStateLiveData.value?.copy(
                                isLoadingCreateInvoiceData = false,
                                navigateToInvoicingEvent = triggered
                            )
                } else {
                    overviewViewStateLiveData.value =
                        overviewViewStateLiveData.value?.copy(
                            isLoadingCreateInvoiceData = false,
                            navigateToInvoicingEvent = triggered
                        )
                }
            }
        }
    }

    /**
     * Marking the event as consumed keeps a navigation that has already run from firing again when
     * the state is observed anew.
     */
    fun consumeNavigateToNewInvoice() {
        overviewViewStateLiveData.value = overviewViewStateLiveData.value?.copy(navigateToNewInvoiceEvent = consumed)
    }

    fun consumeNavigateToInvoicing() {
        overviewViewStateLiveData.value = overviewViewStateLiveData.value?.copy(navigateToInvoicingEvent = consumed)
    }

    fun consumeNewInvoiceError() {
        overviewViewStateLiveData.value = overviewViewStateLiveData.value?.copy(displayNewInvoiceError = consumed)
    }

    // Popup-State-Machine

    fun triggerTeamSelectedPaywallEvent(
        sportId: String,
        shouldShowAds: Boolean,
        canViewPremiumContent: Boolean,
        divisionRootId: String?,
        orgId: String?
    ) {
        paywallManager.registerEvent(
            event = PaywallManager.Events.TeamSelected(
                sportId = sportId,
                shouldShowAds = shouldShowAds,
                canViewPremiumContent = canViewPremiumContent,
                divisionRootId = divisionRootId,
                orgId = orgId
            )
        ) {
            moveToNotificationPermissionCheck()
        }
    }

    /**
     * Tracked per team, unlike the permission prompt below, which is tracked once for the whole
     * app.
     */
    fun hasShownNotificationPermissionRationale() =
        appPrefs.hasShownNotificationPermissionRationale(teamId)

    fun setNotificationPermissionRationaleShown() {
        appPrefs.setNotificationPermissionRationaleShown(teamId)
    }

    fun hasPromptedPushNotificationPermission() = appPrefs.hasPromptedPushNotificationPermission()

    fun setHasPromptedNotificationPermission() {
        appPrefs.setHasPromptedPushNotificationPermission(true)
    }

    /**
     * Acts only when the result intent has a conversation id and an end date above zero; a zero or
     * negative end date is ignored. A failed mute triggers a snackbar event carrying the
     * conversation id, while a successful one leaves the messages state unchanged.
     */
    fun muteConversation(intentData: Intent?) {
        MuteOptionScreenResult.getConversationIdFromIntent(intentData)?.let { id ->
            val endDateInMillis = MuteOptionScreenResult.getEndDateInMillisFromIntent(intentData)

            if (endDateInMillis > 0) {
                viewModelScope.launch {
                    val result = conversationsRepository.muteConversation(
                        conversationId = id,
                        endDateInMillis = endDateInMillis
                    )
                    if (!result.isSuccessful) {
                        teamMessagesStateLiveData.value =
                            teamMessagesStateLiveData.value?.copy(
                                showConversationActionSnackbarEvent =
                                    triggered(
                                        ConversationActionSnackbarData(
                                            ConversationActionSnackbarData.ResultType.MUTE_FAILURE,
                                            id
                                        )
                                    )
                            )
                    }
                }
            }
        }
    }

    fun getTeamConversationId() = conversationsRepository.getLocalTeamConversationId()

    fun getDiscoverTooltipTitle(): String {
        return appSession.remoteConfigRepository.discoverTooltipTitle
    }

    fun getDiscoverTooltipSubtitle(): String {
        return appSession.remoteConfigRepository.discoverTooltipSubtitle
    }

    fun getDiscoverTooltipCta(): String {
        return appSession.remoteConfigRepository.discoverTooltipCta
    }

    /**
     * Refreshes past and upcoming events in parallel; with forceRefresh false it does nothing.
     */
    private suspend fun getAllEvents(forceRefresh: Boolean = false) {
        coroutineScope {
            listOf(
                async { if (forceRefresh) pastEventsResource.forceRefresh(false) },
                async { if (forceRefresh) upcomingEventsResource.forceRefresh(false) },
            ).awaitAll()
        }
    }

    /**
     * Gathers the event ids from the first successful past and upcoming loads into a set, so
     * shared ids are counted once; for example, past a,b and upcoming b,c give a,b,c. Any failure
     * there yields an empty id list. It then fetches this member's availabilities for those ids. A
     * null result changes nothing, and the in-progress marker stays set. The assignments use
     * setValue, so this must resume on the main thread.
     */
    internal suspend fun getMemberAvailabilities(forceRefresh: Boolean = false) {
        val eventIds =
            runCatching {
                (this.pastEventsResource.firstSuccessData().map { it.id } +
                    this.upcomingEventsResource.firstSuccessData().map { it.id }).toSet()
            }.getOrDefault(
                emptyList(),
            )

        val availabilities =
            eventRepo
                .memberAvailabilitiesResource(eventIds.toList(), memberId)
                .firstSuccessOrNullData(forceRefresh)

        availabilities?.let { availabilityList ->
            memberAvailabilitiesLiveData.value = availabilityList
            availabilityProgressLiveData.value = null
        }
    }

    internal suspend fun getOwnerEmailAddresses(forceRefresh: Boolean = false) {
        // The previous owner source is removed first, so the roster state keeps at most one
        // owner-email source even when this runs many times.
        ownerEmailAddressesLiveData?.let {
            teamRosterStateLiveData.removeSource(it)
        }

        // The owner is looked up in the members loaded so far; if none is marked as owner, the
        // blank id skips the rest.
        val memberId = membersLiveData.value?.find { it.isOwner }?.id ?: ""

        if (memberId.isNotBlank()) {
            ownerEmailAddressesResource =
                memberRepo.contactEmailAddressesForMemberResource(memberId)

            val emailAddressesLiveData =
                ownerEmailAddressesResource.flow.resourceDataLiveData(loadingContext)
            ownerEmailAddressesLiveData = emailAddressesLiveData

            // addSource is a main-thread call, and each new owner LiveData rebuilds the roster
            // state when it emits.
            teamRosterStateLiveData.addSource(emailAddressesLiveData) {
                teamRosterStateLiveData.value = createTeamRosterState()
            }

            if (forceRefresh) {
                ownerEmailAddressesResource.forceRefresh(false)
            }
        }
    }

    private suspend fun recordExperience(link: String) {
        withContext(Dispatchers.IO) {
            snapiRepo.recordExperience(link)
        }
    }

    /**
     * For example, the "Past" filter keeps only past events that have ended, and "Upcoming Games"
     * keeps only upcoming games that have not ended. Any other filter, or events not yet loaded,
     * gives an empty list.
     */
    private fun getFilteredEvents(): List<Event> {
        return when (scheduleFilterLiveData.value) {
            "Upcoming" -> upcomingEventsLiveData.value?.filter { !it.isEnded }
            "Past" -> pastEventsLiveData.value?.filter { it.isEnded }
            "Upcoming Games" -> upcomingEventsLiveData.value?.filter { it.isGame && !it.isEnded }
            else -> null
        } ?: emptyList()
    }

    /**
     * Starts the popup state machine with the paywall check for the selected team.
     */
    private fun kickOffPopupStateMachine() {
        // Any of these being null returns early and leaves the popup state at Init, so the next
        // container rebuild tries again.
        val sportId = teamLiveData.value?.sportId ?: return
        val shouldShowAds = adContextLiveData.value?.canDisplayAds()
            ?: return
        val canViewPremiumContent = teamDetailsLiveData.value?.userTeamCapabilities?.contains(
            UserTeamCapability.VIEW_PREMIUM_CONTENT
        ) ?: return

        popupStateLiveData.value = PopupState.TeamSelectedPaywall(
            sportId = sportId,
            shouldShowAds = shouldShowAds,
            canViewPremiumContent = canViewPremiumContent,
            divisionRootId = teamLiveData.value?.divisionRootId?.takeIfNotNullOrBlank(),
            orgId = teamDetailsLiveData.value?.analytics?.orgId
        )
    }

    /**
     * Reached only through the paywall callback in triggerTeamSelectedPaywallEvent; the public
     * methods below then move the machine to its later states.
     */
    private fun moveToNotificationPermissionCheck() {
        popupStateLiveData.value = PopupState.NotificationPermissionCheck
    }

    fun moveToNotificationPermissionRationalePopupState() {
        popupStateLiveData.value = PopupState.NotificationPermissionRationale
    }

    fun moveToNotificationPermissionDialogPopupState() {
        popupStateLiveData.value = PopupState.NotificationPermissionDialog
    }

    fun moveToNotificationPermissionSnackbarPopupState() {
        popupStateLiveData.value = PopupState.NotificationPermissionSnackbar
    }

    fun moveToDonePopupState() {
        popupStateLiveData.value = PopupState.Done
    }

    /**
     * identifyTeam is evaluated first, so paywall attributes and the analytics identify call are
     * sent on every rebuild once the team data is ready, even after the popup machine has left
     * Init.
     */
    private fun createContainerState(): ContainerState {
        if (identifyTeam() && popupStateLiveData.value == PopupState.Init) {
            kickOffPopupStateMachine()
        }

        return ContainerState(
            teamName = teamLiveData.value?.name,
            rosterBadge = if (shouldShowUpdateContactBadge()) "" else null,
            messagesBadge = messageDataLiveData.value?.let { messageData ->
                AppBadgeDisplay.getUnreadCountForTeamToShowInTabIcon(
                    badgingCache, messageData, teamId, roleId
                ).takeIf { it > 0 }?.toString()
            },
            userFirstName = userLiveData.value?.firstName,
            userLastName = userLiveData.value?.lastName,
            userImageUrl = membersLiveData.value?.find { it.id == memberId }?.thumbnailLink,
            teamRoles = teamRolesLiveData.value?.distinctBy { it.parentId }
                ?.filter { teamRole ->
                    teamRole.canAccessTeam(
                        teamId,
                        listOfNotNull(teamLiveData.value?.divisionId)
                    )
                }.orEmpty(),
            canLeaveTeam = currentRoleLiveData.value?.let { teamRole ->
                !(teamRole.isOwner)
            } ?: false,
            deleteAccountStatus = accountDeletionRequestLiveData.value?.status
                ?: AccountDeletionRequest.DeleteRequestStatus.NO_REQUEST_DATA,
            title = teamLiveData.value?.name,
            userEmail = userLiveData.value?.email,
            shouldShowDiscoverTooltip = shouldShowDiscoverContentTooltip(),
            shouldShowArchiveChatTooltip = shouldShowArchiveChatTooltip(),
            isTeamOrSeasonRetired = when {
                teamLiveData.value?.isRetired == true -> true
                teamLiveData.value?.isArchivedSeason == true -> true
                else -> false
            }
        )
    }

    /**
     * Returns tooltip data only when the remote title, subtitle and call to action are all
     * non-blank; otherwise it returns null.
     */
    fun getDiscoverTooltipData(): ContainerState.TooltipData? {
        val title = getDiscoverTooltipTitle()
        val subtitle = getDiscoverTooltipSubtitle()
        val cta = getDiscoverTooltipCta()

        return if (
            title.isNotBlank() &&
            subtitle.isNotBlank() &&
            cta.isNotBlank()
        ) {
            ContainerState.TooltipData(title, subtitle, cta)
        } else {
            null
        }
    }

    /**
     * These three forward chat events to the session's Sentry chat tracker; endChatSession reports
     * the session and clears it.
     */
    fun reportChatEntryPoint(chatEntryPoint: ChatEntryPoint) {
        appSession.sentryChatSessionTracker.reportChatEntryPoint(chatEntryPoint)
    }

    fun reportSentryChatEvent(sentryChatEvent: SentryChatEvent) {
        appSession.sentryChatSessionTracker.reportChatEvent(sentryChatEvent)
    }

    fun endChatSession() {
        appSession.sentryChatSessionTracker.reportSessionAndClear(SentryChatClearReason.NavigatedAwayFromMessages)
    }

    /**
     * Builds the state of the Overview tab.
     */
    private fun createOverviewState(): OverviewViewState {
        // The sport is matched through the team's sportId and the member through memberId, so both
        // stay null until the team and members have loaded.
        return OverviewViewState.create(
            user = userLiveData.value,
            role = currentRoleLiveData.value,
            availabilities = memberAvailabilitiesLiveData.value,
            hoyle = hoyleCardsLiveData.value,
            team = teamLiveData.value,
            plan = planLiveData.value,
            prefs = teamPrefsLiveData.value,
            sport = sportsLiveData.value?.find { it.id == teamLiveData.value?.sportId },
            member = membersLiveData.value?.find { it.id == memberId },
            adContext = adContextLiveData.value,
            isFragmentVisible = isFragmentVisible,
            isStripeOnboardingEnabled = appSession.remoteConfigRepository.stripeOnboardingEnabled
        )
    }

    /**
     * Reads every source's current value. The banner flag comes straight from the prefs getter,
     * not from the LiveData that only triggers the rebuild.
     */
    private fun createScheduleListViewState(): ScheduleListViewState {
        val scheduleFilter: String? = scheduleFilterLiveData.value
        val eventIdForShowingAvailabilitySelector: String? =
            availabilitySelectorEventIdLiveData.value
        val events: List<Event> = getFilteredEvents()
        val memberAvailabilities: List<Availability>? = memberAvailabilitiesLiveData.value
        val user: User? = userLiveData.value
        val member: Member? = membersLiveData.value?.find { it.id == memberId }
        val team: Team? = teamLiveData.value
        val requestingTeamRole: TeamRole? = currentRoleLiveData.value
        val plan: Plan? = planLiveData.value
        val teamPrefs: TeamsPreference? = teamPrefsLiveData.value
        val sport: Sport? = sportsLiveData.value?.find { it.id == teamLiveData.value?.sportId }
        val adContext: AdContext? = adContextLiveData.value

        return ScheduleListViewState.create(
            isFragmentVisible = isFragmentVisible,
            scheduleTabFilter = scheduleFilter,
            availabilityRowEventId = eventIdForShowingAvailabilitySelector,
            events = events,
            availabilities = memberAvailabilities,
            user = user,
            member = member,
            team = team,
            role = requestingTeamRole,
            plan = plan,
            prefs = teamPrefs,
            sport = sport,
            adContext = adContext,
            availabilityInProgressEventId = availabilityProgressLiveData.value,
            hasDismissedSchedulePushNotificationBanner = appPrefs.hasDismissedSchedulePushNotificationBanner()
        )
    }

    /**
     * Creates [TeamRosterState] object.
     * @return the freshly populated [TeamRosterState]
     */
    private fun createTeamRosterState(): TeamRosterState {
        // -1 stands for no selected menu item.
        val selectedMenuItemId = selectedMenuItemLiveData.value ?: -1
        val teamRosterFilter = membersFilterLiveData.value
        val memberSearchQuery = memberSearchQueryLiveData.value
        val userInitials = userLiveData.value?.initials
        val team = teamLiveData.value
        val teamPrefs = teamPrefsLiveData.value
        val sport = sportsLiveData.value?.find { it.id == teamLiveData.value?.sportId }
        val requestingTeamRole = currentRoleLiveData.value
        val members = membersLiveData.value
        val ownerEmailAddresses = ownerEmailAddressesLiveData?.value
        val adContext = adContextLiveData.value

        return TeamRosterState.create(
            selectedMenuItem = selectedMenuItemId,
            memberTabFilter = teamRosterFilter,
            memberSearchQuery = memberSearchQuery,
            userInitials = userInitials,
            team = team,
            prefs = teamPrefs,
            sport = sport,
            role = requestingTeamRole,
            members = members,
            ownerEmailAddresses = ownerEmailAddresses,
            adContext = adContext,
            shouldRefreshAds = isRefreshingData
        )
    }

    /**
     * Returns HasData only when role, members and team are all present; any null gives NoData.
     */
    private fun createCurrentRoleMembersState(): CurrentRoleMembersTeamState {
        val requestingTeamRole = currentRoleLiveData.value
        val members = membersLiveData.value
        val team = teamLiveData.value

        return if (requestingTeamRole != null && members != null && team != null) {
            CurrentRoleMembersTeamState.HasData(
                currentRole = requestingTeamRole,
                members = members,
                team = team
            )
        } else {
            CurrentRoleMembersTeamState.NoData
        }
    }

    /**
     * Sends the selected team's attributes to the paywall and analytics.
     * @return whether the selected team could be identified.
     */
    private fun identifyTeam(): Boolean {
        // Each of the four required values returns false before any attribute is set, so the
        // paywall never gets a partial set of attributes from this call.
        val lastUserUuid = appPrefs.lastUserUuid ?: return false
        val currentRole = currentRoleLiveData.value ?: return false
        val team = teamLiveData.value ?: return false
        val teamDetails = teamDetailsLiveData.value ?: return false

        paywallManager.setUserAttribute(
            PaywallManager.UserAttributeKey.SelectedTeamIsOwnerManager,
            currentRole.isManagerOrOwner
        )
        paywallManager.setUserAttribute(
            PaywallManager.UserAttributeKey.SelectedTeamSportId,
            team.sportId
        )
        paywallManager.setUserAttribute(
            PaywallManager.UserAttributeKey.SelectedTeamCanViewPremiumContent,
            teamDetails.userTeamCapabilities.contains(UserTeamCapability.VIEW_PREMIUM_CONTENT)
        )
        paywallManager.setUserAttribute(
            PaywallManager.UserAttributeKey.SelectedTeamDivisionRootId,
            teamLiveData.value?.divisionRootId
        )
        paywallManager.setUserAttribute(
            PaywallManager.UserAttributeKey.SelectedTeamOrgId,
            teamDetailsLiveData.value?.analytics?.orgId
        )

        // Text fields the team does not have are sent as "none". selectedTeamId becomes null if
        // teamId is not numeric.
        cyraTiaAnalytics.identify(
            lastUserUuid,
            Identify(
                selectedTeamActiveRole = TeamRole.RoleType.fromTeamRole(currentRole).analyticsName,
                selectedTeamAgeGroup = teamPrefsLiveData.value?.ageGroup ?: "none",
                selectedTeamDivisionRootId = team.divisionRootId.takeIfNotNullOrBlank() ?: "none",
                selectedTeamId = teamId.toIntOrNull(),
                selectedTeamInferredContentAge = teamDetails.analytics.inferredContentAge,
                selectedTeamIsAdEligible = adContextLiveData.value?.canDisplayAds(),
                selectedTeamIsPaid = planLiveData.value?.isPaidPlan,
                selectedTeamOrgId = teamDetails.analytics.orgId ?: "none",
                selectedTeamSport = sportsLiveData.value?.find { it.id == team.sportId }?.name
                    ?: "none",
            )
        )
        return true
    }

    /**
     * Sorts the cards by ascending rankOrder and sends all their ids, their count and up to eleven
     * detailed slots. Slots past the end are null; for example, three cards fill slots 0 to 2 and
     * leave 3 to 10 null.
     */
    private fun trackHomeScreenLoaded(items: List<HoyleObject>) {
        val mostInteresting =
            items.sortedBy { it.rankOrder }

        // Arguments follow the event's parameter order: items 0, 1, 10, then 2 through 9
        val event = SampledHomeScreenLoaded(
            mostInteresting.map { it.id }.toTypedArray(),
            mostInteresting.size,
            mostInteresting.getOrNull(0)?.id,
            mostInteresting.getOrNull(0)?.title,
            mostInteresting.getOrNull(0)?.type,
            mostInteresting.getOrNull(1)?.id,
            mostInteresting.getOrNull(1)?.title,
            mostInteresting.getOrNull(1)?.type,
            mostInteresting.getOrNull(10)?.id,
            mostInteresting.getOrNull(10)?.title,
            mostInteresting.getOrNull(10)?.type,
            mostInteresting.getOrNull(2)?.id,
            mostInteresting.getOrNull(2)?.title,
            mostInteresting.getOrNull(2)?.type,
            mostInteresting.getOrNull(3)?.id,
            mostInteresting.getOrNull(3)?.title,
            mostInteresting.getOrNull(3)?.type,
            mostInteresting.getOrNull(4)?.id,
            mostInteresting.getOrNull(4)?.title,
            mostInteresting.getOrNull(4)?.type,
            mostInteresting.getOrNull(5)?.id,
            mostInteresting.getOrNull(5)?.title,
            mostInteresting.getOrNull(5)?.type,
            mostInteresting.getOrNull(6)?.id,
            mostInteresting.getOrNull(6)?.title,
            mostInteresting.getOrNull(6)?.type,
            mostInteresting.getOrNull(7)?.id,
            mostInteresting.getOrNull(7)?.title,
            mostInteresting.getOrNull(7)?.type,
            mostInteresting.getOrNull(8)?.id,
            mostInteresting.getOrNull(8)?.title,
            mostInteresting.getOrNull(8)?.type,
            mostInteresting.getOrNull(9)?.id,
            mostInteresting.getOrNull(9)?.title,
            mostInteresting.getOrNull(9)?.type
        )

        cyraTiaAnalytics.track(
            event,
            EventOptions().apply {
                // The insert id is built from the event type, the last user uuid (empty when there
                // is none) and teamId. Amplitude drops events that share an insert id, which
                // limits how often this event is recorded.
                insertId = AnalyticsUtils.getSampledInsertId(
                    event.eventType,
                    appSession.appPrefs.lastUserUuid ?: "",
                    teamId
                )
            }
        )
    }

    fun setPreselectedDiscoverTab(preselectedDiscoverTab: String?) {
        _preselectedDiscoverTabIdLiveData.value = preselectedDiscoverTab
    }

    /**
     * Writes null when the fetch returns nothing or no update is relevant, which clears an
     * incident shown earlier.
     */
    internal fun checkIncidentStatus() {
        viewModelScope.launch {
            incidentUpdateLiveData.value =
                incidentStatusApi.fetchIncidentStatus()?.latestIncidentUpdateIfRelevant
        }
    }

    /**
     * Logs the failure when there is one, then clears the loading flag and triggers the invoice
     * error event on the current overview state.
     */
    private fun handleCreateInvoiceError(throwable: Throwable?) {
        throwable?.let { Lumberjack().log(it.message, it, "TeamViewModel") }
        overviewViewStateLiveData.value =
            overviewViewStateLiveData.value?.copy(isLoadingCreateInvoiceData = false, displayNewInvoiceError = triggered)
    }

    fun dismissSchedulePNBanner() {
        appPrefs.setHasDismissedSchedulePushNotificationBanner(true)
    }

    override fun onCleared() {
        // Cancels the shared loading context, which stops the LiveData and loads created with it
        // before the ViewModel is cleared.
        loadingContext.cancel()

        super.onCleared()
    }

    companion object {
        /**
         * Fourteen days, which is 1,209,600,000 ms, must pass after the last Discover screen view
         * before the tooltip can show again.
         */
        private val MIN_TIME_BETWEEN_DISCOVER_CONTENT_SCREEN_VIEW_MILLIS = TimeUnit.DAYS.toMillis(14L)
        private const val MIN_APP_OPEN_COUNT_FOR_DISCOVER_CONTENT_TOOLTIP = 4
    }
}
