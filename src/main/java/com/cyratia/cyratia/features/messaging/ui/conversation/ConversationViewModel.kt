/*
 * Backs a chat conversation screen identified by the team_id and conversation_id saved-state
 * arguments. On creation it checks login, clears stale conversation and role data, and resolves
 * the conversation's team, switching the selected team when needed. setupAndLoadData then wires
 * repository sources into mediator LiveData and derives view states from them. loadData fetches
 * the user and team in parallel, loads the conversation, re-checks team access and starts message
 * observation. User actions such as sending text or images, reactions, muting, renaming and
 * deleting run repository calls on the IO dispatcher and post results back, while analytics events
 * and a screen-load monitor record fetch start, delay, failure and the first successful view.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.android.events.EventOptions
import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentChange
import com.cyratia.shared.analytics.AnalyticsUtils
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed
import com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed
import com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted
import com.cyratia.cyratia.analytics.ampli.ChatConversationViewed
import com.cyratia.cyratia.analytics.ampli.SampledChatMessageSent
import com.cyratia.cyratia.analytics.sentry.OperationFailureAction
import com.cyratia.cyratia.analytics.sentry.SentryTransaction
import com.cyratia.cyratia.analytics.sentry.SentryTransactionManager
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.analytics.sentry.screenload.ScreenLoadEndState
import com.cyratia.cyratia.analytics.sentry.screenload.ScreenLoadMonitor
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.repository.executeWithFirebaseAuth
import com.cyratia.cyratia.core.data.repository.livedata.CurrentRoleMediatorLiveData
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.isAmplitudeChatLoggingEnabled
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.ErrorState
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.messaging.ChatConnectivityDiagnostics
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResult
import com.cyratia.cyratia.features.messaging.model.ConversationTitleUpdateResult
import com.cyratia.cyratia.features.messaging.model.ConversationType
import com.cyratia.cyratia.features.messaging.model.FirebaseErrorResult
import com.cyratia.cyratia.features.messaging.model.FirestoreWriteException
import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem
import com.cyratia.cyratia.features.messaging.model.SendConversationMessageResult
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.repository.gcf.SendImageMessageResult
import com.cyratia.cyratia.features.messaging.repository.livedata.ConversationMediatorLiveData
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteOptionScreenResult
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.areNotificationsEnabled
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationAppVersionState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationBannerViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationInterstitialViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMenuInfoViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMenuMuteViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMessagesState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationReactionViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationTitleState
import com.cyratia.cyratia.features.messaging.util.getListOfMessagesWithReactionAdded
import com.cyratia.cyratia.features.messaging.util.getListOfMessagesWithReactionRemoved
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.utils.DelayedLoadTracker
import io.sentry.ITransaction
import io.sentry.SpanStatus
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Holds screen state in LiveData fields fed by repositories. Ordering matters: the lateinit
 * repositories and sources are only assigned by setupDataSources when a team is selected, and
 * setupStateSources reads teamContactsLiveData, so setupAndLoadData must run after team
 * resolution.
 */
