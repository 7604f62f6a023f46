/*
 * Builds and maintains the team messages screen state by merging many repository-backed LiveData
 * streams and two conversation flows into a single TeamMessagesState that is rebuilt whenever any
 * input changes. During construction, setupDataAndStateSources wires the data sources first, then
 * loadAllData starts an initial load if the device is online, and then collectors copy
 * conversation and connectivity updates into LiveData. User actions such as archiving, unmuting,
 * filtering and action mode either update small StateFlows or copy the current state with a
 * one-shot snackbar event. Pull-to-refresh goes through refreshMessagesTabData, which a
 * thirty-second rate limiter throttles before it forces parallel refreshes of the cached
 * resources.
 */
package com.cyratia.cyratia.features.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ChatConversationArchived
import com.cyratia.cyratia.analytics.sentry.chat.ChatEntryPoint
import com.cyratia.cyratia.analytics.sentry.chat.ObserveConversationsSource
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.base.UserNotSetException
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.base.compose.effect.event.triggered
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.ForumPost
import com.cyratia.cyratia.core.models.snapi.ForumTopic
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Message
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.messaging.model.ArchiveConversationResult
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationType
import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData
import com.cyratia.cyratia.features.team.state.SelectedConversationData
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.utils.RefreshRateLimiter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Hilt injects the collaborators. The screen reads state through the exposed LiveData and
 * StateFlow fields and drives changes through the public methods.
 */
