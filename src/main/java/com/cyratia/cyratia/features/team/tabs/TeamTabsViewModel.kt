/*
 * Drives a team screen with five tabs, which loadTabData numbers 0 to 4 as overview, schedule,
 * roster, messages and overflow. initialize and onNewTeamSession run the same three steps in
 * order: setupDataSources binds mediator fields to the repositories of the current team session,
 * setupStateSources wires each tab's view-state LiveData to those mediators, and loadAllData
 * starts the loads that fill them. Conversations are collected separately, in a job that
 * startObservingConversations opens and stopObservingConversations cancels. The remaining methods
 * refresh one tab, record user choices into LiveData or preferences, or answer show-or-hide
 * questions from loaded values, app settings and stored flags. Shared state such as teamId,
 * allEventIds and the conversation list is written along these paths and read whenever a state is
 * rebuilt.
 */
package com.cyratia.cyratia.features.team.tabs

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.api.models.Plans
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.MessageRepository
import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TrialConversionRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.data.repository.livedata.AdContextMediatorLiveData
import com.cyratia.core.data.repository.livedata.AlertsMediatorLiveData
import com.cyratia.core.data.repository.livedata.AvailabilitiesMediatorLiveData
import com.cyratia.core.data.repository.livedata.BatchInvoicesMediatorLiveData
import com.cyratia.core.data.repository.livedata.CurrentRoleMediatorLiveData
import com.cyratia.core.data.repository.livedata.CurrentUserMediatorLiveData
import com.cyratia.core.data.repository.livedata.EmailsMediatorLiveData
import com.cyratia.core.data.repository.livedata.ForumPostsMediatorLiveData
import com.cyratia.core.data.repository.livedata.ForumTopicsMediatorLiveData
import com.cyratia.core.data.repository.livedata.GrantedWepayAccountsMediatorLiveData
import com.cyratia.core.data.repository.livedata.HoyleCardsMediatorLiveData
import com.cyratia.core.data.repository.livedata.MembersMediatorLiveData
import com.cyratia.core.data.repository.livedata.OwnerEmailAddressesLiveData
import com.cyratia.core.data.repository.livedata.PartnersPreferencesMediatorLiveData
import com.cyratia.core.data.repository.livedata.PastEventsMediatorLiveData
import com.cyratia.core.data.repository.livedata.SportsMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamErrorMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamPlanMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamPreferencesMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamResultMediatorLiveData
import com.cyratia.cyratia.core.data.repository.livedata.TeamRolesMediatorLiveData
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.core.data.repository.livedata.TeamSportMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamUserNamesMediatorLiveData
import com.cyratia.core.data.repository.livedata.TeamsMediatorLiveData
import com.cyratia.core.data.repository.livedata.UpcomingEventsMediatorLiveData
import com.cyratia.core.data.repository.livedata.UpcomingGamesMediatorLiveData
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.core.models.AvailabilityStatus
import com.cyratia.core.models.PushMessage
import com.cyratia.core.models.PushNotificationType
import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Event
import com.cyratia.core.services.data.DataServiceFactory
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.TeamSession
import com.cyratia.core.surfingpandas.SurfingPandaViewModel
import com.cyratia.cyratia.core.utils.isToday
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.analytics.sentry.chat.ObserveConversationsSource
import com.cyratia.cyratia.base.session.ActiveTeamSession
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationResult
import com.cyratia.cyratia.features.messaging.model.ConversationResults
import com.cyratia.cyratia.features.messaging.model.FirebaseErrorResult
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerData
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerMediatorLiveData
import com.cyratia.cyratia.features.team.tabs.states.FabState
import com.cyratia.cyratia.features.team.tabs.states.MemberListViewState
import com.cyratia.cyratia.features.team.tabs.states.MessageListViewState
import com.cyratia.cyratia.features.team.tabs.states.OverflowViewState
import com.cyratia.cyratia.features.team.tabs.states.OverviewViewState
import com.cyratia.cyratia.features.team.tabs.states.ScheduleListViewState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

/**
 * Team-scoped repositories such as snapiRepo and teamRepo are not injected; they are reached
 * through appSession when used, so they follow whichever team session is current.
 */