@HiltViewModel
class ConversationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    adContextProvider: AdContextProvider,
    private val appSession: AppSession,
    val conversationsRepository: ConversationsRepository,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val diagnostics: ChatConnectivityDiagnostics
) : ViewModel() {
    /**
     * Ad context source; only the banner and interstitial view states read it.
     */
    private val adContextLiveData = adContextProvider.adContextLiveData
    /**
     * Conversation source with no repository source attached until setupDataSources calls
     * setResultSource. Load errors go through handleError, which reports a Sentry chat event and
     * posts the error message when it has one.
     */
    val conversationLiveData = ConversationMediatorLiveData {
        handleError(it, SentryChatEvent.Error.FailedToLoadConversationData)
    }
    /**
     * Current user exposed as LiveData from the session's repository flow. Its full name is used
     * as the sender name for text and image messages, so sending is skipped while it is null.
     */
    private val currentUserLiveData = snapiRepo.currentUserResource.flow
        .resourceDataLiveData(onError = {
            handleError(it, SentryChatEvent.Error.FailedToLoadCurrentUser)
        })
    /**
     * Message list the messages view state is built from. Reaction updates write it only through
     * refreshMessagesLiveData, which posts currentMessages.
     */
    private val messagesLiveData = ClearableMediatorLiveData<List<ConversationMessage>>()
    /**
     * Current role, sourced in setupDataSources from the team session role id and the user roles
     * LiveData. roleId and showImageDetail read it, and so do checkTeam's access rules.
     */
    private val roleLiveData = CurrentRoleMediatorLiveData(onError = {
        handleError(it, SentryChatEvent.Error.FailedToLoadRoleData)
    })
    /**
     * Backing field for errorStateLiveData. Background paths use postValue; init and the
     * main-thread paths set it directly.
     */
    private val _errorStateLiveData = MutableLiveData<ErrorState>()
    /**
     * Assigned in init with the remote-config threshold. start() is called when a fetch begins,
     * and taskFinished() when the conversation is first viewed or the fetch fails; the returned
     * duration goes into analytics.
     */
    private val chatConversationDelayTracker: DelayedLoadTracker
    /**
     * Delay threshold in milliseconds. It stays 0 until init reads remote config, and the delay
     * log message and the delayed-fetch event both reuse it.
     */
    private var loadDelayedThreshold: Long = 0L
    /**
     * Handle to the running message collection. startObservingMessages uses it to avoid launching
     * a second collector, and stopObservingMessages cancels it.
     */
    private var messageCollectionJob: Job? = null
    /**
     * One-shot guard so that the viewed analytics event, the successful screen-load completion and
     * mark-as-read each happen once per ViewModel, even though the messages state recomputes many
     * times.
     */
    private var hasTrackedConversationViewedEvent = false

    /**
     * Holds the state computations; every view state in this class is produced by one of its
     * methods from the current source values.
     */
    val logic: ConversationLogic = ConversationLogic
    /**
     * Passed into every messages view state computation.
     */
    private var shouldShowArchiveTeamPlacard: Boolean = false

    /**
     * Assigned only in setupDataSources when a team is selected; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var teamRepo: TeamRepository
    val errorStateLiveData: LiveData<ErrorState> = _errorStateLiveData
    val teamLiveData = MutableLiveData<Team>()

    /**
     * The team preferences resource and its LiveData are both created in setupDataSources from the
     * team repository.
     */
    private lateinit var teamPrefsResource: NetworkBoundEntity<TeamsPreference, TeamsPreferenceEntity>
    private var teamPrefsLiveData: LiveData<TeamsPreference?>? = null
    /**
     * The contacts resource and LiveData are lateinit. setupStateSources lists
     * teamContactsLiveData as a source, so calling it without a prior setupDataSources that found
     * a selected team throws.
     */
    private lateinit var teamContactsResource: NetworkBoundEntities<Contact, ContactEntity>
    private lateinit var teamContactsLiveData: LiveData<List<Contact>>

    /**
     * The view-state LiveData are filled by setupStateSources, each from its own combination of
     * sources.
     */
    val bannerAdViewStateLiveData = ClearableMediatorLiveData<ConversationBannerViewState?>()
    val interstitialAdViewStateLiveData = ClearableMediatorLiveData<ConversationInterstitialViewState?>()
    val menuInfoViewStateLiveData = ClearableMediatorLiveData<ConversationMenuInfoViewState?>()
    val menuMuteViewStateLiveData = ClearableMediatorLiveData<ConversationMenuMuteViewState?>()
    val messagesStateLiveData = ClearableMediatorLiveData<ConversationMessagesState?>()
    val titleStateLiveData = ClearableMediatorLiveData<ConversationTitleState?>()
    /**
     * Set once by setupAppVersionState from remote config, not recomputed afterwards.
     */
    val conversationAppVersionLiveData = MutableLiveData<ConversationAppVersionState?>()

    /**
     * Receives the screen load's end state. It is reported as OK on the first viewed state, as a
     * failure from indicateFetchFailed and resolveTeam, as UNAUTHENTICATED when logged out, and as
     * ABORTED in onCleared.
     */
    val screenLoadMonitor = ScreenLoadMonitor()

    /**
     * Events the screen observes to open dialogs, editors and details, or to react to errors and
     * team removal.
     */
    val showTitleDialogEvent = SingleLiveEvent<DisplayText?>()
    val showMessageOptionsEvent = SingleLiveEvent<ConversationMessageAdapterItem?>()
    val showReactionDetailsEvent = SingleLiveEvent<ConversationReactionViewState.ShowConversationReactions?>()
    /**
     * Besides opening the source dialog, its value keeps the camera target file Uri that
     * showImageEditorForSelectedPhoto reads back later.
     */
    val showChoosePhotoSourceDialogEvent = SingleLiveEvent<Uri?>()
    val showImageEditorEvent = SingleLiveEvent<Uri?>()
    val showImageDetailEvent = SingleLiveEvent<ConversationImageDetail?>()
    val showErrorGettingImageEvent = SingleLiveEvent<Boolean?>()
    /**
     * Posted as true when checkTeam fails after the conversation fetch.
     */
    val removedFromTeamEvent = SingleLiveEvent<Boolean?>()

    /**
     * Both ids come from SavedStateHandle in init; checkNotNull there throws IllegalStateException
     * if either argument is missing, so they are never null afterwards.
     */
    val teamId: String
    val conversationId: String
    var defaultReactionsUpdated = false

    /**
     * A getter, so each access reads the repository from the current session.
     */
    internal val snapiRepo: SnapiRepository
        get() = appSession.snapiRepository
    /**
     * Re-read from the session on every access, so code after a team switch in resolveSelectedTeam
     * sees the session's current user repository.
     */
    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * Assigned in setupDataSources; startObservingMessages checks isInitialized before using it.
     */
    private lateinit var firebaseAuthRepo: FirebaseAuthRepository

    /**
     * Null until the role source has produced a role.
     */
    val roleId: String?
        get() = roleLiveData.value?.id

    /**
     * Working copy of the message list. The reaction handlers replace it and then post it through
     * refreshMessagesLiveData.
     */
    internal var currentMessages: List<ConversationMessage> = emptyList()

    /**
     * Used by indicateFetchFailed to log a ConversationFetchFailedException that carries the team
     * id, conversation id and failure detail.
     */
    internal val lumberjack = Lumberjack()

    /**
     * Needs a loaded conversation, and logic.canUnMute must accept the current mute menu state;
     * otherwise nothing is written.
     */
    fun unMuteConversation() {
        val conversation = conversationLiveData.value ?: return

        if (!logic.canUnMute(menuMuteViewStateLiveData.value)) {
            return
        }

        // The write runs on IO; onMuteConversationResult posts the new menu state only when the
        // result is successful.
        viewModelScope.launch(Dispatchers.IO) {
            val result = conversationsRepository.unMuteConversation(conversation.id)

            onMuteConversationResult(result, conversation.isTeamConversation)
            if (!result.isSuccessful) {
                // The Throwable has no message, so handleError only reports the Sentry event and
                // posts no error text.
                handleError(Throwable(), SentryChatEvent.Error.FailedToUnmuteConversation)
            }
        }
    }

    /**
     * The mute end time comes from the mute-option screen's result intent, in milliseconds.
     */
    fun muteConversation(intentData: Intent?) {
        val conversation = conversationLiveData.value ?: return
        val endDate = MuteOptionScreenResult.getEndDateInMillisFromIntent(intentData)

        // An end time of 0 or less means no option was returned, so nothing is written.
        if (endDate <= 0) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = conversationsRepository.muteConversation(conversation.id, endDate)

            onMuteConversationResult(result, conversation.isTeamConversation)
            if (!result.isSuccessful) {
                handleError(Throwable(), SentryChatEvent.Error.FailedToMuteConversation)
            }
        }
    }

    /**
     * Asks the repository for the next page around the given timestamp. Nothing is returned here;
     * new messages reach the screen through the repository streams collected by the message
     * observation.
     */
    fun loadNextConversationPage(timestamp: Timestamp) {
        val conversation = conversationLiveData.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            conversationsRepository.nextPage(teamId, conversation.id, timestamp)
        }
    }

    /**
     * The conversation, current user and team must all be loaded, and logic.getValidMessageBody
     * must return a non-null body; otherwise the call does nothing. The sent-message analytics
     * event is tracked before the send starts.
     */
    fun sendMessageBody(messageBody: String?) {
        appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Info.ConversationsViewModelInit)
        val conversation = conversationLiveData.value
        val currentUser = currentUserLiveData.value
        val team = teamLiveData.value

        if (conversation == null || currentUser == null || team == null) {
            return
        }

        val editedMessageBody = logic.getValidMessageBody(messageBody) ?: return

        trackChatMessageSentEvent(conversation, false)

        sendTextMessage(
            editedMessageBody,
            conversation,
            currentUser.fullName,
            team.name
        )
    }

    /**
     * Maps the conversation type onto the analytics enum and tracks a sampled message-sent event.
     * The insert id is built from the event type, the last user UUID (an empty string when that is
     * null) and the team id.
     */
    private fun trackChatMessageSentEvent(conversation: Conversation, includesMedia: Boolean) {
        val conversationType = when (conversation.conversationType) {
            ConversationType.GmConversationType -> SampledChatMessageSent.ConversationType.GROUP_MESSAGE
            ConversationType.DmConversationType -> SampledChatMessageSent.ConversationType.DIRECT_MESSAGE
            ConversationType.TeamChatConversationType -> SampledChatMessageSent.ConversationType.TEAM_CHAT
            ConversationType.Unknown -> SampledChatMessageSent.ConversationType.UNKNOWN
        }

        val event = SampledChatMessageSent(
            firebaseConversationId = conversation.id,
            firebaseGroupId = conversation.groupUid,
            firebaseUsersList = conversation.users.toTypedArray(),
            includesMedia = includesMedia,
            numberChatParticipants = conversation.groupMembersCount,
            conversationType = conversationType,
            firebaseCreatorId = conversation.creatorId
        )

        val eventOptions = EventOptions()
        eventOptions.insertId = AnalyticsUtils.getSampledInsertId(
            event.eventType,
            appSession.appPrefs.lastUserUuid ?: "",
            teamId
        )

        cyraTiaAnalytics.track(event, eventOptions)
    }

    /**
     * Creates an internal picture file named from the team id and a random UUID, for example
     * "t1_<uuid>.jpg", and hands its file Uri to the photo source dialog. Nothing happens until
     * the team is loaded.
     */
    fun startChoosePhotoSourceFlow(context: Context) {
        val team = teamLiveData.value ?: return
        val filename = team.id + "_" + UUID.randomUUID() + ".jpg"
        val file = MediaUtils.createInternalPicture(context, filename)
        val uri = Uri.fromFile(file)
        showChoosePhotoSourceDialogEvent.value = uri
    }

    /**
     * Deletes on IO by conversation and message id. The list only changes when the repository
     * streams report the removal.
     */
    fun deleteMessage(messageId: String) {
        val conversation = conversationLiveData.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            conversationsRepository.deleteMessage(conversation.id, messageId)
        }
    }

    /**
     * Shows the dialog with the title from the current title state; it is skipped while no title
     * state exists.
     */
    fun showTitleDialog() {
        val titleState = titleStateLiveData.value ?: return
        showTitleDialogEvent.value = titleState.getTitle()
    }

    /**
     * Only a TitleUpdated result triggers loadData. That reload restarts the whole fetch,
     * including the fetch-started analytics and the delay tracker.
     */
    fun setNewTitle(newTitle: String) {
        val conversation = conversationLiveData.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val result = conversationsRepository.suspendedSetConversationTitle(
                conversation.id,
                newTitle
            )
            if (result is ConversationTitleUpdateResult.TitleUpdated) {
                loadData()
            }
        }
    }

    /**
     * Needs an image download link on the row and a loaded role. The detail is built from the
     * whole current message list, so the image can be placed among the conversation's other
     * images.
     */
    fun showImageDetail(messageRow: ConversationMessageAdapterItem) {
        val link = messageRow.imageDownloadLink ?: return
        val role = roleLiveData.value ?: return

        showImageDetailEvent.value = logic.getImageDetailEvent(
            link,
            messagesLiveData.value ?: emptyList(),
            teamId,
            role.id
        )
    }

    /**
     * Recomputes the mute menu state, for example after notification settings may have changed. It
     * assigns only when the result differs, avoiding a redundant emission. It uses setValue, so it
     * must run on the main thread.
     */
    fun checkAndUpdateNotificationsEnabled() {
        val conversation = conversationLiveData.value ?: return
        val currentUser = currentUserLiveData.value ?: return
        val result = logic.getMenuMuteViewState(conversation, currentUser)

        if (menuMuteViewStateLiveData.value != result) {
            menuMuteViewStateLiveData.value = result
        }
    }

    /**
     * Only rows whose reaction state is ShowConversationReactions open the details; other states
     * are ignored.
     */
    fun showReactionDetails(messageRow: ConversationMessageAdapterItem) {
        (messageRow.reactionViewState as? ConversationReactionViewState.ShowConversationReactions)?.let {
            showReactionDetailsEvent.value = it
        }
    }

    fun showMessageOptions(messageRow: ConversationMessageAdapterItem) {
        showMessageOptionsEvent.value = messageRow
    }

    /**
     * Toggles the reaction: it is removed when the current user already reacted with it, otherwise
     * added.
     */
    fun addOrRemoveReaction(
        messageRow: ConversationMessageAdapterItem,
        messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
    ) {
        if (messageReactionItem.didCurrentUserReact) {
            removeReaction(messageRow.rowId, messageReactionItem.reaction)
        } else {
            addReaction(messageRow.rowId, messageReactionItem.reaction)
        }
    }

    /**
     * On success, the new list is derived from the currently shown messagesLiveData value with the
     * reaction added for the returned user and message. It is stored in currentMessages and
     * posted, so the screen updates without waiting for the repository.
     */
    fun addReaction(messageId: String, reaction: BaseReaction) {
        appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Action.AddReaction)
        viewModelScope.launch(Dispatchers.IO)  {
            val result = conversationsRepository.addReactionToMessage(
                messageId,
                conversationId,
                reaction
            )

            if (result.success) {
                currentMessages = getListOfMessagesWithReactionAdded(
                    messagesLiveData.value ?: listOf(),
                    result.userId,
                    result.messageId,
                    result.reaction
                )
                refreshMessagesLiveData()
            }
        }
    }

    /**
     * Starts from the camera file Uri saved by startChoosePhotoSourceFlow, converted into a
     * shareable Uri. A Uri returned in the intent replaces it. If both are missing, the error
     * event fires instead of the editor.
     */
    fun showImageEditorForSelectedPhoto(context: Context, intentData: Intent?) {
        var sourceUri: Uri? = showChoosePhotoSourceDialogEvent.value?.run {
            MediaUtils.getShareableUriForFile(context, toFile())
        }
        // an image returned by the picker takes precedence over the camera file
        intentData?.data?.let { sourceUri = it }

        if (sourceUri != null) {
            showImageEditorEvent.value = sourceUri
        } else {
            showErrorGettingImageEvent.value = true
        }
    }

    /**
     * The edited image is resized to fit within MAX_UPLOAD_WIDTH by MAX_UPLOAD_HEIGHT before
     * sending. A null result from resizeImage means nothing is sent.
     */
    fun sendEditedImageMessage(intentData: Intent?) {
        val imageUri = intentData?.data ?: return
        viewModelScope.launch(Dispatchers.IO) {
            logic.resizeImage(
                imageUri,
                MAX_UPLOAD_WIDTH,
                MAX_UPLOAD_HEIGHT
            )?.let { image ->
                sendImageMessage(image)
            }
        }
    }

    /**
     * Requires a selected team and an initialized auth repository, both of which only exist after
     * setupDataSources ran with a selected team.
     */
    fun startObservingMessages() {
        if (!appSession.hasSelectedTeam() || !::firebaseAuthRepo.isInitialized) {
            return
        }

        // A job that exists and has not been cancelled blocks a second collector. A job cancelled
        // by stopObservingMessages is replaced by a new launch.
        if (messageCollectionJob != null && messageCollectionJob?.isCancelled == false) {
            return
        }

        // Runs on viewModelScope's default main dispatcher. collectMessages runs through
        // executeWithFirebaseAuth, and a non-null auth error is handed to onFirebaseAuthError.
        messageCollectionJob = viewModelScope.launch {
            firebaseAuthRepo.executeWithFirebaseAuth(
                "ConversationViewModelStartObserving",
                appSession.sentryChatSessionTracker,
                { collectMessages() },
                { it?.onFirebaseAuthError() ?: Unit }
            )
        }
    }

    /**
     * The job reference is kept, so the next startObservingMessages sees isCancelled and
     * relaunches.
     */
    fun stopObservingMessages() {
        messageCollectionJob?.cancel("App paused")
    }

    /**
     * Marks the fetch start (analytics and delay tracker), then loads on IO. The steps are: user
     * and team in parallel, then the conversation, then a team access check, and finally message
     * observation on Main.
     */
    fun loadData() {
        trackConversationFetchStarted()
        viewModelScope.launch(Dispatchers.IO) {
            // Both fetches run concurrently. The results are read back by index, 0 for the user
            // and 1 for the team, so the order of the async blocks must match the casts.
            val results = awaitAll(
                async { fetchCurrentUser() },
                async { fetchTeam() }
            ).let {
                Pair(it[0] as User?, it[1] as Team?)
            }
            val meUser = results.first
            val team = results.second

            // A missing user or team ends the load as a failed fetch with its own span status.
            if (meUser == null) {
                indicateFetchFailed("User response 'Me' is empty.", SpanStatus.INTERNAL_ERROR)
                return@launch
            }

            if (team == null) {
                indicateFetchFailed("Team not found.", SpanStatus.NOT_FOUND)
                return@launch
            }

            // Updating the default reactions runs as a child coroutine and is not awaited before
            // the conversation fetch.
            launch {
                updateDefaultReactions(team)
            }

            // The conversation is fetched before checkTeam, so checkTeam can read the
            // conversation's type from conversationLiveData once the repository has published it.
            val result = conversationsRepository.getConversation(teamId, conversationId)
            if (checkTeam()) {
                if (result is GetConversationResult.Error) {
                    // Each error type maps to a span status and detail text. NotFound and
                    // NoSelectedTeam are reported as UNAUTHENTICATED, and Other as INTERNAL_ERROR.
                    val (errorStatus, errorDetails) = when (result) {
                        GetConversationResult.Error.Invalid -> SpanStatus.DATA_LOSS to "Invalid conversation document."
                        GetConversationResult.Error.NoSelectedTeam -> SpanStatus.UNAUTHENTICATED to "No selected team found."
                        GetConversationResult.Error.NotFound -> SpanStatus.UNAUTHENTICATED to "Conversation document not found."
                        GetConversationResult.Error.NotAuthenticatedForTeam ->
                            SpanStatus.UNAUTHENTICATED to "Firebase authentication check failed because user is not authenticated for team."
                        GetConversationResult.Error.AuthenticationFailure -> SpanStatus.UNAUTHENTICATED to "Firebase authentication failed."
                        is GetConversationResult.Error.Other -> SpanStatus.INTERNAL_ERROR to "Other error."
                    }
                    indicateFetchFailed(errorDetails, errorStatus)
                } else {
                    // Message observation is started on the main dispatcher.
                    launch(Dispatchers.Main) {
                        startMessageObservation()
                    }
                }
            } else {
                // postValue is used because this runs on the IO dispatcher; after that the fetch
                // is reported as failed with FAILED_PRECONDITION.
                removedFromTeamEvent.postValue(true)
                indicateFetchFailed("Check team.", SpanStatus.FAILED_PRECONDITION)
            }
        }.invokeOnCompletion {
            // do nothing
        }
    }

    /**
     * Logs the failure with the ids, completes the screen load with the given status, tracks the
     * failed-fetch event and posts a generic error. The detail text goes to logs and analytics but
     * is not shown to the user.
     */
    private suspend fun indicateFetchFailed(errorDetails: String, spanStatus: SpanStatus) {
        lumberjack.log(
            e = ConversationFetchFailedException(
                "Conversation fetch failed " +
                        "teamId: $teamId, " +
                        "conversationId: $conversationId, " +
                        "error: $errorDetails"
            )
        )
        screenLoadMonitor.indicateCompletionSuspended(ScreenLoadEndState(spanStatus, errorDetails))
        trackConversationFetchFailed(errorDetails)
        _errorStateLiveData.postValue(ErrorState.ShowError(DisplayStringText("Something went wrong.")))
    }

    /**
     * needsCommissioner starts true and becomes false only when the conversation is null or a team
     * conversation and, at the same time, the role is null or a commissioner. In that case, or
     * when offline, the result is true. Otherwise the active teams are read (cached first); if
     * teamId is absent they are force-refreshed and the result is whether it appears then.
     * Example: an online DM for team t1 whose cached teams lack t1 gives false unless the refresh
     * contains t1.
     */
    private suspend fun checkTeam(): Boolean {
        var needsCommissioner = true
        val conversation = conversationLiveData.value
        if (conversation == null || conversation.isTeamConversation) {
            val role = roleLiveData.value
            if (role == null ||
                role.isCommissioner
            ) {
                needsCommissioner = false
            }
        }
        if (ConnectivityStatusObserver.isConnected() && needsCommissioner) {
            var commissionerTeams = userRepo.activeTeamsResource.firstSuccessData(false)
            // if we don't find the team id, try to force refresh
            if (commissionerTeams.find { it.id == teamId } == null) {
                commissionerTeams = userRepo.activeTeamsResource.firstSuccessData(true)
                return commissionerTeams.find { it.id == teamId } != null
            }
            return true
        }
        return true
    }

    /**
     * Runs on IO. When logged out or checkTeam fails it only completes the screen load with a
     * failure status. Otherwise it loads roles, flags an empty result, makes the conversation's
     * team the selected one, and calls reloadAfterResolve on Main.
     */
    private fun resolveTeam() {
        // resolve the team
        viewModelScope.launch(Dispatchers.IO) {
            if (!appSession.isLoggedIn()) {
                screenLoadMonitor.indicateCompletionSuspended(
                    ScreenLoadEndState(
                        SpanStatus.UNAUTHENTICATED,
                        "User is not logged in."
                    )
                )
            } else if (!checkTeam()) {
                screenLoadMonitor.indicateCompletionSuspended(
                    ScreenLoadEndState(
                        SpanStatus.FAILED_PRECONDITION,
                        "Check team."
                    )
                )
            } else {
                // An empty role list tags the active LoadConversation Sentry transaction and logs
                // a Crashlytics error with both ids, but the flow continues.
                val roles: GetTeamRolesResult = userRepo.userRoles()
                if (roles.roles.isEmpty()) {
                    SentryTransactionManager.applyToActiveTransaction(
                        SentryTransaction.LoadConversation,
                        OPERATION_ADD_TAGS,
                        "add tag to indicate roles were empty",
                        { transaction: ITransaction ->
                            transaction.setTag("emptyRoles", "emptyRoles")
                        })
                    logToCrashlytics(
                        ConversationScreenData.Error.RolesResultEmpty(
                            teamId = teamId,
                            conversationId = conversationId
                        )
                    )
                }

                // select the conversation's team if it isn't the selected one yet
                resolveSelectedTeam(roles)
                // Switched to Main so reloadAfterResolve runs on the main thread.
                withContext(Dispatchers.Main) {
                    reloadAfterResolve()
                }
            }
        }
    }

    /**
     * Data sources come first because setupStateSources reads the lateinit teamContactsLiveData.
     * loadData runs last, once the sources exist.
     */
    internal fun setupAndLoadData() {
        setupDataSources()
        setupStateSources()
        setupAppVersionState()
        loadData()
    }

    /**
     * Mirrors addReaction: on success the reaction is removed from the currently shown list, which
     * is stored in currentMessages and posted.
     */
    private fun removeReaction(messageId: String, reaction: BaseReaction) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = conversationsRepository.deleteReactionOnMessage(
                messageId,
                conversationId,
                reaction
            )

            if (result.success) {
                currentMessages = getListOfMessagesWithReactionRemoved(
                    messagesLiveData.value ?: listOf(),
                    result.userId,
                    result.messageId,
                    result.reaction
                )

                refreshMessagesLiveData()
            }
        }
    }

    /**
     * Called from init before team resolution, so a previous conversation and its role list do not
     * show through. It uses setValue, so it runs on the main thread.
     */
    private fun clearData() {
        conversationsRepository.getConversationLiveData().value = null
        userRepo.userRolesLiveData.value = GetTeamRolesResult()
    }

    /**
     * Does nothing without a selected team, which leaves teamRepo, firebaseAuthRepo and the team
     * sources uninitialized.
     */
    private fun setupDataSources() {
        if (appSession.hasSelectedTeam()) {
            teamRepo = appSession.userSession().teamSession().teamRepository
            firebaseAuthRepo = appSession.userSession().teamSession().firebaseAuthRepository
            // The mediator follows the repository's conversation LiveData, which loadData's
            // getConversation fills.
            conversationLiveData.setResultSource(conversationsRepository.getConversationLiveData())
            // The role is resolved from the team session's role id against the user's role list.
            roleLiveData.setResultSource(
                appSession.userSession().teamSession().roleId,
                userRepo.userRolesLiveData
            )
            teamPrefsResource = teamRepo.prefsResource
            teamPrefsLiveData = teamPrefsResource.flow.resourceDataLiveData()
            // Contacts are loaded for this ViewModel's teamId, not the session's team id.
            teamContactsResource = userRepo.teamContactsResource(teamId)
            teamContactsLiveData = teamContactsResource.flow.resourceDataLiveData(
                onError = {
                    handleError(it, SentryChatEvent.Error.FailedToLoadTeamContactsData)
                }
            )
        }
    }

    /**
     * Each mediator is given its sources and a block that rebuilds its state from the current
     * values of those sources.
     */
    private fun setupStateSources() {
        bannerAdViewStateLiveData.setSources(
            adContextLiveData,
            conversationLiveData
        ) {
            bannerAdViewStateLiveData.value = logic.getBannerViewState(
                adContextLiveData.value,
                conversationLiveData.value
            )
        }

        interstitialAdViewStateLiveData.setSources(
            adContextLiveData,
            conversationLiveData
        ) {
            // Both remote-config flags are read again on every recompute.
            val isDmInterstitialEnabled =
                appSession.remoteConfigRepository.directMessageInterstitialEnabled
            val isGmInterstitialEnabled =
                appSession.remoteConfigRepository.groupMessageInterstitialEnabled

            interstitialAdViewStateLiveData.value = logic.getInterstitialViewState(
                adContextLiveData.value,
                conversationLiveData.value,
                isDmInterstitialEnabled,
                isGmInterstitialEnabled
            )
        }

        menuInfoViewStateLiveData.setSources(
            conversationLiveData
        ) {
            menuInfoViewStateLiveData.value = logic.getMenuInfoViewState(
                conversationLiveData.value
            )
        }

        menuMuteViewStateLiveData.setSources(
            conversationLiveData,
            currentUserLiveData
        ) {
            menuMuteViewStateLiveData.value = logic.getMenuMuteViewState(
                conversationLiveData.value,
                currentUserLiveData.value
            )
        }

        // The messages state depends on six sources, and its block also handles the first
        // successful view.
        messagesStateLiveData.setSources(
            conversationLiveData,
            roleLiveData,
            teamLiveData,
            currentUserLiveData,
            teamContactsLiveData,
            messagesLiveData
        ) {
            // The count is taken from the message list here, before the state is built; it only
            // feeds the success metadata.
            val messageCount = messagesLiveData.value?.size ?: 0
            val conversation = conversationLiveData.value

            val messageState = logic.getMessagesViewState(
                conversationLiveData.value,
                roleLiveData.value,
                teamLiveData.value,
                currentUserLiveData.value,
                teamContactsLiveData.value?.map { UserName.fromContact(it) },
                messagesLiveData.value,
                shouldShowArchiveTeamPlacard
            )
            val hasMessages = messageState is ConversationMessagesState.ShowMessages
            // A NoMessages state counts as loaded when the conversation exists but has no last
            // message sender, which is the case for a conversation with no messages yet.
            val emptyDm = messageState is ConversationMessagesState.NoMessages &&
                    conversation != null && conversation.lastMessage?.senderUid == null

            // On the first loaded state only: the viewed event is tracked, the screen load
            // completes OK with metadata, and the conversation is marked read.
            if ((hasMessages || emptyDm) &&
                !hasTrackedConversationViewedEvent
            ) {
                // Metadata keys are the message count plus creator id, group uid, group type and
                // user count; the conversation fields are added only when the conversation is
                // non-null.
                val successMeta = mutableMapOf<String, String>().apply {
                    this["conversation_message_count"] = messageCount.toString()
                    conversation?.let {
                        this["conversation_creator_id"] = it.creatorId.toString()
                        this["conversation_group_uid"] = it.groupUid
                        this["conversation_group_type"] = it.groupType.toString()
                        this["conversation_user_count"] = it.users.size.toString()
                    }
                }

                trackConversationViewed()
                screenLoadMonitor.indicateCompletion(
                    ScreenLoadEndState(
                        SpanStatus.OK,
                        "Successfully loaded conversation.",
                        successMeta
                    )
                )
                hasTrackedConversationViewedEvent = true

                markConversationAsRead()
            }

            messagesStateLiveData.value = messageState
        }

        // The title is derived from the conversation, the contacts' user names and the session
        // user id.
        titleStateLiveData.setSources(
            conversationLiveData,
            teamContactsLiveData
        ) {
            titleStateLiveData.value = logic.getTitleViewState(
                conversationLiveData.value,
                teamContactsLiveData.value?.map { UserName.fromContact(it) },
                appSession.userSession().userId
            )
        }
    }

    /**
     * Stops the delay tracker and uses its duration as the load time. checkNotNull throws when the
     * conversation is null.
     */
    private fun trackConversationViewed() {
        val duration = chatConversationDelayTracker.taskFinished()
        val conversation = checkNotNull(conversationLiveData.value)
        val conversationType = when (conversation.conversationType) {
            ConversationType.GmConversationType -> ChatConversationViewed.ConversationType.GROUP_MESSAGE
            ConversationType.DmConversationType -> ChatConversationViewed.ConversationType.DIRECT_MESSAGE
            ConversationType.TeamChatConversationType -> ChatConversationViewed.ConversationType.TEAM_CHAT
            ConversationType.Unknown -> ChatConversationViewed.ConversationType.UNKNOWN
        }

        cyraTiaAnalytics.track(
            ChatConversationViewed(
                firebaseConversationId = conversation.id,
                firebaseGroupId = conversation.groupUid,
                firebaseUsersList = conversation.users.toTypedArray(),
                chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatConversationFetchSucceededValue,
                conversationType = conversationType,
                firebaseCreatorId = conversation.creatorId,
                millisecondsToLoad = duration.toDouble()
            )
        )
    }

    /**
     * The tracker starts even when Amplitude chat logging is disabled, so the delay callback and
     * durations still work; only the event is skipped.
     */
    private fun trackConversationFetchStarted() {
        chatConversationDelayTracker.start()

        if (!appSession.isAmplitudeChatLoggingEnabled()) return

        cyraTiaAnalytics.track(
            ChatConversationFetchStarted(
                firebaseConversationId = conversationId,
                teamId = teamId,
                chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatConversationFetchStartedValue
            )
        )
    }

    /**
     * Runs from the delay tracker's callback in init. When chat logging is enabled it also runs
     * connectivity diagnostics on IO before tracking the delayed event.
     */
    private fun trackConversationFetchDelayed() {
        if (!appSession.isAmplitudeChatLoggingEnabled()) return

        viewModelScope.launch(Dispatchers.IO) {
            diagnostics.run(conversationsRepository)
        }

        cyraTiaAnalytics.track(
            ChatConversationFetchDelayed(
                firebaseConversationId = conversationId,
                teamId = teamId,
                chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatConversationFetchDelayedValue,
                millisecondsToLoadThreshold = loadDelayedThreshold.toDouble()
            )
        )
    }

    /**
     * taskFinished is called before the logging check, so the tracker stops even when the event is
     * not tracked.
     */
    private fun trackConversationFetchFailed(failureDetail: String) {
        val duration = chatConversationDelayTracker.taskFinished()

        if (!appSession.isAmplitudeChatLoggingEnabled()) return

        cyraTiaAnalytics.track(
            ChatConversationFetchFailed(
                errorDetail = failureDetail,
                firebaseConversationId = conversationId,
                teamId = teamId,
                chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatConversationFetchFailedValue,
                millisecondsToLoad = duration.toDouble()
            )
        )
    }

    /**
     * Logs the error and reports the Sentry chat event. It posts an error state only when the
     * Throwable has a message, and it always returns NoError.
     */
    private fun handleError(
        error: Throwable,
        chatError: SentryChatEvent.Error
    ): ErrorState {
        Timber.e(error, "Error occurred on ConversationViewModel")
        appSession.sentryChatSessionTracker.reportChatEvent(chatError)
        error.message?.let {
            _errorStateLiveData.postValue(ErrorState.ShowError(DisplayStringText(it)))
        }

        return ErrorState.NoError
    }

    /**
     * Computed once from remote config when the sources are set up.
     */
    private fun setupAppVersionState() {
        conversationAppVersionLiveData.value =
            logic.getValidAppVersionState(appSession.remoteConfigRepository)
    }

    /**
     * Marks the conversation read for the session user on IO; it is called only from the first
     * loaded messages state.
     */
    private fun markConversationAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = appSession.userSession().userId
            conversationsRepository.markAsRead(userId, teamId, conversationId)
        }
    }

    /**
     * Returns early when the selected team already matches teamId. Otherwise it looks for this
     * team's non-commissioner role, refreshing the role list once when none is found. Example:
     * selected team t2, conversation team t1, roles [t1 commissioner, t1 member] selects the t1
     * member role.
     */
    private suspend fun resolveSelectedTeam(result: GetTeamRolesResult) {
        val selectedTeamId = if (appSession.hasSelectedTeam()) {
            appSession.userSession().teamSession().teamId
        } else null

        // nothing to do, selected team matches conversation being opened
        if (teamId == selectedTeamId) return

        val role: TeamRole? = getDefaultRole(result.roles) ?: run {
            // if the role is not found, we'll force refresh the role
            val refreshed = appSession.userSession().userRepository.userRoles(true)
            getDefaultRole(refreshed.roles)
        }

        // With a role found, the repository's pending work is cancelled before the session
        // switches team, so work for the old team stops. Without a role, the selected team stays
        // unchanged.
        if (role != null) {
            conversationsRepository.cancelAll()
            appSession.userSession().setTeam(teamId, role.id, role.parentId)
        }
    }

    /**
     * Synchronized on the ViewModel so concurrent reaction coroutines on IO post currentMessages
     * one at a time; postValue lets it be called off the main thread.
     */
    @Synchronized
    internal fun refreshMessagesLiveData() {
        messagesLiveData.postValue(currentMessages)
    }

    /**
     * Sends on IO with the sender's and team's names. Only an Error result needs handling here.
     */
    private fun sendTextMessage(
        messageBody: String,
        conversation: Conversation,
        userName: String,
        teamName: String
    ) {
        appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Action.MessageSent)

        viewModelScope.launch(Dispatchers.IO) {
            val result = conversationsRepository.sendTextMessage(
                conversation.id,
                messageBody,
                userName,
                teamName
            )

            // On failure the message created for the send is emitted as REMOVED, and a
            // FirestoreWriteException result follows so observers can show the write failure.
            if (result is SendConversationMessageResult.Error) {
                handleError(result.t, SentryChatEvent.Error.FailedToSendTextMessage)
                // drop the optimistic message and report the write failure
                conversationsRepository.emitMessageResult(
                    ConversationMessageResult(
                        message = result.conversationMessageCreated,
                        changeType = DocumentChange.Type.REMOVED
                    )
                )
                conversationsRepository.emitMessageResult(
                    FirebaseErrorResult(FirestoreWriteException())
                )
            }
        }
    }

    /**
     * Runs inside sendEditedImageMessage's IO coroutine, and needs the conversation, team and user
     * to be loaded. A placeholder message is emitted as ADDED before the upload so the image
     * appears at once; on failure it is emitted as REMOVED, followed by a write error.
     */
    private suspend fun sendImageMessage(image: Bitmap) {
        appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Action.MultimediaMessageSent)

        val conversation = conversationLiveData.value
        val team = teamLiveData.value
        val user = currentUserLiveData.value

        if (conversation == null || team == null || user == null) {
            return
        }

        trackChatMessageSentEvent(conversation, true)

        val imageId = UUID.randomUUID().toString()
        // Returns the bucket URL first and the file path second, both derived from the team,
        // conversation and generated image id.
        val postfix = conversationsRepository.getBucketUrlAndFilePath(
            team.id,
            conversation.id,
            imageId
        )

        val bucketUrl = postfix.first
        val filePath = postfix.second

        // The placeholder reuses the same bucket URL, file path and image id as the upload.
        val conversationMessageCreated = conversationsRepository.createPlaceholderConversationImageMessage(
            bucketUrl,
            filePath,
            image,
            imageId
        )

        conversationsRepository.emitMessageResult(
            ConversationMessageResult(
                message = conversationMessageCreated,
                changeType = DocumentChange.Type.ADDED
            )
        )

        val result = conversationsRepository.sendImageMessage(
            conversation.id,
            user.fullName,
            image,
            team.name,
            bucketUrl,
            filePath,
            imageId
        )

        if (result is SendImageMessageResult.Error) {
            // The bare Throwable has no message, so handleError posts no error text for an image
            // failure.
            handleError(Throwable(), SentryChatEvent.Error.FailedToSendImageMessage)
            // drop the placeholder message and report the write failure
            conversationsRepository.emitMessageResult(
                ConversationMessageResult(
                    message = conversationMessageCreated,
                    changeType = DocumentChange.Type.REMOVED
                )
            )
            conversationsRepository.emitMessageResult(
                FirebaseErrorResult(FirestoreWriteException())
            )
        }
    }

    /**
     * Called from IO coroutines, hence postValue. An unsuccessful result leaves the mute menu
     * state unchanged.
     */
    private fun onMuteConversationResult(
        muteConversationResult: MuteConversationResult,
        isTeamChat: Boolean
    ) {
        if (muteConversationResult.isSuccessful) {
            menuMuteViewStateLiveData.postValue(ConversationMenuMuteViewState.Show(
                muteConversationResult.newState,
                isTeamChat,
                notificationsEnabled = areNotificationsEnabled()
            ))
        }
    }

    /**
     * Picks the first non-commissioner role for this teamId. Example: roles [t1 commissioner, t1
     * member, t2 member] with teamId t1 gives the t1 member role; null input or no match gives
     * null.
     */
    private fun getDefaultRole(roles: List<TeamRole>?): TeamRole? {
        if (roles == null) return null
        return roles.filter { it.teamId == teamId }.firstOrNull { !it.isCommissioner }
    }

    /**
     * Reports the screen load as ABORTED when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        screenLoadMonitor.indicateCompletion(
            ScreenLoadEndState(
                SpanStatus.ABORTED,
                "Page was destroyed before fetch completed."
            )
        )
    }

    /**
     * The argument ids are read and checked first, because the delay tracker, Sentry tags and team
     * resolution all use them.
     */
    init {
        val teamId: String? = savedStateHandle.get("team_id")
        this.teamId = checkNotNull(teamId)

        val conversationId: String? = savedStateHandle.get("conversation_id")
        this.conversationId = checkNotNull(conversationId)

        // The threshold is read before the tracker is built, so the tracker and its delay message
        // use the remote-config value.
        loadDelayedThreshold = appSession.remoteConfigRepository.delayedThresholdChatConversation()
        chatConversationDelayTracker = DelayedLoadTracker(
            thresholdMillis = loadDelayedThreshold,
            onDelayDetected = { duration ->
                appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Error.DelayedChatConversation)
                val message = "Delayed load detected while loading conversation - " +
                        "longer than $loadDelayedThreshold ms"
                Timber.e(message)
                FirebaseCrashlytics.getInstance().log(message)
                trackConversationFetchDelayed()
            }
        )

        // Tags the active LoadConversation transaction with both ids, logging a warning if
        // applying the tags fails.
        SentryTransactionManager.applyToActiveTransaction(
            SentryTransaction.LoadConversation,
            OPERATION_ADD_TAGS,
            "teamId: $teamId, conversationId: $conversationId",
            { transaction: ITransaction ->
                transaction.setTag("conversation_team_id", this.teamId)
                transaction.setTag("conversation_id", this.conversationId)
            },
            OperationFailureAction.LOG_WARN
        )

        // When logged in, stale data is cleared and the team is resolved in the background. When
        // logged out, the screen load completes as UNAUTHENTICATED, the event is logged and an
        // error is shown directly.
        if (appSession.isLoggedIn()) {
            // Wipe old data off liveData
            clearData()

            resolveTeam()
        } else {
            screenLoadMonitor.indicateCompletion(
                ScreenLoadEndState(
                    SpanStatus.UNAUTHENTICATED,
                    "User is not logged in."
                )
            )
            logToCrashlytics(
                ConversationScreenData.Error.UserLoggedOut(teamId, conversationId)
            )
            _errorStateLiveData.value = ErrorState.ShowError(DisplayStringText("User is not logged in"))
        }
    }

    /**
     * Upload bounds for resized images, and the Sentry operation name used when tagging
     * transactions.
     */
    companion object {
        private const val MAX_UPLOAD_WIDTH = 2160
        private const val MAX_UPLOAD_HEIGHT = 1920
        private const val OPERATION_ADD_TAGS = "add_tags"
    }

    /**
     * Logged through lumberjack by indicateFetchFailed.
     */
    class ConversationFetchFailedException(message: String) : Exception(message)

}