@HiltViewModel
class TeamMessagesViewModel @Inject constructor(
    private val adContextProvider: AdContextProvider,
    internal val appSession: AppSession,
    private val appPrefs: AppPrefs,
    private val badgingCache: BadgingCache,
    private val conversationsRepository: ConversationsRepository,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : ViewModel() {

    /**
     * This getter reads the session on every access instead of caching, so it always reflects the
     * current team session.
     */
    val teamId: String
        get() {
            return appSession.userSession().teamSession().teamId
        }

    val roleId: String
        get() {
            return appSession.userSession().teamSession().roleId
        }

    val userId: String
        get() {
            return appSession.userSession().userId
        }

    /**
     * Guards observeConversationsIfNecessary so that only one attempt is in flight. It is set
     * before the launch and cleared once attemptObserveConversations returns.
     */
    private var isAttemptingToObserveConversations = false

    /**
     * This is the single merged screen state. Every registered source, and the explicit calls to
     * createMessageListViewState, rebuilds it as a whole.
     */
    private val teamMessagesStateLiveData = ClearableMediatorLiveData<TeamMessagesState>()
    val hasDismissedPNBanner: LiveData<Boolean> = appPrefs.hasDismissedPNBannerLiveData

    fun getTeamMessagesStateLiveData() = teamMessagesStateLiveData

    val adContextLiveData: MutableLiveData<AdContext?> = adContextProvider.adContextLiveData

    val isConnected: StateFlow<Boolean> = ConnectivityStatusObserver.connected

    private val _actionModeState = MutableStateFlow<ActionModeState>(ActionModeState.NoActionMode)
    val actionModeState: StateFlow<ActionModeState> = _actionModeState

    internal val _accessRevokedState = MutableStateFlow(false)
    val accessRevokedState: StateFlow<Boolean> = _accessRevokedState

    /**
     * The initial filter is "Chats". shouldShowUpsellScreen compares against the literal "Alerts",
     * so filter values are plain strings that must match exactly.
     */
    private val _selectedFilter = MutableStateFlow("Chats")

    val selectedFilter: StateFlow<String> = _selectedFilter

    private val _showUnmuteConversationDialog = MutableStateFlow(false)
    val showUnmuteConversationDialog: StateFlow<Boolean> = _showUnmuteConversationDialog

    private val _isArchivingConversationId = MutableStateFlow<String?>(null)
    val isArchivingConversationId: StateFlow<String?> = _isArchivingConversationId

    /**
     * Starts as true, so the screen treats conversations as loading until
     * determineIsConversationLoading sees either conversation state leave None.
     */
    private val _isConversationLoading = MutableStateFlow(true)
    val isConversationLoading: StateFlow<Boolean> = _isConversationLoading

    val canChat: Boolean
        get() {
            // Defaults to true while team preferences have not loaded yet, so chat is allowed
            // rather than blocked on a missing value.
            return teamPrefsLiveData.value?.isTeamChatEnabled ?: true
        }
    val teamName: String?
        get() {
            return teamLiveData.value?.name
        }

    val userImageUrl: String?
        get() {
            // Finds the member whose id equals the current role's parentId. The result is null if
            // either the members or the role has not loaded, or if no member matches.
            return membersLiveData.value.orEmpty().find {
                currentRoleLiveData.value?.parentId == it.id
            }?.thumbnailLink
        }

    val userInitials: String?
        get() {
            return userLiveData.value?.initials
        }

    /**
     * Stays false until the plan has loaded, because a missing plan falls back to false.
     */
    val hasAlerts: Boolean
        get() = planLiveData.value?.hasTextMessaging ?: false

    /**
     * True if either conversation stream has failed, even when the other one succeeded.
     */
    val hasConversationErrors: Boolean
        get() = directConversationLiveData.value is ConversationsRepository.DirectConversationsState.Failure
                || teamConversationLiveData.value is ConversationsRepository.TeamConversationState.Failure

    val upsellParams: UpsellCarouselParameters?
        get() {
            val team = teamLiveData.value
            val role = currentRoleLiveData.value
            val plan = planLiveData.value
            // Returns parameters only when the team, role and plan have all loaded. If any one is
            // still missing, the result is null.
            if (team != null && plan != null && role != null) {
                return UpsellCarouselParameters(
                    plan,
                    role,
                    team,
                    UpsellCarouselParameters.STATS_AND_MORE,
                    UpsellCarouselParameters.ALERTS
                )
            }
            return null
        }

    /**
     * These are null placeholders so the fields have a value before setupDataAndStateSources
     * replaces them with repository-backed LiveData. They must be declared above the init block so
     * they are initialised before it runs.
     */
    private var alertsLiveData: LiveData<List<Message>?> = MutableLiveData(null)
    private var badgingCacheChangedLiveData: LiveData<Unit?> = MutableLiveData(null)
    private var emailsLiveData: LiveData<List<Message>?> = MutableLiveData(null)
    private var forumPostsLiveData: LiveData<List<ForumPost>?> = MutableLiveData(null)
    private var forumTopicsLiveData: LiveData<List<ForumTopic>?> = MutableLiveData(null)
    private var membersLiveData: LiveData<List<Member>?> = MutableLiveData(null)
    private var planLiveData: LiveData<Plan?> = MutableLiveData(null)
    private var teamContactsLiveData: LiveData<List<Contact>?> = MutableLiveData(null)
    private var teamLiveData: LiveData<Team?> = MutableLiveData(null)
    private var teamPrefsLiveData: LiveData<TeamsPreference?> = MutableLiveData(null)
    private var userLiveData: LiveData<User?> = MutableLiveData(null)
    /**
     * The role is not produced by a repository flow here. Only external writes fill it, so it
     * stays null until something sets it.
     */
    internal val currentRoleLiveData = MutableLiveData<TeamRole?>()
    internal val teamConversationLiveData =
        MutableLiveData<ConversationsRepository.TeamConversationState>(ConversationsRepository.TeamConversationState.None)
    internal val directConversationLiveData =
        MutableLiveData<ConversationsRepository.DirectConversationsState>(ConversationsRepository.DirectConversationsState.None)

    /**
     * Tracks the initial load only, so that loadAllData runs at most once successfully and can be
     * retried after a failure.
     */
    internal var pageLoadingState: TeamMessagesLoadingState = TeamMessagesLoadingState.None

    private val refreshMessagesRateLimiter = RefreshRateLimiter(THIRTY_SECONDS_MILLIS)

    /**
     * The order matters here. The sources must be wired before any load or collector runs, so that
     * their results reach the merged state.
     */
    init {
        setupDataAndStateSources()
        if (isConnected.value) {
            loadAllData()
        } else {
            // When offline, the initial load is skipped entirely and only a Sentry event is
            // recorded. pageLoadingState stays None, so a later loadAllData call can still run.
            reportSentryChatEvent(SentryChatEvent.Info.SkippedLoadingChatDataNoConnectivity)
        }

        viewModelScope.launch {
            conversationsRepository.teamChatConversationFlow.collect {
                teamConversationLiveData.value = it
                determineIsConversationLoading()
            }
        }

        viewModelScope.launch {
            conversationsRepository.conversationsFlow.collect {
                directConversationLiveData.value = it
                determineIsConversationLoading()
            }
        }

        // A StateFlow emits its current value to a new collector, so this also builds the first
        // state immediately. Later connectivity changes rebuild it again.
        viewModelScope.launch {
            isConnected.collect {
                determineIsConversationLoading()
                teamMessagesStateLiveData.value = createMessageListViewState()
            }
        }
    }

    /**
     * Evaluates to true only while both the direct and team conversation states are None. For
     * example, a direct Failure with team None gives false, and None with None gives true. Any
     * emitted state, even a failure, therefore ends the loading indicator.
     */
    internal fun determineIsConversationLoading() {
        _isConversationLoading.value =
            (directConversationLiveData.value is ConversationsRepository.DirectConversationsState.Success).not()
                    && directConversationLiveData.value is ConversationsRepository.DirectConversationsState.None
                    && teamConversationLiveData.value is ConversationsRepository.TeamConversationState.None
    }

    /**
     * Replaces each placeholder LiveData with one backed by its repository resource flow. The
     * alerts and emails resources are keyed by roleId, and team contacts by teamId, using the
     * values current at construction.
     */
    private fun setupDataAndStateSources() {
        val teamSession = appSession.userSession().teamSession()
        val userSession = appSession.userSession()

        alertsLiveData = teamSession.messageRepository.alertsResource(roleId).flow.resourceDataLiveData()
        emailsLiveData = teamSession.messageRepository.emailsResource(roleId).flow.resourceDataLiveData()
        forumPostsLiveData = teamSession.messageRepository.forumPostsResource.flow.resourceDataLiveData()
        forumTopicsLiveData = teamSession.messageRepository.forumTopicsResource.flow.resourceDataLiveData()
        membersLiveData = teamSession.memberRepository.membersResource.flow.resourceDataLiveData()
        planLiveData = teamSession.teamRepository.teamPlanResource.flow.resourceDataLiveData()
        teamLiveData = teamSession.teamRepository.teamResource.flow.resourceDataLiveData()
        teamPrefsLiveData = teamSession.teamRepository.prefsResource.flow.resourceDataLiveData()
        teamContactsLiveData = userSession.userRepository.teamContactsResource(teamId).flow.resourceDataLiveData()
        userLiveData = appSession.snapiRepository.currentUserResource.flow.resourceDataLiveData()
        // The cache-change flow is collected in the ViewModel's own coroutine context, so this
        // LiveData stops with the ViewModel.
        badgingCacheChangedLiveData = badgingCache.cacheChangedFlow.asLiveData(viewModelScope.coroutineContext)

        // Every listed source triggers the same callback, so a change on any one of them rebuilds
        // the full state from the current values of all of them.
        teamMessagesStateLiveData.setSources(
            alertsLiveData,
            badgingCacheChangedLiveData,
            currentRoleLiveData,
            directConversationLiveData,
            emailsLiveData,
            forumPostsLiveData,
            forumTopicsLiveData,
            membersLiveData,
            planLiveData,
            teamContactsLiveData,
            teamConversationLiveData,
            teamLiveData,
            teamPrefsLiveData,
            userLiveData
        ) {
            teamMessagesStateLiveData.value = createMessageListViewState()
        }
    }

    /**
     * Runs ten refreshes in parallel on the IO dispatcher. Because this is a coroutineScope, a
     * failure in one cancels the others, and awaitAll rethrows that failure to the caller.
     */
    private suspend fun forceRefreshDataSources() {
        coroutineScope {
            val userSession = appSession.userSession()
            val teamSession = userSession.teamSession()

            listOf(
                async(Dispatchers.IO) {
                    teamSession.teamRepository.teamResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    teamSession.teamRepository.teamPlanResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    teamSession.teamRepository.prefsResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    appSession.snapiRepository.currentUserResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    loadCurrentRole()
                },
                async(Dispatchers.IO) {
                    // The true argument is passed to userRoles alongside the forced resource
                    // refreshes.
                    userSession.userRepository.userRoles(true)
                },
                async(Dispatchers.IO) {
                    teamSession.memberRepository.membersResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    teamSession.messageRepository.forumPostsResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    teamSession.messageRepository.forumTopicsResource.forceRefresh()
                },
                async(Dispatchers.IO) {
                    userSession.userRepository.teamContactsResource(teamId).forceRefresh()
                }
            ).awaitAll()
        }
    }

    internal fun loadAllData() {
        // Returns early if the load is already running or has succeeded. None and Failure both let
        // the load run again.
        if (pageLoadingState in listOf(TeamMessagesLoadingState.Success, TeamMessagesLoadingState.Loading)) {
            return
        }
        pageLoadingState = TeamMessagesLoadingState.Loading

        viewModelScope.launch {
            try {
                // These five loads run concurrently on the viewModelScope dispatcher. If any one
                // throws, awaitAll throws, and the whole load is recorded as Failure.
                listOf(
                    async {
                        loadCurrentRole()
                    },
                    async {
                        appSession.snapiRepository.currentUserResource.forceRefresh()
                    },
                    async {
                        appSession.userSession().teamSession().memberRepository.membersResource.forceRefresh()
                    },
                    async {
                        appSession.userSession().teamSession().teamRepository.prefsResource.forceRefresh()
                    },
                    async {
                        appSession.userSession().teamSession().teamRepository.teamPlanResource.forceRefresh()
                    }
                ).awaitAll()

                // Success is only reached after all five jobs complete without an exception.
                pageLoadingState = TeamMessagesLoadingState.Success
            } catch (e: Throwable) {
                pageLoadingState = TeamMessagesLoadingState.Failure
            }
        }
    }

    /**
     * The suspend caller always gets onComplete: either after the full refresh, or after a short
     * delay when the limiter skips the refresh.
     */
    suspend fun refreshMessagesTabData(onComplete: () -> Unit) {
        val refreshPerformed =
            refreshMessagesRateLimiter.refreshUnlessRateLimited {
                // Firebase authentication happens first, so that the conversation observation and
                // the refreshes that follow run with a valid auth state.
                appSession.userSession().teamSession().firebaseAuthRepository.authenticateWithFirebaseIfNecessary()
                observeConversationsIfNecessary(ObserveConversationsSource.PullToRefresh)
                forceRefreshDataSources()
                onComplete()
            }

        if (!refreshPerformed) {
            Timber.i("Skipping refresh, there was a recent refresh.")
            // The 300 ms pause keeps the pull-to-refresh indicator from vanishing instantly when
            // no refresh is actually performed.
            delay(300)
            onComplete()
        }
    }

    /**
     * The tooltip shows only if it has not been shown before and remote config enables it.
     * setArchiveChatUserEducationAcknowledged clears the first condition.
     */
    fun shouldShowArchiveChatTooltip(): Boolean =
        !appPrefs.hasShownArchiveChatTooltip && appSession.remoteConfigRepository.archiveChatTooltipEnabled

    val authResultLiveData: LiveData<FirebaseAuthResult>
        get() {
            // If no user is set, this returns a fresh NotReady LiveData instead of throwing. Each
            // access then yields a new instance, so observers must read it again after the user
            // session exists.
            return try {
                appSession.userSession().teamSession().firebaseAuthRepository.authResultLiveData
            } catch (e: UserNotSetException) {
                MutableLiveData<FirebaseAuthResult>(FirebaseAuthResult.NotReady)
            }
        }

    fun reportChatEntryPoint(chatEntryPoint: ChatEntryPoint) {
        appSession.sentryChatSessionTracker.reportChatEntryPoint(chatEntryPoint)
    }

    fun reportSentryChatEvent(sentryChatEvent: SentryChatEvent) {
        appSession.sentryChatSessionTracker.reportChatEvent(sentryChatEvent)
    }

    /**
     * The method proceeds only when the device is online, conversations are still loading and no
     * attempt is already running. For example, once either conversation state leaves None,
     * _isConversationLoading is false and calls become no-ops.
     */
    fun observeConversationsIfNecessary(source: ObserveConversationsSource) {
        if (isConnected.value
            && _isConversationLoading.value
            && !isAttemptingToObserveConversations
        ) {
            isAttemptingToObserveConversations = true
            Timber.d("ObserveConversations - Attempting to observe conversations...")
            viewModelScope.launch {
                conversationsRepository.attemptObserveConversations(teamId, source)
                isAttemptingToObserveConversations = false
            }
        }
    }

    /**
     * Rebuilding on resume picks up inputs that are not registered sources, such as the auth
     * result and the selected filter.
     */
    fun viewResumed() {
        teamMessagesStateLiveData.value = createMessageListViewState()
    }

    fun showUnmuteConversationDialog() {
        _showUnmuteConversationDialog.value = true
    }

    fun dismissUnmuteConversationDialog() {
        _showUnmuteConversationDialog.value = false
    }

    fun consumeShowConversationActionSnackbarEvent() {
        // Marks the snackbar event as handled so it is not shown again. If no state exists yet,
        // the value stays null.
        teamMessagesStateLiveData.value = teamMessagesStateLiveData.value?.copy(
            showConversationActionSnackbarEvent = consumed()
        )
    }

    /**
     * The repository call runs asynchronously and its result is not inspected here. The tooltip is
     * acknowledged right away, without waiting for it.
     */
    fun unarchiveConversation(conversationId: String) {
        viewModelScope.launch {
            conversationsRepository.unarchiveConversation(conversationId)
        }

        setArchiveChatUserEducationAcknowledged()
    }

    fun setArchiveChatUserEducationAcknowledged() {
        appPrefs.hasShownArchiveChatTooltip = true
    }

    fun archiveConversation(conversationId: String) {
        // The conversation id is published before the async work starts, so the UI can show
        // progress for that row until it is reset to null below.
        _isArchivingConversationId.value = conversationId

        viewModelScope.launch {
            // The conversation is fetched before archiving, so its details are still available for
            // analytics after the archive.
            val conversation = conversationsRepository.getConversation(teamId, conversationId)
            val result = conversationsRepository.archiveConversation(conversationId)

            // The snackbar result depends only on the archive result. Analytics fires only when
            // both the fetch and the archive succeed. If no state exists yet, no snackbar event is
            // set.
            teamMessagesStateLiveData.value = teamMessagesStateLiveData.value?.let {
                it.copy(
                    showConversationActionSnackbarEvent = triggered(ConversationActionSnackbarData(
                        if (result is ArchiveConversationResult.Success) {
                            if (conversation is GetConversationResult.Success) {
                                trackConversationArchived(conversation.conversation)
                            }
                            ConversationActionSnackbarData.ResultType.ARCHIVE_SUCCESS
                        } else {
                            ConversationActionSnackbarData.ResultType.ARCHIVE_FAILURE
                        },
                        conversationId
                    ))
                )
            }

            _isArchivingConversationId.value = null
        }

        setArchiveChatUserEducationAcknowledged()
    }

    /**
     * Maps the messaging conversation type onto the analytics enum. The when covers every case
     * listed, and the event is then sent with the conversation's ids and participant list.
     */
    private fun trackConversationArchived(conversation: Conversation) {
        val conversationType = when (conversation.conversationType) {
            ConversationType.TeamChatConversationType -> ChatConversationArchived.ConversationType.TEAM_CHAT
            ConversationType.GmConversationType -> ChatConversationArchived.ConversationType.GROUP_MESSAGE
            ConversationType.DmConversationType -> ChatConversationArchived.ConversationType.DIRECT_MESSAGE
            ConversationType.Unknown -> ChatConversationArchived.ConversationType.UNKNOWN
        }
        val trackedParticipants = conversation.users.toTypedArray()

        val chatConversationArchived = ChatConversationArchived(
            firebaseConversationId = conversation.id,
            firebaseGroupId = conversation.groupUid,
            firebaseUsersList = trackedParticipants,
            conversationType = conversationType,
            firebaseCreatorId = conversation.creatorId
        )

        cyraTiaAnalytics.track(chatConversationArchived)
    }

    /**
     * Returns true only for the "Alerts" filter when text messaging is unavailable and a
     * destination exists. For example, ("Alerts", false, dest) gives true, while ("Chats", false,
     * dest) gives false.
     */
    fun shouldShowUpsellScreen(
        filter: String,
        hasTextMessaging: Boolean,
        upsellDestination: Destination?
    ) = filter == "Alerts" && !hasTextMessaging && upsellDestination != null

    /**
     * The selected filter is not a registered source, so the state has to be rebuilt explicitly
     * here for the filter to take effect.
     */
    fun setMessagesFilter(filter: String) {
        _selectedFilter.value = filter
        teamMessagesStateLiveData.value = createMessageListViewState()
    }

    fun dismissPNBanners() {
        appPrefs.hasDismissedPushNotificationsBanner(true)
    }

    fun startMessagesActionMode(
        selectedConversationId: String,
        isTeamConversation: Boolean,
        isMuted: Boolean
    ) {
        // The argument order differs from the parameter order: SelectedConversationData receives
        // the id, then isMuted, then isTeamConversation.
        _actionModeState.value = ActionModeState.ActionMode(
            SelectedConversationData(selectedConversationId, isMuted, isTeamConversation)
        )
    }

    fun stopMessagesActionMode() {
        _actionModeState.value = ActionModeState.NoActionMode
    }

    fun unmuteConversation(conversationId: String) {
        viewModelScope.launch {
            // Success is silent. Only a failed unmute sets a snackbar event, and only if a state
            // already exists.
            val unmuteConversationResult = conversationsRepository.unMuteConversation(conversationId)
            if (!unmuteConversationResult.isSuccessful) {
                teamMessagesStateLiveData.value = teamMessagesStateLiveData.value?.copy(
                    showConversationActionSnackbarEvent = triggered(ConversationActionSnackbarData(
                        ConversationActionSnackbarData.ResultType.UNMUTE_FAILURE,
                        conversationId
                    ))
                )
            }
        }
    }

    /**
     * Snapshots every input at call time. Missing lists become empty lists, contacts are converted
     * to UserName, and a missing auth result is treated as NotReady.
     */
    private fun createMessageListViewState(): TeamMessagesState =
        TeamMessagesState.create(
            emailsLiveData.value.orEmpty(),
            alertsLiveData.value.orEmpty(),
            forumTopicsLiveData.value.orEmpty(),
            forumPostsLiveData.value.orEmpty(),
            membersLiveData.value.orEmpty(),
            teamLiveData.value,
            currentRoleLiveData.value,
            userLiveData.value,
            teamContactsLiveData.value.orEmpty().map { UserName.fromContact(it) },
            teamPrefsLiveData.value,
            teamConversationLiveData.value,
            directConversationLiveData.value,
            userId,
            badgingCache,
            selectedFilter.value,
            authResultLiveData.value ?: FirebaseAuthResult.NotReady
        )

    /**
     * These are the states of the initial load driven by loadAllData. None and Failure allow
     * another attempt, while Loading and Success block one.
     */
    sealed class TeamMessagesLoadingState {
        data object None : TeamMessagesLoadingState()
        data object Loading : TeamMessagesLoadingState()
        data object Success : TeamMessagesLoadingState()
        data object Failure : TeamMessagesLoadingState()
    }

    /**
     * Holds whether a conversation is selected for contextual actions. Only ActionMode carries the
     * selected conversation data.
     */
    sealed class ActionModeState {
        data object NoActionMode : ActionModeState()

        data class ActionMode(val selectedActionModeConversationData: SelectedConversationData) :
            ActionModeState()

        /**
         * Returns the selection when in ActionMode, and null in NoActionMode.
         */
        fun selectedActionModeConversationData(): SelectedConversationData? = (this as? ActionMode)?.selectedActionModeConversationData
    }

    companion object {
        /**
         * This is the minimum interval between pull-to-refresh runs, 30 × 1000 = 30000 ms.
         */
        private val THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30)
    }
}