class TeamTabsViewModel @Inject constructor(
    internal val appSession: AppSession,
    internal val conversationsRepository: ConversationsRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    private val badgingCache: BadgingCache,
    private val appSettingsRepository: AppSettingsRepository,
    private val trialConversionRepository: TrialConversionRepository
): SurfingPandaViewModel() {
    /**
     * The legacy getter compares this cache's teamSession by identity (===), so even an equal but
     * distinct team session object causes a new LegacyTeamRepositories to be built and stored
     * here.
     */
    private var legacyRepositories: LegacyTeamRepositories? = null
    // Built once per team session, so the LiveData bound in setupDataSources and the loads below
    // use the same repositories.
    private val legacy: LegacyTeamRepositories
        get() = appSession.userSession().teamSession().let { teamSession ->
            legacyRepositories?.takeIf { it.teamSession === teamSession }
                ?: LegacyTeamRepositories(teamSession).also { legacyRepositories = it }
        }

    /**
     * These getters go through legacy on every access, so a read before a team switch and a read
     * after it return repositories from different sessions.
     */
    internal val snapiRepo: SnapiRepository
        get() = legacy.snapiRepository
    internal val userRepo: UserRepository
        get() = legacy.userRepository
    internal val teamRepo: TeamRepository
        get() = legacy.teamRepository
    internal val eventRepo: EventRepository
        get() = legacy.eventRepository
    internal val memberRepo: MemberRepository
        get() = legacy.memberRepository
    internal val messageRepo: MessageRepository
        get() = legacy.messageRepository
    /**
     * Unlike the repositories above, this is read straight from the team session on each access
     * rather than from the cached legacy bundle.
     */
    internal val firebaseAuthRepo: FirebaseAuthRepository
        get() = appSession.userSession().teamSession().firebaseAuthRepository

    /**
     * Assigned in initialize and in onNewTeamSession from the team session; as lateinit
     * properties, reading them before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var teamId: String
    internal lateinit var roleId: String
    private lateinit var memberId: String

    /**
     * teamConversation holds the single team-wide conversation; conversations holds the direct
     * conversations and is only mutated in place, while each emission to conversationsLiveData is
     * a fresh copy of it.
     */
    private var teamConversation: Conversation? = null
    private val conversations = mutableListOf<Conversation>()
    /**
     * Both conversation collectors run as part of this job, and onNewTeamSession reads its
     * cancelled state to decide whether to restart observation.
     */
    private var conversationCollectionJob: Job? = null

    /**
     * Set to true by loadTabData; the member list, message list and overflow state builders read
     * it directly instead of through a LiveData source.
     */
    var isRefreshingData = false

    /**
     * Job of the most recent loadAllData run; refreshScheduleData does nothing until this job has
     * completed.
     */
    private var initialLoadAllJob: Job? = null

    /**
     * The role, trial-window, banner-limit and other-team decisions made by the query methods
     * below are delegated to this object.
     */
    override val logic = TeamTabsLogic()

    /**
     * One view state per tab, plus the floating action button state; each one is rebuilt by a
     * block registered in setupStateSources.
     */
    val fabStateLiveData = ClearableMediatorLiveData<FabState>()
    val overviewViewStateLiveData = ClearableMediatorLiveData<OverviewViewState>()
    val scheduleListViewStateLiveData = ClearableMediatorLiveData<ScheduleListViewState>()
    val memberListViewStateLiveData = ClearableMediatorLiveData<MemberListViewState>()
    val messageListViewStateLiveData = ClearableMediatorLiveData<MessageListViewState>()
    val overflowViewStateLiveData = ClearableMediatorLiveData<OverflowViewState>()

    /**
     * Holds the tab index, following loadTabData: 0 overview, 1 schedule, 2 roster, 3 messages, 4
     * overflow. initialize may preset it from a push notification type.
     */
    val selectedTabLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts at "Upcoming"; getFilteredEvents also recognises "Upcoming Games" and "Past", and it
     * yields no events for any other value.
     */
    val scheduleFilterLiveData = MutableLiveData<String>("Upcoming")
    /**
     * Fed in setupDataSources from the active teams resource and from teamRolesLiveData.
     */
    val notificationSchedulerLiveData = NotificationSchedulerMediatorLiveData()

    /**
     * These mediators are bound to repository LiveData in setupDataSources. A new team session
     * rebinds them without replacing the objects, so observers that the view has already attached
     * stay attached.
     */
    internal val userLiveData = CurrentUserMediatorLiveData()
    internal val activeTeamsLiveData = TeamsMediatorLiveData()
    val teamLiveData = TeamMediatorLiveData()
    val teamErrorLiveData = TeamErrorMediatorLiveData()
    val teamPreferencesLiveData = TeamPreferencesMediatorLiveData()
    internal val currentRoleLiveData = CurrentRoleMediatorLiveData()
    val messageDataLiveData = ClearableMediatorLiveData<List<MessageData>>()
    internal val adContextLiveData = AdContextMediatorLiveData()
    val planLiveData = TeamPlanMediatorLiveData()
    private val sportsLiveData = SportsMediatorLiveData()
    private val teamSportLiveData = TeamSportMediatorLiveData()
    private val batchInvoicesLiveData = BatchInvoicesMediatorLiveData()
    private val grantedWepayAccountsLiveData = GrantedWepayAccountsMediatorLiveData()
    private val ownerEmailAddressesLiveData = OwnerEmailAddressesLiveData()
    private val teamResultLiveData = TeamResultMediatorLiveData()
    private val teamUserNamesLiveData = TeamUserNamesMediatorLiveData()
    private val teamRolesLiveData = TeamRolesMediatorLiveData()

    /**
     * Plain inputs set by the view through the setters further down; they feed the view-state
     * mediators.
     */
    private val selectedMenuItemLiveData = MutableLiveData<Int>()
    private val memberSearchQueryLiveData = MutableLiveData<String>()
    private val hoyleCardsLiveData = HoyleCardsMediatorLiveData()
    private val availabilitySelectorEventIdLiveData = MutableLiveData<String>()
    private val upcomingEventsLiveData = UpcomingEventsMediatorLiveData()
    private val upcomingGamesLiveData = UpcomingGamesMediatorLiveData()
    private val pastEventsLiveData = PastEventsMediatorLiveData()
    private val memberAvailabilitiesLiveData = AvailabilitiesMediatorLiveData()
    private val membersLiveData = MembersMediatorLiveData()
    private val membersFilterLiveData = MutableLiveData<String>()
    private val messagesFilterLiveData = MutableLiveData<String>()
    /**
     * teamConversationLiveData and conversationsLiveData are written only by the conversation
     * collectors and by onConversationResult, never through a repository binding.
     */
    private val teamConversationLiveData = MutableLiveData<Conversation>()
    private val conversationsLiveData = MutableLiveData<List<Conversation>>()
    private val emailsLiveData = EmailsMediatorLiveData()
    private val alertsLiveData = AlertsMediatorLiveData()
    private val forumTopicsLiveData = ForumTopicsMediatorLiveData()
    private val forumPostsLiveData = ForumPostsMediatorLiveData()
    private val partnersPreferencesLiveData = PartnersPreferencesMediatorLiveData()
    private val firebaseAuthResultMediatorLiveData = ClearableMediatorLiveData<FirebaseAuthResult>()

    /**
     * launchRokt posts the attribute map it builds to this event.
     */
    val showRoktEvent: SingleLiveEvent<Map<String, String>> = SingleLiveEvent()

    /**
     * Both upcoming windows start at midnight of the day this view model was created, and the past
     * window ends at the following midnight. For a creation time of 15:30, that is 00:00 today and
     * 00:00 tomorrow.
     */
    internal var upcomingEventsStartTime: DateTime = DateTime.now().withTimeAtStartOfDay()
    internal var upcomingGamesStartTime: DateTime = DateTime.now().withTimeAtStartOfDay()
    internal var pastEventsEndTime: DateTime = DateTime.now().withTimeAtStartOfDay().plusDays(1)

    /**
     * IDs of the events from the latest getAllEvents run. setAllEventIds replaces them as a whole,
     * and they are passed to the availability lookups.
     */
    private var allEventIds: MutableList<String> = ArrayList()

    /**
     * Result of the threshold check in the latest loadTeamAndMembers call;
     * shouldShowAgeAndLevelSheet reads it.
     */
    private var ageAndLevelRosterThresholdReached: Boolean = false

    /**
     * Reads the optional args "team_id", "role_id" and "arg_role_member_id". The team session is
     * switched only when all three are present as strings; otherwise the team that is already
     * selected is kept.
     */
    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)

        val teamId = args["team_id"] as? String
        val roleId = args["role_id"] as? String
        val roleMemberId = args["arg_role_member_id"] as? String

        // Called first, before the team session can change, just as logOut calls it before
        // clearing the user.
        conversationsRepository.cancelAll()

        // Example: with team_id and role_id but no arg_role_member_id, setTeam is skipped, and the
        // IDs below come from whatever team session already exists.
        if (teamId != null && roleId != null && roleMemberId != null) {
            appSession.userSession().setTeam(teamId, roleId, roleMemberId)
        }

        // Read back from the session rather than from args, so these fields match the session
        // whether or not setTeam ran.
        this.teamId = appSession.userSession().teamSession().teamId
        this.roleId = appSession.userSession().teamSession().roleId
        this.memberId = appSession.userSession().teamSession().roleMemberId

        // A SCHEDULE push opens tab 1 and a ROSTER push opens tab 2; any other type, or no type at
        // all, leaves the tab unchanged.
        val pushNotificationType = args["arg_push_notification_type"] as? PushNotificationType
        if(pushNotificationType != null) {
            when(pushNotificationType) {
                PushNotificationType.SCHEDULE -> selectedTabLiveData.value = 1
                PushNotificationType.ROSTER -> selectedTabLiveData.value = 2
                else -> { }
            }
        }

        // With no selected team, nothing is bound or loaded here.
        if(appSession.hasSelectedTeam()) {
            setupDataSources()
            setupStateSources()
            loadAllData()
        }
    }

    /**
     * Only ActiveTeamSession switches are handled; any other TeamSession subtype is ignored, and
     * the old IDs and bindings stay in place.
     */
    fun onNewTeamSession(newTeamSession: TeamSession) {
        if(newTeamSession is ActiveTeamSession) {
            this.teamId = newTeamSession.teamId
            this.roleId = newTeamSession.roleId
            this.memberId = newTeamSession.roleMemberId
            // Conversations are only re-observed when observation was not cancelled beforehand
            val startedObservingFirebase = conversationCollectionJob?.isCancelled != true
            // Example: a null job gives null != true, which is true, so the stop is a no-op and
            // observation starts fresh after the reload. A job already cancelled by
            // stopObservingConversations gives false, so observation stays off until
            // startObservingConversations is called.
            if(startedObservingFirebase) stopObservingConversations()
            // Rebinding reuses the same mediator and state objects, which now point through legacy
            // at the repositories of the new session.
            setupDataSources()
            setupStateSources()
            loadAllData()
            if(startedObservingFirebase) startObservingConversations()
        }
    }

    /**
     * Reads teamId and roleId, so those fields must be assigned before this runs, as both callers
     * do.
     */
    private fun setupDataSources() {
        if(appSession.hasSelectedTeam()) {
            notificationSchedulerLiveData.apply {
                setSources(appSession.userSession().userRepository.activeTeamsResource.flow.resourceDataLiveData(), teamRolesLiveData)
            }
            userLiveData.setResultSource(snapiRepo.currentUserLiveData)
            sportsLiveData.setResultSource(snapiRepo.sportsResultLiveData)
            // Combines teamLiveData with sportsLiveData, both of which are bound in the lines
            // around it.
            teamSportLiveData.setResultSources(teamLiveData, sportsLiveData)
            activeTeamsLiveData.setResultSource(userRepo.activeTeamsResultLiveData)
            teamLiveData.setResultSource(teamRepo.teamResultLiveData)
            teamErrorLiveData.setResultSource(teamRepo.teamResultLiveData)
            teamPreferencesLiveData.setResultSource(teamRepo.teamPrefsResultLiveData)
            hoyleCardsLiveData.setResultSource(teamRepo.hoyleCardsLiveData)
            adContextLiveData.setResultSource(legacy.adRepository.adContextLiveData)
            planLiveData.setResultSource(teamRepo.getTeamPlansLiveData)
            teamResultLiveData.setResultSource(teamRepo.teamResultsLiveData)
            // userNamesLiveData and currentRoleLiveData are keyed by the teamId and roleId held at
            // this moment; a later change to those fields takes effect only at the next call here.
            teamUserNamesLiveData.setResultSource(userRepo.userNamesLiveData(teamId))
            currentRoleLiveData.setResultSource(roleId, userRepo.userRolesLiveData)
            teamRolesLiveData.setResultSource(appSession.userSession().userRepository.userRolesLiveData)
            // The event windows use the start and end times fixed at construction, the same values
            // that getAllEvents passes to the loads.
            upcomingEventsLiveData.setResultSource(eventRepo.upcomingEventsLiveData(upcomingEventsStartTime))
            upcomingGamesLiveData.setResultSource(eventRepo.upcomingGamesLiveData(upcomingGamesStartTime))
            pastEventsLiveData.setResultSource(eventRepo.pastEventsLiveData(pastEventsEndTime))
            batchInvoicesLiveData.setResultSource(teamRepo.batchInvoicesLiveData)
            grantedWepayAccountsLiveData.setResultSource(teamRepo.grantedWepayAccountsLiveData)
            membersLiveData.setResultSource(memberRepo.membersLiveData)
            emailsLiveData.setResultSource(messageRepo.getEmailsLiveData())
            alertsLiveData.setResultSource(messageRepo.getAlertsLiveData())
            forumTopicsLiveData.setResultSource(teamRepo.forumTopicsLiveData)
            forumPostsLiveData.setResultSource(teamRepo.forumPostsLiveData)
            // Message data and the Firebase auth result are mirrored by a block that copies the
            // source's current value into the mediator.
            val messageDataSource = appSession.userSession().userRepository.messageDataResource.flow.resourceDataLiveData()
            // Held in a val so that the block reads from the same LiveData instance it was
            // registered with.
            messageDataLiveData.setSources(messageDataSource) { messageDataLiveData.value = messageDataSource.value }
            val authResultSource = firebaseAuthRepo.authResultLiveData
            firebaseAuthResultMediatorLiveData.setSources(authResultSource) { firebaseAuthResultMediatorLiveData.value = authResultSource.value }
            partnersPreferencesLiveData.setResultSource(teamRepo.partnersPreferencesLiveData("reigning_champs"))
        }
    }

    /**
     * Each block below rebuilds one state from the current values of many fields; the sources
     * listed before a block are the ones it is registered against.
     */
    private fun setupStateSources() {
        fabStateLiveData.setSources(
            selectedTabLiveData,
            teamLiveData,
            currentRoleLiveData,
            planLiveData,
            teamPreferencesLiveData,
            teamSportLiveData,
            batchInvoicesLiveData,
            grantedWepayAccountsLiveData,
            ownerEmailAddressesLiveData,
            isLoadingLiveData()
        ) {
            // createFabState reads the selected tab, team, role, plan, preferences, sport,
            // invoices, payment accounts and owner emails; any of these may still be null while
            // loading.
            fabStateLiveData.value = createFabState()
        }

        overviewViewStateLiveData.setSources(
            currentRoleLiveData,
            memberAvailabilitiesLiveData,
            hoyleCardsLiveData,
            teamLiveData,
            planLiveData,
            adContextLiveData,
            isLoadingLiveData()
        ) {
            // The overview state also reads canShowRatingPrompt(), which is not a LiveData, so
            // setRatingPromptShown rebuilds this state by hand.
            overviewViewStateLiveData.value = createOverviewState()
        }

        scheduleListViewStateLiveData.setSources(
            upcomingEventsLiveData,
            upcomingGamesLiveData,
            pastEventsLiveData,
            memberAvailabilitiesLiveData,
            currentRoleLiveData,
            teamLiveData,
            planLiveData,
            teamPreferencesLiveData,
            teamSportLiveData,
            scheduleFilterLiveData,
            availabilitySelectorEventIdLiveData,
            isLoadingLiveData()
        ) {
            // Goes through getFilteredEvents, so a change to scheduleFilterLiveData switches
            // between the upcoming, upcoming-games and past lists.
            scheduleListViewStateLiveData.value = createScheduleListViewState()
        }

        memberListViewStateLiveData.setSources(
            currentRoleLiveData,
            teamLiveData,
            planLiveData,
            adContextLiveData,
            isLoadingLiveData(),
            membersFilterLiveData,
            memberSearchQueryLiveData,
            teamPreferencesLiveData,
            teamSportLiveData,
            membersLiveData,
            ownerEmailAddressesLiveData,
            selectedMenuItemLiveData
        ) {
            // Also reads shouldShowUpdateContactBanner() and isRefreshingData directly, so changes
            // to those appear only at the next rebuild triggered by a listed source.
            memberListViewStateLiveData.value = createMemberListViewState()
        }

        messageListViewStateLiveData.setSources(
            emailsLiveData,
            alertsLiveData,
            forumTopicsLiveData,
            forumPostsLiveData,
            membersLiveData,
            teamLiveData,
            currentRoleLiveData,
            userLiveData,
            teamUserNamesLiveData,
            teamPreferencesLiveData,
            teamConversationLiveData,
            conversationsLiveData,
            planLiveData,
            isLoadingLiveData(),
            adContextLiveData,
            messagesFilterLiveData,
            firebaseAuthResultMediatorLiveData
        ) {
            // Conversations reach this state through teamConversationLiveData and
            // conversationsLiveData; when there is no auth result yet, FirebaseAuthResult.NotReady
            // is passed.
            messageListViewStateLiveData.value = createMessageListViewState()
        }

        overflowViewStateLiveData.setSources(
            userLiveData,
            teamLiveData,
            currentRoleLiveData,
            teamRolesLiveData,
            teamResultLiveData,
            adContextLiveData,
            teamSportLiveData,
            planLiveData,
            teamPreferencesLiveData,
            partnersPreferencesLiveData,
            isLoadingLiveData()
        ) {
            // Besides the listed sources, the overflow state reads app settings and stored
            // preference flags at rebuild time.
            overflowViewStateLiveData.value = createOverflowViewState()
        }
    }

    /**
     * Restarts conversation observation when a team is selected; with no team it only logs. Both
     * paths log through Lumberjack with an Exception built from the message, with recording
     * enabled.
     */
    fun retryFirebaseAuth() {
        val logMessage: String =
            if (appSession.userSession().hasSelectedTeam()) {
                // Stopping before starting means the new conversationCollectionJob replaces the
                // old one, instead of a second collector running alongside the first.
                stopObservingConversations()
                startObservingConversations()
                "Retrying after firebase auth error"
            } else {
                "Error retrying after firebase auth error. No team selected"
            }

        Lumberjack().log(
            msg = logMessage,
            e = Exception(logMessage),
            tag = "AuthRetry",
            recordException = true,
            attachToNextException = true
        )
    }

    /**
     * Each call overwrites conversationCollectionJob without cancelling the previous job, so
     * callers pair it with stopObservingConversations, as retryFirebaseAuth and onNewTeamSession
     * do.
     */
    fun startObservingConversations() {
        conversationCollectionJob = viewModelScope.surf(excludeFromLoading = true) {
            // The conversations repository publishes whole states rather than document changes:
            // the team conversation and the direct conversations are observed and collected here.
            conversationsRepository.attemptObserveConversations(teamId, ObserveConversationsSource.OnResume)
            conversationsRepository.attemptObserveTeamConversation(teamId)
            // The team conversation flow is collected in a child coroutine because the collect
            // further down suspends for as long as its flow runs. Both collectors belong to
            // conversationCollectionJob and are cancelled with it.
            launch {
                conversationsRepository.teamChatConversationFlow.collect { state ->
                    if (state is ConversationsRepository.TeamConversationState.Success) {
                        // Only Success states are applied; any other state keeps the last team
                        // conversation shown.
                        teamConversation = state.teamConversation
                        teamConversationLiveData.value = state.teamConversation
                    }
                }
            }
            conversationsRepository.conversationsFlow.collect { state ->
                if (state is ConversationsRepository.DirectConversationsState.Success) {
                    // The list is replaced wholesale on each Success, and a copy is emitted so
                    // that the value held by the LiveData is not the list mutated here.
                    conversations.clear()
                    conversations.addAll(state.conversations)
                    conversationsLiveData.value = conversations.toList()
                }
            }
        }
    }

    /**
     * Applies incremental Firestore document changes, as opposed to the whole states the
     * collectors receive. A batch is applied in order and emitted once. A single team conversation
     * replaces the team value, a single direct change is applied and then emitted, and a Firebase
     * error is only logged.
     */
    internal fun onConversationResult(result: Result) {
        when (result) {
            is ConversationResults -> {
                result.conversationResults.forEach { conversationResult ->
                    addRemoveOrModifyConversation(conversationResult)
                }

                conversationsLiveData.value = this.conversations.toList()
            }
            is ConversationResult -> {
                if(result.conversation.isTeamConversation) {
                    val conversation = result.conversation.copy()
                    teamConversation = conversation
                    teamConversationLiveData.value = conversation
                }
                else {
                    addRemoveOrModifyConversation(result)
                    conversationsLiveData.value = this.conversations.toList()
                }
            }
            is FirebaseErrorResult -> {
                Log.e(TeamTabsViewModel::class.simpleName, "Firebase error", result.error)
            }
        }
    }

    /**
     * Cancels with the message "App paused"; when the job is null, the safe call does nothing.
     */
    fun stopObservingConversations() {
        conversationCollectionJob?.cancel("App paused")
    }

    /**
     * Loads everything for the current team in one coroutine, one step after another. The order
     * matters: getPlan reads teamLiveData after teamRepo.team, getOwnerEmailAddresses picks the
     * owner from the members loaded just before it, and getMemberAvailabilities uses the IDs that
     * getAllEvents stores.
     */
    private fun loadAllData(forceRefresh: Boolean = false) {
        initialLoadAllJob = viewModelScope.surf {
            userRepo.activeTeams(forceRefresh)
            userRepo.userRoles(forceRefresh = forceRefresh)
            appSession.userSession().userRepository.userRoles(forceRefresh = forceRefresh)
            teamRepo.team(forceRefresh)
            teamRepo.prefs(forceRefresh)
            getPlan(forceRefresh)
            memberRepo.members(forceRefresh)
            getOwnerEmailAddresses(forceRefresh)
            getAllEvents(forceRefresh)
            getMemberAvailabilities(forceRefresh)
            // Message data is forced only on a forced reload.
            if (forceRefresh) appSession.userSession().userRepository.messageDataResource.forceRefresh()
        }
    }

    /**
     * Always forces: events first, then availabilities for the fresh event IDs, then the Hoyle
     * cards.
     */
    fun refreshOverviewTabData() {
        viewModelScope.surf {
            getAllEvents(true)
            getMemberAvailabilities(true)
            teamRepo.hoyleCards(true)
        }
    }

    private fun refreshScheduleTabData() {
        viewModelScope.surf {
            getAllEvents(true)
            getMemberAvailabilities(true)
        }
    }

    /**
     * Keeps the members-then-owner-email order, so the owner is looked up in the newly loaded
     * member list.
     */
    private fun refreshRosterTabData() {
        viewModelScope.surf {
            teamRepo.team(true)
            memberRepo.members(true)
            getOwnerEmailAddresses(true)
        }
    }

    private fun refreshMessagesTabData() {
        viewModelScope.surf {
            messageRepo.emails(true)
            messageRepo.alerts(true)
            teamRepo.forumTopics(true)
            teamRepo.forumPosts(true)
        }
    }

    private fun refreshOverflowTabData() {
        // Passes Dispatchers.IO, unlike the other tab refreshes, which leave the dispatcher to
        // surf.
        viewModelScope.surf(Dispatchers.IO) {
            userRepo.activeTeams(true)
            userRepo.userRoles(forceRefresh = true)
            appSession.userSession().userRepository.userRoles(forceRefresh = true)
            teamRepo.team(true)
            getPlan(true)
        }
    }

    /**
     * Reloads plans, then the ad context; refreshScheduleData calls this without forcing.
     */
    fun loadPlanAndAdState(forceRefresh: Boolean = false) {
        viewModelScope.surf {
            getPlan(forceRefresh)
            legacy.adRepository.adContext()
        }
    }

    private fun loadBadges(forceRefresh: Boolean = false) {
        viewModelScope.surf {
            if (forceRefresh) appSession.userSession().userRepository.messageDataResource.forceRefresh()
        }
    }

    fun loadTeam(forceRefresh: Boolean = false) {
        viewModelScope.surf {
            teamRepo.team(forceRefresh)
        }
    }

    fun loadTeamAndPreferences(forceRefresh: Boolean = false) {
        viewModelScope.surf {
            teamRepo.team(forceRefresh)
            teamRepo.prefs(forceRefresh)
        }
    }

    fun loadTeamAndMembers(forceRefresh: Boolean = false, onComplete: () -> Unit = {}) {
        viewModelScope.surf {
            teamRepo.team(forceRefresh)

            // Counted before the load so the comparison below sees the roster size both before and
            // after it; no value counts as 0.
            val oldMembersCount = membersLiveData.value?.count() ?: 0

            memberRepo.members(forceRefresh)

            // Reached only when this load moved the roster size across the threshold
            val ageAndLevelRosterThreshold = appSettingsRepository.ageAndLevelRosterThreshold
            // Example with a threshold of 10: 8 before and 11 after gives true; 10 before and 12
            // after gives false, because the size was already at the threshold; 8 before and 9
            // after gives false. Each call overwrites the flag, so a later load that crosses
            // nothing clears it.
            ageAndLevelRosterThresholdReached = oldMembersCount < ageAndLevelRosterThreshold && (membersLiveData.value?.count() ?: 0) >= ageAndLevelRosterThreshold

            // Runs after the flag is set, so a caller can check shouldShowAgeAndLevelSheet inside
            // it.
            onComplete()
        }
    }

    fun loadEvents(forceRefresh: Boolean = false) {
        // Only an explicit false stops the load; a null connectivity value still loads.
        // onPushMessageReceived is stricter and requires true.
        if(connectivityStatusLiveDataLiveData.value == false) {
            return
        }

        viewModelScope.surf {
            getAllEvents(forceRefresh)
            getMemberAvailabilities(forceRefresh)
        }
    }

    fun loadMessages(forceRefresh: Boolean = false) {
        viewModelScope.surf {
            messageRepo.emails(forceRefresh)
            messageRepo.alerts(forceRefresh)
            teamRepo.forumTopics(forceRefresh)
            teamRepo.forumPosts(forceRefresh)
        }
    }

    /**
     * Loads the team plans. Then, only when a team value is already present, it fetches the team's
     * Plans through planLink, using FORCE_API when forcing and WATERFALL otherwise. With no team
     * value, only teamPlans runs.
     */
    internal suspend fun getPlan(forceRefresh: Boolean = false) {
        teamRepo.teamPlans(forceRefresh)

        teamLiveData.value?.let { team ->
            val result = DataServiceFactory().getDataService(if (forceRefresh) DataServiceType.FORCE_API else DataServiceType.WATERFALL)
                .get(Plans::class.java, team.planLink)
            result.map {
                team
            }
        }
    }

    /**
     * Runs the upcoming and past loads concurrently. coroutineScope returns only after both
     * finish, and a failure in either one cancels the other and propagates to the caller.
     */
    internal suspend fun getAllEvents(forceRefresh: Boolean = false) {
        coroutineScope {
            val upcomingEventsDef = async {
                eventRepo.upcomingEvents(upcomingEventsStartTime, forceRefresh)
            }
            val pastEventsDef = async {
                eventRepo.pastEvents(pastEventsEndTime, forceRefresh)
            }

            val upcomingEvents = upcomingEventsDef.await()
            val pastEvents = pastEventsDef.await()

            // Only these two results feed allEventIds; upcoming games are not loaded here.
            setAllEventIds(listOf(upcomingEvents, pastEvents))
        }
    }

    /**
     * Launched directly on viewModelScope rather than through surf. It hands the scheduler the
     * remote config, the roles and teams from notificationSchedulerData, and the caller's context.
     */
    fun scheduleNotification(context: Context, notificationSchedulerData: NotificationSchedulerData) {
        viewModelScope.launch {
            val scheduler = JobSchedulerNotificationScheduler(appSession.appPrefs)
            scheduler.scheduleNotifications(
                remoteConfig,
                notificationSchedulerData.roles,
                notificationSchedulerData.teams,
                context
            )
        }
    }

    /**
     * Passes the current role, plan, team, sport and user; any of them may be null if it has not
     * loaded yet.
     */
    fun updateAnalyticsCustomDimensions() {
        TeamTabsAnalyticsHelper.setCustomDimensions(currentRoleLiveData.value, planLiveData.value, teamLiveData.value, teamSportLiveData.value, userLiveData.value)
    }

    /**
     * Does nothing while the first loadAllData job is null or still running. After that, it forces
     * events and availabilities and reloads plan and ad state without forcing.
     */
    fun refreshScheduleData() {
        if (initialLoadAllJob?.isCompleted == true) {
            loadEvents(true)
            loadPlanAndAdState()
        }
    }

    /**
     * Schedule-changing pushes refresh events and availabilities only when connectivity is known
     * to be true; a null status skips the refresh, unlike in loadEvents.
     */
    fun onPushMessageReceived(pushMessage: PushMessage) {
        if (pushMessage.isTeamChat()) {
            loadBadges()
        }

        if (pushMessage.shouldRefreshSchedule()) {
            if (connectivityStatusLiveDataLiveData.value == true) {
                refreshScheduleTabData()
            }
        }
    }

    /**
     * The flag is set before dispatching, so states rebuilt during the refresh see true. A null or
     * unknown tab index falls back to a full forced loadAllData.
     */
    fun loadTabData() {
        isRefreshingData = true

        when (selectedTabLiveData.value) {
            0 -> refreshOverviewTabData()
            1 -> refreshScheduleTabData()
            2 -> refreshRosterTabData()
            3 -> refreshMessagesTabData()
            4 -> refreshOverflowTabData()
            else -> loadAllData(true)
        }
    }

    /**
     * oldPosition is read before the new value is stored, so leaving the roster tab can be
     * detected. Example: moving from 2 to 0 increments the banner shown count once; moving from 0
     * to 2 records the badge tap if the badge was showing; moving from 0 to 1 changes only the
     * tab.
     */
    fun setSelectedTab(position: Int) {
        val oldPosition = selectedTabLiveData.value

        if (position == 2) {
            if (shouldShowUpdateContactBadge()) {
                TeamTabsAnalyticsHelper.trackUpdateContactBadgeTapped()
                setUpdateContactBadgeTapped()
            }
        }
        else if (position != 2) {
            if (oldPosition != null && oldPosition == 2) {
                setUpdateContactBannerShown()
            }
        }

        selectedTabLiveData.value = position
    }

    fun setMenuItemSelected(id: Int) {
        selectedMenuItemLiveData.value = id
    }

    fun setMemberSearchQuery(query: String) {
        memberSearchQueryLiveData.value = query
    }

    fun setShowAvailabilitySelectorEventId(eventId: String?) {
        availabilitySelectorEventIdLiveData.value = eventId
    }

    /**
     * Returns an empty list when no team is selected. Otherwise it hands logic the current team id
     * and the active teams, using an empty list if none have loaded.
     */
    fun getOtherActiveTeamIds(): List<String> {
        return if(appSession.hasSelectedTeam()) {
            val teamId = appSession.userSession().teamSession().teamId
            return logic.getOtherActiveTeamIds(teamId, activeTeamsLiveData.value.orEmpty())
        } else {
            emptyList()
        }
    }

    /**
     * Sends status.getStatusCode() for one availability; the Hoyle cards are force-reloaded
     * afterwards only when includeHoyleInLoading is true.
     */
    fun setEventAvailability(availabilityId: String, status: AvailabilityStatus, includeHoyleInLoading: Boolean = false) {
        viewModelScope.surf(excludeFromLoading = true) {
            eventRepo.updateAvailabilityStatus(
                availabilityId,
                status.getStatusCode()
            )
            if (includeHoyleInLoading) {
                teamRepo.hoyleCards(true)
            }
        }
    }

    fun setScheduleFilter(filter: String) {
        scheduleFilterLiveData.value = filter
    }

    fun setMembersFilter(filter: String) {
        membersFilterLiveData.value = filter
    }

    /**
     * No team roles value gives false. Otherwise all four conditions must hold: a team is
     * selected, the setting is on, the active role is not owner or manager, and this team and role
     * pair has not tapped the badge yet. The flag is stored per team and role, so switching roles
     * can show the badge again.
     */
    fun shouldShowUpdateContactBadge() : Boolean {
        return teamRolesLiveData.value?.let { roles ->
            appSession.hasSelectedTeam() &&
            appSettingsRepository.updateProfileEnabled &&
            !logic.isOwnerOrManagerRoleActive(roles, appSession.userSession().teamSession().roleId) &&
            !appSession.appPrefs.hasTappedUpdateContactBadge(appSession.userSession().teamSession().teamId, appSession.userSession().teamSession().roleId)
        } ?: false
    }

    /**
     * Stores the tap for the current team and role; with no selected team, nothing is written.
     */
    fun setUpdateContactBadgeTapped() {
        if (appSession.hasSelectedTeam()) {
            val teamId = appSession.userSession().teamSession().teamId
            val roleId = appSession.userSession().teamSession().roleId
            appSession.appPrefs.setHasTappedUpdateContactBadge(teamId, roleId, true)
        }
    }

    /**
     * Combines the stored tap flag, the stored shown count for this team and role, and the display
     * limit from settings. Because of &&, logic is consulted only when the feature setting is on.
     */
    fun shouldShowUpdateContactBanner() : Boolean {
        if (appSession.hasSelectedTeam()) {
            val teamId = appSession.userSession().teamSession().teamId
            val roleId = appSession.userSession().teamSession().roleId
            val bannerShownTapped = appSession.appPrefs.hasTappedUpdateContactBanner(teamId, roleId)
            val bannerShownCount = appSession.appPrefs.getUpdateContactBannerShownCount(teamId, roleId)
            val bannerDisplayLimit = appSettingsRepository.updateProfileBannerDisplayLimit.toInt()
            return appSettingsRepository.updateProfileEnabled &&
            logic.shouldShowUpdateContactBanner(bannerShownTapped, bannerShownCount, bannerDisplayLimit)
        } else {
            return false
        }
    }

    fun isCompetingScheduleAdTestEnabled() : Boolean {
        return legacy.appSettingsRepository.competingScheduleAdEnabled
    }

    /**
     * Reached from setSelectedTab each time the roster tab is left, adding one to the shown count
     * for the current team and role.
     */
    private fun setUpdateContactBannerShown() {
        if (appSession.hasSelectedTeam()) {
            val teamId = appSession.userSession().teamSession().teamId
            val roleId = appSession.userSession().teamSession().roleId
            appSession.appPrefs.incrementUpdateContactBannerShownCount(teamId, roleId)
        }
    }

    fun setUpdateContactBannerTapped() {
        if (appSession.hasSelectedTeam()) {
            val teamId = appSession.userSession().teamSession().teamId
            val roleId = appSession.userSession().teamSession().roleId
            appSession.appPrefs.setHasTappedUpdateContactBanner(teamId, roleId, true)
        }
    }


    fun setMessagesFilter(filter: String) {
        messagesFilterLiveData.value = filter
    }

    fun shouldShowDonateForPremiumDialog() : Boolean {
        return appSettingsRepository.nonOwnerPayEnabled
    }

    /**
     * All of these must hold: a team is selected, trial conversion is enabled, team and plan are
     * loaded, the active role is an owner, and the last shown date for this team is not today.
     * Only then does logic check the five-day window; any missing value gives false.
     */
    fun shouldShowTrialExpiringDialog(): Boolean {
        if (appSession.hasSelectedTeam() &&
                appSettingsRepository.trialConversionEnabled) {
            val team = teamLiveData.value
            val plan = planLiveData.value
            val teams = teamRolesLiveData.value
            val isOwner = logic.isOwnerRoleActive(teams.orEmpty(), appSession.userSession().teamSession().roleId)
            return if (team != null && plan != null &&
                isOwner && !trialConversionRepository.getTrialExpiringLastShownDate(
                        appSession.userSession().teamSession().teamId
                    ).isToday()
            ) {
                logic.isTrialExpiringInNext5Days(team, plan)
            } else false
        }
        return false
    }

    /**
     * Same gates as the expiring check, except that a stored per-team shown flag takes the place
     * of today's date.
     */
    fun shouldShowTrialExpiredDialog(): Boolean {
        if (appSession.hasSelectedTeam() && appSettingsRepository.trialConversionEnabled) {
            val team = teamLiveData.value
            val plan = planLiveData.value
            val teams = teamRolesLiveData.value
            val isOwner = logic.isOwnerRoleActive(teams.orEmpty(), appSession.userSession().teamSession().roleId)
            return if (team != null && plan != null && isOwner && !trialConversionRepository.getTrialExpiredShown(appSession.userSession().teamSession().teamId)) {
                logic.isTrialExpired(team, plan)
            } else false
        } else return false
    }

    /**
     * Example: "Alerts" with no text messaging and a non-null destination gives true; any other
     * filter, text messaging, or a null destination gives false.
     */
    fun shouldShowUpsellScreen(filter: String, hasTextMessaging: Boolean, upsellDestination: Destination?): Boolean {
        return filter == "Alerts" && !hasTextMessaging && upsellDestination != null
    }

    /**
     * The Hoyle cards are reloaded whether or not recording succeeded, because recordExperience
     * reports failure as false instead of throwing.
     */
    fun recordExperienceAndFetchHoyleFeed(link: String) {
        viewModelScope.surf {
            recordExperience(link)
            teamRepo.hoyleCards(true)
        }
    }

    fun canShowRatingPrompt(): Boolean {
        return legacy.ratingsRepository.canDisplayRatingsPrompt()
    }

    /**
     * The state is rebuilt by hand because canShowRatingPrompt() is not one of the overview
     * state's sources.
     */
    fun setRatingPromptShown() {
        legacy.ratingsRepository.setPromptShown()
        overviewViewStateLiveData.value = createOverviewState()
    }

    /**
     * True only when all of these hold: the role can manage the team, the age group or skill level
     * is missing or blank, the setting is enabled, and the last loadTeamAndMembers crossed the
     * roster threshold. Preferences that have not loaded count as missing.
     */
    fun shouldShowAgeAndLevelSheet(): Boolean {
        if (appSession.hasSelectedTeam()) {
            val currentRole = currentRoleLiveData.value

            if(currentRole != null && currentRole.canManageTeam) {
                val ageGroup = teamPreferencesLiveData.value?.ageGroup
                val skillLevel = teamPreferencesLiveData.value?.skillLevel

                return if(ageGroup.isNullOrBlank() || skillLevel.isNullOrBlank()) {
                    appSettingsRepository.ageAndLevelRosterAddEnabled && ageAndLevelRosterThresholdReached
                } else false
            }
        }

        return false
    }

    fun setAgeAndLevelSheetShown() {
        legacy.teamPreferencesRepository.setAgeAndLevelSheetShown(true)
    }

    fun isScrollingRosterListAdEnabled(): Boolean {
        return appSettingsRepository.rosterListScrollingAdEnabled
    }

    /**
     * Nothing happens while the user has not loaded, and user.email must be non-null because of
     * !!. Last name is added only when it is non-blank. The country code is added only when the
     * team's country matches a supported country name, and the language value is always EN. The
     * prefs flag is set right after posting.
     */
    fun launchRokt() {
        val team = teamLiveData.value
        val user = userLiveData.value
        user?.let {
            val map = mutableMapOf<String, String>().apply {
                put(ROKT_ATTRIBUTE_KEY_EMAIL, user.email!!.lowercase(java.util.Locale.getDefault()))
                put(ROKT_ATTRIBUTE_KEY_FIRST_NAME, user.firstName)
                if(!user.lastName.isNullOrBlank()) {
                    put(ROKT_ATTRIBUTE_KEY_LAST_NAME, user.lastName)
                }
                team?.let {
                    team.locationCountry?.let { country ->
                        for(supportedCountry in appSettingsRepository.roktSupportedCountries) {
                            // Matching ignores case, so "canada" matches an entry named "Canada".
                            // The loop does not stop at a match, so if two entries share a name,
                            // the later entry's isoCode wins.
                            if(supportedCountry.name.equals(country, true)) {
                                put(ROKT_ATTRIBUTE_KEY_COUNTRY_CODE_ISO, supportedCountry.isoCode)
                            }
                        }
                    }
                }
                put(ROKT_ATTRIBUTE_KEY_LANGUAGE, LANGUAGE_VALUE_EN)
            }
            showRoktEvent.postValue(map)
            appSession.appPrefs.setHasShownRokt()
        }
    }

    /**
     * Conversation work is cancelled before the user is cleared from the session.
     */
    fun logOut() {
        conversationsRepository.cancelAll()
        appSession.clearUser()
    }

    /**
     * True only for a US team, a role that is not manager, owner or commissioner, and a non-blank
     * insurance URL in settings; a missing team or role gives false.
     */
    fun shouldDisplayRegistrationInsurance(): Boolean {
        val team = teamLiveData.value
        val currentRole = currentRoleLiveData.value
        val registrationInsurance = appSettingsRepository.registrationInsuranceUrl
        return team != null &&
                team.isFromUS &&
                currentRole != null &&
                !currentRole.isManagerOrOwner &&
                !currentRole.isCommissioner &&
                !registrationInsurance.isNullOrBlank()
    }

    /**
     * Runs on Dispatchers.IO; runCatching turns any thrown exception into false, so callers never
     * receive it.
     */
    internal suspend fun recordExperience(link: String): Boolean {
        return withContext(Dispatchers.IO) {
            runCatching { appSession.snapiRepository.recordExperience(link) }.isSuccess
        }
    }

    /**
     * Accepts results of either events type; any other Result adds nothing. Example: upcoming with
     * 3 events and past as another Result type leaves exactly those 3 IDs. The list is cleared
     * only after collecting, so a run where both results are of another type empties it.
     */
    internal fun setAllEventIds(results: List<Result>) {
        val allEvents = mutableListOf<String>()
        results.forEach { result ->
            when(result) {
                is GetEventsResult -> {
                    allEvents.addAll(result.events.map { it.id })
                }
                is GetEventsResultCompat -> {
                    allEvents.addAll(result.events.map { it.id })
                }
            }
        }
        allEventIds.clear()
        allEventIds.addAll(allEvents)
    }

    /**
     * Rebinds the availability mediator to the current event IDs and member before loading, so the
     * mediator follows the newest ID set. It depends on allEventIds, so callers run getAllEvents
     * first.
     */
    internal suspend fun getMemberAvailabilities(forceRefresh: Boolean = false) {
        memberAvailabilitiesLiveData.setResultSource(eventRepo.memberAvailabilitiesLiveData(allEventIds, memberId))
        eventRepo.memberAvailabilities(allEventIds, memberId, forceRefresh)
    }

    /**
     * The owner is the first loaded member flagged isOwner. With no members or no owner, the id is
     * blank and nothing is bound or loaded, which leaves any earlier binding in place.
     */
    internal suspend fun getOwnerEmailAddresses(forceRefresh: Boolean = false) {
        val ownerId = membersLiveData.value?.firstOrNull { it.isOwner }?.id ?: ""
        if(ownerId.isNotBlank()) {
            ownerEmailAddressesLiveData.setResultSource(memberRepo.contactEmailAddressesForMemberLiveData(ownerId))
            memberRepo.contactEmailAddressesForMember(ownerId, forceRefresh)
        }
    }

    /**
     * Works on a copy and then replaces the contents. Example with [a, b]: ADDED b replaces b at
     * index 1; ADDED c appends to give [a, b, c]; REMOVED a drops every a; MODIFIED c with no c
     * present changes nothing.
     */
    private fun addRemoveOrModifyConversation(result: ConversationResult) {
        val tempConversations = conversations.toMutableList()
        when(result.changeType) {
            DocumentChange.Type.ADDED -> {
                val index = conversations.indexOfLast { it.id == result.conversation.id }
                if(index > -1) {
                    tempConversations[index] = result.conversation
                } else {
                    tempConversations.add(result.conversation)
                }
            }
            DocumentChange.Type.REMOVED -> tempConversations.removeAll { it.id == result.conversation.id }
            DocumentChange.Type.MODIFIED -> {
                val index = conversations.indexOfFirst { it.id == result.conversation.id }
                if(index != -1) {
                    tempConversations[index] = result.conversation
                }
            }
        }

        conversations.clear()
        conversations.addAll(tempConversations)
    }

    /**
     * With "Past", only ended events are kept; with either upcoming filter, ended events are
     * dropped. A list with no value gives an empty result.
     */
    private fun getFilteredEvents(): List<Event> {
        return when (scheduleFilterLiveData.value) {
            "Upcoming Games" -> return upcomingGamesLiveData.value?.filter { !it.isEnded() } ?: emptyList()
            "Upcoming" -> return upcomingEventsLiveData.value?.filter { !it.isEnded() } ?: emptyList()
            "Past" -> return pastEventsLiveData.value?.filter { it.isEnded() } ?: emptyList()
            else -> emptyList()
        }
    }

    /**
     * The tab defaults to 0 when no tab has been set.
     */
    private fun createFabState(): FabState {
        val selectedTab = selectedTabLiveData.value ?: 0
        val team = teamLiveData.value
        val currentRole = currentRoleLiveData.value
        val plan = planLiveData.value
        val teamPreferences = teamPreferencesLiveData.value
        val teamSport = teamSportLiveData.value
        val batchInvoices = batchInvoicesLiveData.value
        val wepayAccounts = grantedWepayAccountsLiveData.value
        val ownerEmailAddresses = ownerEmailAddressesLiveData.value

        return FabState(
            selectedTab,
            team,
            currentRole,
            plan,
            teamPreferences,
            teamSport,
            batchInvoices,
            wepayAccounts,
            ownerEmailAddresses
        )
    }

    private fun createOverviewState(): OverviewViewState = OverviewViewState.create(
        currentRoleLiveData.value,
        memberAvailabilitiesLiveData.value,
        hoyleCardsLiveData.value,
        teamLiveData.value,
        planLiveData.value,
        adContextLiveData.value,
        canShowRatingPrompt()
    )

    /**
     * shouldShowAds is the inverse of the competing schedule ad setting.
     */
    private fun createScheduleListViewState(): ScheduleListViewState = ScheduleListViewState.create(
        scheduleTabFilter = scheduleFilterLiveData.value,
        availabilityRowEventId = availabilitySelectorEventIdLiveData.value,
        snapiEvents = getFilteredEvents(),
        snapiAvailabilities = memberAvailabilitiesLiveData.value,
        team = teamLiveData.value,
        teamRole = currentRoleLiveData.value,
        plan = planLiveData.value,
        teamsPreference = teamPreferencesLiveData.value,
        sport = teamSportLiveData.value,
        adContext = adContextLiveData.value,
        shouldShowAds = !isCompetingScheduleAdTestEnabled()
    )

    /**
     * The menu item defaults to -1 when none has been selected.
     */
    private fun createMemberListViewState(): MemberListViewState = MemberListViewState.create(
        selectedMenuItemLiveData.value ?: -1,
        membersFilterLiveData.value,
        memberSearchQueryLiveData.value,
        teamLiveData.value,
        teamPreferencesLiveData.value,
        teamSportLiveData.value,
        currentRoleLiveData.value,
        membersLiveData.value,
        ownerEmailAddressesLiveData.value,
        adContextLiveData.value,
        shouldShowUpdateContactBanner(),
        isRefreshingData
    )

    /**
     * Null lists become empty, and team user names are copied field by field into core UserName
     * objects. isDisplayed is true only while tab 3 is selected.
     */
    private fun createMessageListViewState(): MessageListViewState = MessageListViewState.create(
        emails = emailsLiveData.value.orEmpty(),
        alerts = alertsLiveData.value.orEmpty(),
        forumTopics = forumTopicsLiveData.value.orEmpty(),
        forumPosts = forumPostsLiveData.value.orEmpty(),
        members = membersLiveData.value.orEmpty(),
        team = teamLiveData.value,
        role = currentRoleLiveData.value,
        user = userLiveData.value,
        allUserNames = teamUserNamesLiveData.value.orEmpty().map {
            com.cyratia.cyratia.core.models.UserName(it.userId, it.memberId, it.userName, it.fullName, it.firstName,
                it.isSelectable, it.isShownUnreachableForChatBanner, it.teamId)
        },
        prefs = teamPreferencesLiveData.value,
        teamConversation = teamConversationLiveData.value,
        conversations = conversationsLiveData.value.orEmpty(),
        badgingCache = badgingCache,
        plan = planLiveData.value,
        isDisplayed = selectedTabLiveData.value == 3,
        adContext = adContextLiveData.value,
        messageTabFilter = messagesFilterLiveData.value,
        firebaseAuthResult = firebaseAuthResultMediatorLiveData.value ?: FirebaseAuthResult.NotReady,
        shouldRefreshAds = isRefreshingData
    )

    /**
     * The insurance and hasShownRokt flags invert stored shown markers, so each badge stays true
     * until its prefs flag is set; a null hasShownRokt value counts as not shown.
     */
    private fun createOverflowViewState(): OverflowViewState = OverflowViewState.create(
        userLiveData.value,
        teamLiveData.value,
        currentRoleLiveData.value,
        teamRolesLiveData.value,
        teamResultLiveData.value,
        adContextLiveData.value,
        teamSportLiveData.value,
        planLiveData.value,
        teamPreferencesLiveData.value,
        partnersPreferencesLiveData.value,
        isRefreshingData,
        appSettingsRepository.registrationInsuranceUrl,
        appSettingsRepository.registrationInsuranceWhitelist,
        appSettingsRepository.registrationInsuranceBadgeTitle,
        !appSession.appPrefs.hasShownRegistrationInsurance,
        appSettingsRepository.roktEnabled,
        appSettingsRepository.roktItemTitle,
        appSettingsRepository.roktBadgeTitle,
        appSession.appPrefs.hasShownRoktLiveData.value != true,
        appSettingsRepository.roktSupportedCountries,
        appSession.remoteConfigRepository.stripeOnboardingEnabled
    )

    /**
     * Keys and values for the attribute map built in launchRokt.
     */
    private companion object {
        @Deprecated("")
        private const val BOOLEAN_VALUE_TRUE = "true"
        @Deprecated("")
        private const val LANGUAGE_VALUE_EN = "EN"
        @Deprecated("")
        private const val ROKT_ATTRIBUTE_KEY_FIRST_NAME = "firstname"
        @Deprecated("")
        private const val ROKT_ATTRIBUTE_KEY_LAST_NAME = "lastname"
        @Deprecated("")
        private const val ROKT_ATTRIBUTE_KEY_COUNTRY_CODE_ISO = "country"
        @Deprecated("")
        private const val ROKT_ATTRIBUTE_KEY_EMAIL = "email"
        @Deprecated("")
        private const val ROKT_ATTRIBUTE_KEY_LANGUAGE = "language"
        @Deprecated("")
        private const val ROKT_ATTRIBUTE_KEY_SANDBOX = "sandbox"
    }
}
