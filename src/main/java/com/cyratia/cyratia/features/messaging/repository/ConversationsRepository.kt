/*
 * Keeps a team's chat data in sync with Firestore. It attaches snapshot listeners for the user's
 * conversation list, the team conversation and one conversation's messages, and publishes the
 * results to two StateFlows and a shared message flow. attemptObserveConversations sets up the
 * list listener under Firebase auth. Any list snapshot that has no team conversation starts a
 * cloud-function lookup, followed by a document listener for the team conversation. Sent messages
 * are emitted locally first, then matched by uuid when the server copy arrives, which updates
 * serverOffset for later local timestamps. One-shot operations run on Dispatchers.IO under a
 * shared SupervisorJob, so cancelAll can remove listeners, cancel that work and reset published
 * state.
 */
package com.cyratia.cyratia.features.messaging.repository

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed
import com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed
import com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted
import com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded
import com.cyratia.cyratia.analytics.sentry.SentryTransaction
import com.cyratia.cyratia.analytics.sentry.SentryTransactionManager
import com.cyratia.cyratia.analytics.sentry.subtraceStart
import com.cyratia.cyratia.analytics.sentry.chat.ObserveConversationsSource
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.executeWithFirebaseAuth
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.extensions.isAmplitudeChatLoggingEnabled
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.aspectRatio
import com.cyratia.cyratia.core.utils.TimeBasedRefreshUtils
import com.cyratia.cyratia.features.messaging.ChatConnectivityDiagnostics
import com.cyratia.cyratia.features.messaging.cache.DefaultReactions
import com.cyratia.cyratia.features.messaging.cache.DefaultReactionsCache
import com.cyratia.cyratia.features.messaging.model.ArchiveConversationResult
import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResult
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResults
import com.cyratia.cyratia.features.messaging.model.ConversationTitleUpdateResult
import com.cyratia.cyratia.features.messaging.model.CreateConversationResult
import com.cyratia.cyratia.features.messaging.model.FirebaseErrorResult
import com.cyratia.cyratia.features.messaging.model.FirestoreImage
import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import com.cyratia.cyratia.features.messaging.model.SendConversationMessageResult
import com.cyratia.cyratia.features.messaging.model.SetConversationTitleResult
import com.cyratia.cyratia.features.messaging.model.UnarchiveConversationResult
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.getBucketUrlAndFilePath
import com.cyratia.cyratia.features.messaging.repository.gcf.SendImageMessageResult
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.FindConversationGcf
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GetDefaultReactionsGcf
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GetDefaultReactionsResponse
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SendConversationMessageGcf
import com.cyratia.cyratia.features.messaging.ui.conversation.MuteConversationResult
import com.cyratia.cyratia.features.messaging.ui.conversation.ReactionAddedResult
import com.cyratia.cyratia.features.messaging.ui.conversation.ReactionDeletedResult
import com.cyratia.cyratia.features.messaging.ui.conversation.UpdatedUnreadConversationsBadgeCacheResult
import com.cyratia.cyratia.utils.DelayedLoadTracker
import io.sentry.ISpan
import io.sentry.SpanStatus
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.cyratia.cyratia.features.messaging.repository.unarchiveConversation as unarchiveConversationCatching
import com.cyratia.cyratia.features.messaging.repository.unMuteConversation as unMuteConversationCatching
import com.cyratia.cyratia.features.messaging.repository.suspendedSetConversationTitle as suspendedSetConversationTitleCatching

/**
 * Singleton repository for conversations, messages, reactions and chat-list analytics. Each
 * listener registration field holds at most one live listener, because every attach path removes
 * the previous registration first. Each `withContext(supervisorJob + Dispatchers.IO)` block has
 * supervisorJob as its parent instead of the caller's job, so cancelAll's cancelChildren reaches
 * that work.
 */
@Singleton
class ConversationsRepository @Inject constructor(
    @ApplicationCoroutineScope private val appCoroutineScope: CoroutineScope,
    internal val appSession: AppSession,
    internal val networkingManager: NetworkingManager,
    internal val gson: Gson,
    internal val badgingCache: BadgingCache,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val diagnostics: ChatConnectivityDiagnostics,
) : LifecycleObserver {

    /**
     * Registration for the conversation-list query listener. attemptObserveDirectConversations
     * replaces it, and cancelAll removes it.
     */
    private var conversationsListenerRegistration: ListenerRegistration? = null
    /**
     * Limits the list's fetch-succeeded analytics to the first successful publish per observe
     * cycle. attemptObserveConversations and resetConversationData set it back to false.
     */
    private var directConversationsPublished = false

    /**
     * Listener for the latest 25 messages older than the moment listenForMessages ran. That call
     * replaces it, and cancelAll removes it.
     */
    private var newMessagesListenerRegistration: ListenerRegistration? = null
    /**
     * Listener for all messages at or after the moment listenForMessages ran. It is paired with
     * oldMessagesListenerRegistration and replaced together with it.
     */
    private var oldMessagesListenerRegistration: ListenerRegistration? = null

    /**
     * Seconds to add to the device clock so local message timestamps match server timestamps. It
     * is learned in cleanUpLocalMessageAddition, and 0 means the device time is used as is. For
     * example, a local message stamped 1000 with offset 0 that comes back stamped 1003 sets the
     * offset to 3.
     */
    private var serverOffset = 0L

    /**
     * Registration for the single team conversation document listener.
     * attemptObserveTeamConversation replaces it, and cancelAll removes it.
     */
    private var teamConversationListenerRegistration: ListenerRegistration? = null
    /**
     * Limits the team conversation's fetch-succeeded analytics to the first publish per observe
     * cycle. It is reset in the same places as directConversationsPublished.
     */
    private var teamConversationsPublished = false

    /**
     * Holds a reference to DefaultReactionsCache, whose defaultReactionsMemoryCache backs
     * getDefaultReactionsLv and is refreshed by updateDefaultReactionsLv.
     */
    private val defaultReactionsCache = DefaultReactionsCache

    /**
     * Resolved through the current team session on every access, so after a team switch calls use
     * that team's auth repository without this singleton being rebuilt.
     */
    internal val firebaseAuthRepository: FirebaseAuthRepository
        get() = appSession.userSession().teamSession().firebaseAuthRepository

    /**
     * Default Firestore instance used for every conversation and message query here.
     */
    internal val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Default Functions instance used for callables such as destroyMessage and the GCF task
     * wrappers.
     */
    internal val functions = FirebaseFunctions.getInstance()

    /**
     * Messages created on this device, keyed by uuid, that have not yet come back from Firestore.
     * Entries are added by createLocalConversationMessage and
     * createPlaceholderConversationImageMessage, and removed when a matching ADDED change arrives.
     */
    private val localMessages: MutableMap<String, ConversationMessage> = mutableMapOf()

    /**
     * Keyed by message uuid. Holds the serverOffset that was applied to each local message's
     * timestamp when it was created.
     */
    private val localMessageOffsets: MutableMap<String, Long> = mutableMapOf()

    /**
     * Stream of message results, message batches and errors for the open conversation.
     * extraBufferCapacity 64 lets the non-suspending snapshot callbacks use tryEmit. With no
     * replay, values emitted while nobody collects are not kept.
     */
    private var messagesFlow: MutableSharedFlow<Result> = MutableSharedFlow(extraBufferCapacity = 64)

    /**
     * Parent job for IO work, image-link fetches and team-conversation lookups. Under a
     * SupervisorJob a failing child does not cancel its siblings. cancelChildren in cancelAll
     * stops the children but leaves this job usable.
     */
    private val supervisorJob = SupervisorJob()

    // amplitude
    private var loadDelayedThreshold = appSession.remoteConfigRepository.delayedThresholdChatList()
    /**
     * Team id of the most recent fetch start. The delay-tracker callbacks read it because they
     * receive no team argument.
     */
    private var trackingTeamId: String = ""

    /**
     * Delay tracker for the conversation-list load. trackChatListFetchStarted calls start() and
     * the direct success or failure trackers call taskFinished(). The lambda reports a delayed
     * load to Sentry, Timber, Crashlytics and analytics. loadDelayedThreshold is read from remote
     * config once, when the repository is constructed.
     */
    private val chatDirectConversationDelayTracker: DelayedLoadTracker =
        DelayedLoadTracker(loadDelayedThreshold) {
            appSession.sentryChatSessionTracker.reportChatEvent(
                SentryChatEvent.Error.DelayedChatListDirectConversations,
            )
            val message = "Delayed load detected while loading direct conversations - " +
                "longer than $loadDelayedThreshold ms"
            Timber.e(message)
            FirebaseCrashlytics.getInstance().log(message)
            trackChatListFetchDelayedDirectConversations(trackingTeamId)
        }

    /**
     * Delay tracker for the team conversation load, with the same start and taskFinished pairing
     * as the direct one but driven by the team-chat tracking calls.
     */
    private val chatTeamConversationDelayTracker: DelayedLoadTracker =
        DelayedLoadTracker(loadDelayedThreshold) {
            appSession.sentryChatSessionTracker.reportChatEvent(
                SentryChatEvent.Error.DelayedChatListTeamConversation,
            )
            val message = "Delayed load detected while loading team conversation - " +
                "longer than $loadDelayedThreshold ms"
            Timber.e(message)
            FirebaseCrashlytics.getInstance().log(message)
            trackChatListFetchDelayedTeamConversation(trackingTeamId)
        }

    /**
     * Latest team conversation outcome. It stays None until the first result or after
     * resetConversationData. As a StateFlow it keeps only the newest value, and each listener
     * event replaces it.
     */
    private val _teamChatConversationFlow = MutableStateFlow<TeamConversationState>(TeamConversationState.None)
    val teamChatConversationFlow: StateFlow<TeamConversationState> = _teamChatConversationFlow

    /**
     * Latest conversation-list outcome, with the same None, Success and Failure lifecycle as the
     * team flow.
     */
    private val _conversationsFlow = MutableStateFlow<DirectConversationsState>(DirectConversationsState.None)
    val conversationsFlow: StateFlow<DirectConversationsState> = _conversationsFlow

    /**
     * Returns the team conversation id without a network call. The team flow's Success is checked
     * first. Otherwise the first entry of a successful conversation list is used if it is a team
     * conversation. Failure or None in both flows gives null.
     */
    fun getLocalTeamConversationId(): String? {
        return teamChatConversationFlow.value.let {
            if (it is TeamConversationState.Success) {
                // This return leaves getLocalTeamConversationId itself, not only the let block, so
                // the direct-list branch is skipped.
                return it.teamConversation.id
            }
            null
        } ?: conversationsFlow.value.let {
            if (it is DirectConversationsState.Success) {
                // Only the first list entry is checked. The list keeps the query's last_active
                // descending order, so a team conversation is found here only when it is the most
                // recently active. For a list of [direct, team] the result is null.
                val teamConversation = it.conversations.firstOrNull()
                    ?.let { conversation ->
                        conversation.takeIf { conversation.isTeamConversation }
                    }
                return teamConversation?.id
            }
            null
        }
    }

    /**
     * If returns null, assume failure
     */
    suspend fun findTeamConversationId(teamId: String): String? = withContext(supervisorJob + Dispatchers.IO){
        if (!appSession.isLoggedIn()) {
            return@withContext null
        }
        // Takes the first successful data from the team contacts resource and converts each
        // contact to a UserName, whose userId becomes the members list.
        val teamContacts = appSession.userSession()
            .userRepository
            .teamContactsResource(teamId)
            .firstSuccessData(false)
            .map { UserName.fromContact(it) }
        // Drops contacts with a blank userId so the function receives only real ids. For example,
        // contacts with ids "a", "" and "b" send ["a", "b"].
        val users = teamContacts
            .mapNotNull { it.userId.takeIf { userId -> userId.isNotBlank() } }

        val result = functions.awaitFirebaseFunction(
            googleCloudFunction = FindConversationGcf(
                userIds = users,
                creatorId = appSession.userSession().userId,
                teamId = teamId,
                groupType = "team",
                appSession = appSession,
            ),
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker,
        )

        // The callable's data is read as a map, and its CONVERSATION_ID entry is returned as the
        // id.
        return@withContext (result.data as Map<*, *>)[CONVERSATION_ID] as String
    }

    /**
     * Attempts to attach observers for conversations.
     *
     * @return true if the observers could be attached. This does not imply any conversations; observe
     * [conversationsFlow] and [teamChatConversationFlow] for the latest result of this call.
     * Returns false if the user is not authenticated with Firestore.
     * @throws TeamAccessRevokedException if the user no longer has access to the team.
     */
    @Throws(TeamAccessRevokedException::class)
    suspend fun attemptObserveConversations(
        teamId: String,
        source: ObserveConversationsSource,
    ): Boolean {
        // Both flags are cleared first so this cycle's first successful publish is counted again
        // in analytics.
        directConversationsPublished = false
        teamConversationsPublished = false

        // Starts the LoadConversationList Sentry transaction and the list delay tracker. Both are
        // closed by the direct success or failure tracking.
        trackChatListFetchStarted(teamId, ChatListFetchStarted.ConversationType.GROUP_AND_DIRECT_MESSAGES)

        appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Info.ObserveConversations(source.name))

        // executeWithFirebaseAuth runs execution when Firestore auth is available, and otherwise
        // runs onAuthFailure with the error label. Its Boolean is returned as this method's
        // result. The span inside execution ends as soon as the listener-setup coroutine is
        // launched, not when the first snapshot arrives.
        val result = firebaseAuthRepository.executeWithFirebaseAuth<Boolean>(
            logTag = "attemptObserveConversations",
            sentryChatSessionTracker = appSession.sentryChatSessionTracker,
            execution = {
                val observeDirectSpan = SentryTransactionManager.subtraceStart(
                    SentryTransaction.LoadConversationList,
                    "attemptObserveDirectConversations"
                )
                attemptObserveDirectConversations(teamId)
                observeDirectSpan?.finish()
                true
            },
            onAuthFailure = { firebaseAuthError ->
                if (firebaseAuthError is FirebaseAuthResult.Error.SnapiForbidden ||
                    firebaseAuthError is FirebaseAuthResult.Error.SnapiBadRequest
                ) {
                    // SnapiForbidden or SnapiBadRequest means team access is gone. A Failure
                    // carrying the error label is published for list collectors before
                    // TeamAccessRevokedException, the exception this method declares, is thrown.
                    publishDirectConversationException(
                        teamId,
                        emptyList(),
                        DirectConversationsException(firebaseAuthError.label),
                    )

                    // Any other auth error is recorded to Crashlytics and published as a list
                    // Failure. Then false is returned, matching the documented "not authenticated"
                    // result.
                    throw TeamAccessRevokedException()
                }

                val label = firebaseAuthError?.label ?: "unknown"
                val errorMessage = "Attempting to observe conversations, but user is not authenticated. Reason: $label"

                val exception = ConversationRepositoryException(errorMessage)
                FirebaseCrashlytics.getInstance().recordException(exception)

                publishDirectConversationException(
                    teamId,
                    emptyList(),
                    DirectConversationsException(message = errorMessage, cause = exception),
                )
                false
            },
        )

        // True only from the execution branch. False comes from non-revocation auth failures.
        return result
    }

    /**
     * Runs a one-time get of the same query the list listener uses. The result is discarded, so
     * the call only suspends until the read completes or throws.
     */
    suspend fun attemptFirestoreSnapshot(teamId: String){
        firestore.collection(CONVERSATIONS_ROOT)
            .whereEqualTo(GROUP_UID, teamId)
            .whereEqualTo(IS_ACTIVE, true)
            .whereArrayContains(USERS, appSession.userSession().userId)
            .orderBy(LAST_ACTIVE, Query.Direction.DESCENDING)
            .get()
            .await()
    }

    /**
     * Replaces the conversation-list listener for teamId. Each snapshot is parsed and published as
     * Success, or as Failure when any document fails to convert. A snapshot with no team
     * conversation also starts attemptObserveTeamConversation.
     */
    private suspend fun attemptObserveDirectConversations(teamId: String) {
        // Kept as a var so the first terminal outcome (error, null snapshot, success or parse
        // errors) finishes the span and then clears it. Later snapshots of the same listener then
        // leave it alone.
        var observeConversationsSpan: ISpan? = SentryTransactionManager.subtraceStart(
            SentryTransaction.LoadConversationList,
            "addSnapshotListener",
        )
        // Launched as a child of the caller's coroutine. The old registration is removed first, so
        // repeated calls never leave two list listeners active.
        CoroutineScope(coroutineContext).launch {
            conversationsListenerRegistration?.remove()
            // Matches active conversations of this team whose users array contains the current
            // user, newest last_active first. That order is what getLocalTeamConversationId relies
            // on.
            val allMyConversationsQuery = firestore.collection(CONVERSATIONS_ROOT)
                .whereEqualTo(GROUP_UID, teamId)
                .whereEqualTo(IS_ACTIVE, true)
                .whereArrayContains(USERS, appSession.userSession().userId)
                .orderBy(LAST_ACTIVE, Query.Direction.DESCENDING)
            // Without an executor argument, Firestore calls this listener on the Android main
            // thread for every change to the result set.
            conversationsListenerRegistration = allMyConversationsQuery.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    val message = "Error while observing all conversations: ${exception.message ?: "unknown"}"
                    Timber.e(message)
                    publishDirectConversationException(
                        teamId,
                        emptyList(),
                        DirectConversationsException(message, exception),
                    )
                    observeConversationsSpan?.finish(SpanStatus.INTERNAL_ERROR)
                    observeConversationsSpan = null
                    return@addSnapshotListener
                }

                // A null snapshot without an exception is treated as a failure with an empty list.
                if (snapshot == null) {
                    Timber.e("All conversations document was null.")
                    publishDirectConversationException(
                        teamId,
                        emptyList(),
                        DirectConversationsException("All conversations document was null."),
                    )
                    observeConversationsSpan?.finish(SpanStatus.NOT_FOUND)
                    observeConversationsSpan = null
                    return@addSnapshotListener
                }

                // Each document is converted on its own. Null conversions are skipped, and
                // exceptions are collected instead of aborting, so one bad document still lets the
                // rest be published.
                val conversations: MutableList<Conversation> = mutableListOf()
                val errors = mutableListOf<DirectConversationsException>()
                snapshot.documents.forEach { doc ->
                    try {
                        val conversation = Conversation.fromDocumentSnapshot(doc)
                        conversation?.let {
                            conversations.add(it)
                        }
                    } catch (e: Exception) {
                        Timber.e("Error converting all conversations document.")
                        errors.add(
                            DirectConversationsException(
                                "Error converting all conversations document.",
                                e,
                            ),
                        )
                    }
                }

                // With no conversion errors the parsed list is published as Success. Otherwise it
                // becomes a Failure that carries both the parsed conversations and every error.
                if (errors.isEmpty()) {
                    observeConversationsSpan?.finish(SpanStatus.OK)
                    observeConversationsSpan = null
                    publishDirectConversations(teamId, conversations)
                } else {
                    observeConversationsSpan?.finish(SpanStatus.INTERNAL_ERROR)
                    observeConversationsSpan = null
                    publishDirectConversationExceptions(teamId, conversations, errors)
                }

                // Without a team conversation among the direct ones, observe it separately.
                if (!conversations.any { it.isTeamConversation }) {
                    // Runs on every list snapshot that lacks a team conversation, and each run
                    // replaces the previous team listener. Adding supervisorJob makes the lookup a
                    // child of supervisorJob instead of the listener-setup coroutine, so cancelAll
                    // cancels it.
                    CoroutineScope(this.coroutineContext + supervisorJob).launch {
                        attemptObserveTeamConversation(teamId)
                    }
                }
            }
        }
    }

    /**
     * Starts team-chat tracking, finds the team conversation id through findTeamConversationId,
     * then listens to that conversation document and publishes each parsed value to
     * teamChatConversationFlow.
     */
    suspend fun attemptObserveTeamConversation(teamId: String) {
        // Starts the Sentry transaction again, records teamId for the delay callbacks, and starts
        // the team delay tracker.
        trackChatListFetchStarted(teamId, ChatListFetchStarted.ConversationType.TEAM_CHAT)

        // The previous team listener is removed inside the launched coroutine, just before the
        // lookup, so the old listener stays active until the new lookup begins.
        CoroutineScope(coroutineContext).launch {
            teamConversationListenerRegistration?.remove()

            var findError: Exception? = null
            // A lookup exception is kept as the cause of the published failure. A logged-out user
            // gives null with no cause, and both cases take the same null path below.
            val conversationId = try {
                findTeamConversationId(teamId)
            } catch (e: Exception) {
                findError = e
                coroutineContext.ensureActive() // don't publish an exception if the coroutine was cancelled
                Timber.e(e, "Error finding team conversation ID for team ID: $teamId")
                null
            }

            // A missing id ends the attempt with a single published Failure, and no listener is
            // attached.
            if (conversationId == null) {
                publishTeamConversationException(
                    TeamConversationException(teamId, "Team conversation ID was null.", findError),
                )
                return@launch
            }

            val teamConversationDocRef = firestore
                .collection(CONVERSATIONS_ROOT)
                .document(conversationId)
            // Errors, null snapshots and conversion exceptions are each published as
            // TeamConversationException, replacing any earlier Success. Every valid snapshot
            // replaces the state with Success.
            teamConversationListenerRegistration = teamConversationDocRef.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    val message = "Error while observing team conversation: ${exception.message ?: "unknown"}"
                    publishTeamConversationException(TeamConversationException(teamId, message, exception))
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    publishTeamConversationException(
                        TeamConversationException(teamId, "Team conversation document was null."),
                    )
                    return@addSnapshotListener
                }

                val conversation = try {
                    Conversation.fromDocumentSnapshot(snapshot)
                } catch (e: Exception) {
                    publishTeamConversationException(
                        TeamConversationException(teamId, "Error converting team conversation document.", e),
                    )
                    return@addSnapshotListener
                }

                publishTeamConversation(teamId, conversation)
            }
        }
    }

    /**
     * Every snapshot replaces the team state. Analytics success, including the team delay
     * tracker's taskFinished, is recorded only for the first publish of the cycle.
     */
    private fun publishTeamConversation(teamId: String, teamConversation: Conversation) {
        _teamChatConversationFlow.value = TeamConversationState.Success(teamConversation)
        if (!teamConversationsPublished) {
            trackChatListTeamConversationFetchSucceeded(teamId)
            teamConversationsPublished = true
        }
    }

    /**
     * Unlike success, each failure is logged, recorded to Crashlytics and tracked, and each one
     * calls the team tracker's taskFinished. The Failure state holds only this latest exception.
     */
    private fun publishTeamConversationException(teamConversationException: TeamConversationException) {
        Timber.e(teamConversationException.message)
        _teamChatConversationFlow.value = TeamConversationState.Failure(listOf(teamConversationException))
        FirebaseCrashlytics.getInstance().recordException(teamConversationException)
        trackChatListTeamConversationFetchFailed(teamConversationException.teamId, teamConversationException.message ?: "Unknown failure")
    }

    /**
     * Every list snapshot replaces the state. The success event, which finishes the Sentry
     * transaction and the list delay tracker, fires once per cycle.
     */
    private fun publishDirectConversations(teamId: String, conversations: List<Conversation>) {
        _conversationsFlow.value = DirectConversationsState.Success(conversations)
        if (!directConversationsPublished) {
            trackChatListDirectConversationsFetchSucceeded(teamId, conversations.size)
            directConversationsPublished = true
        }
    }

    /**
     * Wraps a single exception for the list version below.
     */
    private fun publishDirectConversationException(
        teamId: String,
        conversations: List<Conversation>,
        exception: DirectConversationsException,
    ) {
        publishDirectConversationExceptions(teamId, conversations, listOf(exception))
    }
    /**
     * exceptions.first() requires a non-empty list. The single-exception wrapper always passes
     * one, and the listener calls this only when its error list is non-empty. Every exception in
     * the list is recorded to Crashlytics, but only the first message goes to analytics.
     */
    private fun publishDirectConversationExceptions(
        teamId: String,
        conversations: List<Conversation>,
        exceptions: List<DirectConversationsException>,
    ) {
        _conversationsFlow.value = DirectConversationsState.Failure(conversations, exceptions)
        trackChatListDirectConversationsFetchFailed(teamId, exceptions.first().message ?: "Unknown failure")
        exceptions.forEach { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    /**
     * Private exception used to record the auth-failure path in Crashlytics with a readable
     * message.
     */
    private class ConversationRepositoryException(
        message: String,
        cause: Exception? = null,
    ) : Exception(message, cause)

    /**
     * Published state of the conversation list. Failure keeps any conversations that did convert
     * next to the errors, so a partial list can still be shown.
     */
    sealed class DirectConversationsState {
        data object None : DirectConversationsState()
        data class Success(val conversations: List<Conversation>) : DirectConversationsState()
        data class Failure(
            val conversations: List<Conversation>,
            val exceptions: List<DirectConversationsException>,
        ) : DirectConversationsState()
    }

    /**
     * Failure cause for the conversation list, stored in DirectConversationsState.Failure and
     * recorded to Crashlytics.
     */
    class DirectConversationsException(message: String, cause: Exception? = null) : Exception(message, cause)

    /**
     * Carries teamId so publishTeamConversationException can report analytics without other
     * context.
     */
    class TeamConversationException(val teamId: String, message: String, cause: Exception? = null) : Exception(message, cause)

    /**
     * Published state of the team conversation, with the same None, Success and Failure meanings
     * as the list state.
     */
    sealed class TeamConversationState {
        data object None : TeamConversationState()
        data class Success(val teamConversation: Conversation) : TeamConversationState()
        data class Failure(val exceptions: List<TeamConversationException>) : TeamConversationState()
    }

    /**
     * Thrown out of attemptObserveConversations when Firebase auth reports the user is forbidden
     * from, or badly requesting, the team.
     */
    class TeamAccessRevokedException : Exception()

    /**
     * Builds ArchiveConversationRunCatching with this repository and invokes it through its invoke
     * operator. The call runs on IO under supervisorJob.
     */
    suspend fun archiveConversation(conversationId: String): ArchiveConversationResult =
        withContext(supervisorJob + Dispatchers.IO) {
            ArchiveConversationRunCatching(
                conversationId = conversationId,
                repository = this@ConversationsRepository,
            )()
        }

    /**
     * Delegates to the imported unarchiveConversation extension, aliased so it does not resolve
     * back to this member.
     */
    suspend fun unarchiveConversation(conversationId: String): UnarchiveConversationResult =
        withContext(supervisorJob + Dispatchers.IO) {
            unarchiveConversationCatching(
                conversationId = conversationId,
            )
        }

    /**
     * True only when a team is selected and Firebase auth is valid for the given team id.
     */
    private fun isAuthenticated(teamId: String) = appSession.hasSelectedTeam() &&
        firebaseAuthRepository.isAuthenticated(teamId)

    /**
     * Splits a conversation's messages at a single "now": one listener covers the 25 newest older
     * messages and another covers everything newer. Both feed onMessagesSnapshotReceived. The
     * shared flow is returned even when not authenticated, and in that case no listeners are
     * attached. Errors here call handleMessageError without a flow, so they are logged and
     * reported but not emitted.
     */
    fun listenForMessages(teamId: String, conversationId: String): Flow<Result> {
        if (isAuthenticated(teamId)) {
            try {
                oldMessagesListenerRegistration?.remove() // to deal with overlapping listeners, clean it up individually first
                newMessagesListenerRegistration?.remove() // to deal with overlapping listeners, clean it up individually first

                // One timestamp serves both queries, so older (< now) and newer (>= now) messages
                // split with no gap and no overlap.
                val now = Timestamp.now()
                val messagesCollectionRef = firestore
                    .collection(CONVERSATIONS_ROOT)
                    .document(conversationId)
                    .collection(MESSAGES_ROOT)

                // Only the 25 newest messages before now are listened to. Older history is loaded
                // page by page through nextPage.
                val oldMessagesQuery = messagesCollectionRef
                    .whereLessThan(TIMESTAMP, now)
                    .orderBy(TIMESTAMP, Query.Direction.DESCENDING)
                    .limit(25L)

                oldMessagesListenerRegistration = oldMessagesQuery
                    .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                        if (firebaseFirestoreException != null) {
                            handleMessageError(
                                RuntimeException("Unable to get old messages for conversation with id $conversationId", firebaseFirestoreException),
                                SentryChatEvent.Error.ErrorWhileGettingOldMessages,
                            )
                            return@addSnapshotListener
                        }

                        querySnapshot?.let { onMessagesSnapshotReceived(it) }
                    }

                // Has no limit, so every message sent after the listener started stays in this
                // result set.
                val newMessagesQuery = messagesCollectionRef
                    .whereGreaterThanOrEqualTo(TIMESTAMP, now)
                    .orderBy(TIMESTAMP, Query.Direction.DESCENDING)

                newMessagesListenerRegistration = newMessagesQuery
                    .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                        if (firebaseFirestoreException != null) {
                            handleMessageError(
                                RuntimeException("Unable to get new messages for conversation with id $conversationId", firebaseFirestoreException),
                                SentryChatEvent.Error.ErrorWhileGettingNewMessages,
                            )
                            return@addSnapshotListener
                        }

                        querySnapshot?.let { onMessagesSnapshotReceived(it) }
                    }
            } catch (e: Exception) {
                handleMessageError(RuntimeException("Error observing conversation with ID: $conversationId", e))
            }
        }

        return messagesFlow.asSharedFlow()
    }

    /**
     * Loads the 25 messages older than the given timestamp (normally the oldest one shown) with a
     * single get. A fresh query's snapshot reports every document as ADDED, so the page flows
     * through the same change handling. It returns silently when not authenticated.
     */
    suspend fun nextPage(
        teamId: String,
        conversationId: String,
        timestamp: Timestamp,
    ) = withContext(supervisorJob + Dispatchers.IO) {
        // Unauthenticated calls return Unit and emit nothing.
        if (!isAuthenticated(teamId)) return@withContext
        try {
            val firstPageDocSnapshot = firestore
                .collection(CONVERSATIONS_ROOT)
                .document(conversationId)
                .collection(MESSAGES_ROOT)
                .orderBy(TIMESTAMP, Query.Direction.DESCENDING)
                .whereLessThan(TIMESTAMP, timestamp)
                .limit(25)
                .get()
                .await()

            onMessagesSnapshotReceived(firstPageDocSnapshot)
        } catch (e: Exception) {
            handleMessageError(
                RuntimeException("Error getting next page of messages for conversation with id $conversationId", e),
                SentryChatEvent.Error.FailedGettingNextPageMessages,
            )
        }
    }

    /**
     * An empty change set emits nothing. Otherwise each change first clears a matching local
     * message, then is mapped to a result, and the batch is emitted as one
     * ConversationMessageResults. tryEmit never suspends. With the 64-slot buffer full it returns
     * false and the batch is not delivered.
     */
    private fun onMessagesSnapshotReceived(docSnapshot: QuerySnapshot) {
        if (docSnapshot.documentChanges.isNotEmpty()) {
            val conversationMessageList: MutableList<ConversationMessageResult> = mutableListOf()

            docSnapshot.documentChanges.forEach { change ->
                cleanUpLocalMessageAddition(change)
                handleDocumentChange(change)?.let { conversationMessageList.add(it) }
            }

            messagesFlow.tryEmit(ConversationMessageResults(conversationMessageList))
        }
    }

    /**
     * Matches an incoming ADDED change to a locally created message by uuid. It drops the local
     * entry and recalculates serverOffset. Modified or removed changes, or uuids not created here,
     * leave the state unchanged.
     */
    private fun cleanUpLocalMessageAddition(documentChange: DocumentChange) {
        val conversationMessage = ConversationMessage.fromDocumentSnapshot(documentChange.document)

        conversationMessage?.let { message ->
            // remove localMessages with same uniqueId once they return back in order to prevent duplicate display in cache
            val localMessage = localMessages[(conversationMessage.uuid)]

            if (documentChange.type == DocumentChange.Type.ADDED && localMessage != null) {
                // if for some reason timestamps of local and remote differ, use offset
                val appliedOffset = localMessageOffsets.remove(conversationMessage.uuid) ?: 0L
                // Subtracting the local timestamp undoes the device clock, and adding back the
                // offset applied when the message was created gives the total offset. For example,
                // a message created at device time 2000 with offset 3 is stamped 2003, and if the
                // server returns 2004 the new offset is 2004 - 2003 + 3 = 4.
                serverOffset = message.timestamp.seconds - localMessage.timestamp.seconds + appliedOffset
                localMessages.remove(conversationMessage.uuid)
            }
        }
    }

    /**
     * Documents that cannot be parsed give null and are left out of the batch. Messages with a
     * firestoreImage go to the image handler, which always returns a result, so the text path is
     * taken only for messages without an image.
     */
    private fun handleDocumentChange(
        documentChange: DocumentChange,
    ): ConversationMessageResult? {
        val conversationMessage =
            ConversationMessage.fromDocumentSnapshot(documentChange.document)
                ?: return null

        return conversationMessage.firestoreImage?.let { firestoreImage ->
            handleImageMessagesDocumentChange(conversationMessage, firestoreImage, documentChange)
        } ?: handleTextMessageDocumentChange(conversationMessage, documentChange)
    }

    /**
     * Text messages pass through unchanged, tagged with the change type.
     */
    private fun handleTextMessageDocumentChange(
        conversationMessage: ConversationMessage,
        documentChange: DocumentChange,
    ): ConversationMessageResult {
        return ConversationMessageResult(conversationMessage, documentChange.type)
    }

    /**
     * Resolves a display link for image messages by URL scheme. A "gs" URL returns the message
     * immediately without a link, and a second result with the download link is emitted later. An
     * http or https URL is used directly as the link. Any other scheme passes through unchanged.
     */
    private fun handleImageMessagesDocumentChange(
        conversationMessage: ConversationMessage,
        conversationImage: FirestoreImage,
        documentChange: DocumentChange,
    ): ConversationMessageResult {
        // removed messages are passed on without resolving their image link
        if (documentChange.type == DocumentChange.Type.REMOVED) {
            return ConversationMessageResult(conversationMessage, documentChange.type)
        }
        // Parses the stored image URL so its scheme selects the branch below.
        val staticImageUrl = conversationImage.url
        val uri = Uri.parse(staticImageUrl)

        return when (uri.scheme) {
            FIREBASE_IMAGE_URL_BUCKET -> {
                val storageBucket = String.format("%s://%s", uri.scheme, uri.host)

                val firebaseStorageBucket = FirebaseStorage.getInstance(storageBucket)

                // Launched in the app scope but with supervisorJob as parent, so cancelAll cancels
                // pending link fetches. Failures are only logged and reported, because no flow is
                // passed to handleMessageError.
                appCoroutineScope.launch(supervisorJob) {
                    try {
                        val newConversationMessageResult = fetchImageLink(
                            firebaseStorageBucket,
                            staticImageUrl,
                            conversationMessage,
                            documentChange,
                        )
                        messagesFlow.emit(newConversationMessageResult)
                    } catch (e: Exception) {
                        handleMessageError(e, SentryChatEvent.Error.FailedToFetchImage)
                    }
                }

                // Returned right away without a download link. The fetched link arrives later as a
                // separate ConversationMessageResult for the same message.
                ConversationMessageResult(conversationMessage, documentChange.type)
            }

            FIREBASE_IMAGE_URL_HTTP, FIREBASE_IMAGE_URL_HTTPS -> {
                val conversationMessageWithImage = conversationMessage.copy(
                    imageDownloadLink = conversationImage.url,
                )

                ConversationMessageResult(conversationMessageWithImage, documentChange.type)
            }

            else -> ConversationMessageResult(conversationMessage, documentChange.type)
        }
    }

    /**
     * Logs the error and reports the optional Sentry event. FirebaseErrorResult is emitted only
     * when a flow is given and the error has a message or cause and is not a cancellation. Because
     * && binds tighter than ||, the first test means both cause and message are null. kotlinx's
     * CancellationException is this same java.util.concurrent class on the JVM, so coroutine
     * cancellations match.
     */
    private fun handleMessageError(error: Exception, chatError: SentryChatEvent.Error? = null, flow: MutableSharedFlow<Result>? = null) {
        Timber.e(error, "Handling message error in ConversationRepository")
        if (chatError != null) {
            appSession.sentryChatSessionTracker.reportChatEvent(chatError)
        }

        if (error.cause == null && error.message == null ||
            error is CancellationException ||
            error.cause is CancellationException ||
            flow == null
        ) {
            return
        }

        flow.tryEmit(FirebaseErrorResult(error))
    }

    @Throws(Exception::class)
    private suspend fun fetchImageLink(
        firebaseStorage: FirebaseStorage,
        staticImageUrl: String,
        conversationMessage: ConversationMessage,
        documentChange: DocumentChange,
    ): ConversationMessageResult = withContext(supervisorJob + Dispatchers.IO) {
        val uri = Uri.parse(staticImageUrl)

        val imageFileName = uri.lastPathSegment ?: return@withContext ConversationMessageResult(
            conversationMessage,
            documentChange.type,
        )
        val storageReference = firebaseStorage.reference.child(imageFileName)

        val imageLink = storageReference.downloadUrl.await()
        val conversationMessageWithImageLink = conversationMessage.copy(
            imageDownloadLink = imageLink.toString(),
        )

        ConversationMessageResult(
            conversationMessageWithImageLink,
            documentChange.type,
        )
    }

    /**
     * Callback wrapper around createConversation for non-coroutine callers. It runs in the
     * application scope, so it is not cancelled with the caller.
     */
    fun createConversationCompat(userIds: Set<String>, creatorId: String, teamId: String, onComplete: (CreateConversationResult) -> Unit) {
        appCoroutineScope.launch {
            onComplete(
                createConversation(
                    userIds = userIds,
                    creatorId = creatorId,
                    teamId = teamId,
                ),
            )
        }
    }

    /**
     * Builds CreateConversationRunCatching with this repository and the arguments, and invokes it
     * on IO under supervisorJob. groupType defaults to null.
     */
    suspend fun createConversation(
        userIds: Set<String>,
        creatorId: String,
        teamId: String,
        groupType: String? = null,
    ): CreateConversationResult =
        withContext(supervisorJob + Dispatchers.IO) {
            CreateConversationRunCatching(
                repository = this@ConversationsRepository,
                userIds = userIds,
                creatorId = creatorId,
                teamId = teamId,
                groupType = groupType,
            )()
        }

    /**
     * Holds the latest getConversation result. getConversation posts every outcome, including
     * errors.
     */
    private val conversationLiveData = MutableLiveData<GetConversationResult>()

    /**
     * Hands out the mutable LiveData itself rather than a read-only view.
     */
    fun getConversationLiveData(): MutableLiveData<GetConversationResult> = conversationLiveData

    /**
     * Loads one conversation under Firebase auth. If the team check fails, it tells "no selected
     * team" apart from "not authenticated for this team". Otherwise it runs
     * getConversationCatching on IO, and an auth failure maps to AuthenticationFailure. postValue
     * lets this run off the main thread, and the same result is also returned.
     */
    suspend fun getConversation(teamId: String, conversationId: String): GetConversationResult {
        val result = firebaseAuthRepository.executeWithFirebaseAuth<GetConversationResult>(
            logTag = "getConversation",
            sentryChatSessionTracker = appSession.sentryChatSessionTracker,
            execution = {
                if (!isAuthenticated(teamId)) {
                    return@executeWithFirebaseAuth if (!appSession.hasSelectedTeam()) {
                        GetConversationResult.Error.NoSelectedTeam
                    } else {
                        GetConversationResult.Error.NotAuthenticatedForTeam
                    }
                }

                withContext(supervisorJob + Dispatchers.IO) {
                    getConversationCatching(
                        conversationId = conversationId,
                    )
                }
            },
            onAuthFailure = {
                GetConversationResult.Error.AuthenticationFailure
            },
        )
        conversationLiveData.postValue(result)
        return result
    }

    /**
     * Builds an optimistic text message with a new uuid and an offset-adjusted timestamp. It is
     * stored in localMessages along with the offset used, so cleanUpLocalMessageAddition can match
     * it and recalculate serverOffset.
     */
    private fun createLocalConversationMessage(
        messageBody: String,
    ): ConversationMessage {
        val uuid = UUID.randomUUID().toString()
        val offsetTimestamp = Timestamp.now()
        // With a zero offset a fresh device time is used. Otherwise the seconds are shifted and
        // the nanoseconds are kept. For example, device time 5000 s with offset -2 gives 4998 s.
        val timeStamp = if (serverOffset == 0L) {
            Timestamp.now()
        } else {
            Timestamp(offsetTimestamp.seconds + serverOffset, offsetTimestamp.nanoseconds)
        }
        val message = ConversationMessage(
            uuid = uuid,
            body = messageBody,
            timestamp = timeStamp,
            type = "text",
            userId = appSession.userSession().userId,
        )
        // Both maps are written under the same uuid. Reconciliation removes both together.
        localMessages[message.uuid] = message
        localMessageOffsets[message.uuid] = serverOffset

        return message
    }

    /**
     * Suspends when subscribers exist and the buffer is full, unlike the tryEmit calls in the
     * snapshot callbacks.
     */
    suspend fun emitMessageResult(conversationMessageResult: Result) = messagesFlow.emit(conversationMessageResult)

    /**
     * Shows the message at once by emitting a local ADDED result, then sends it through
     * SendConversationMessageGcf. The uuid and timestamp sent are the same as the local copy's, so
     * the server copy can be matched by uuid when it arrives.
     */
    suspend fun sendTextMessage(
        conversationId: String,
        messageBody: String,
        userDisplayName: String,
        teamName: String,
    ): SendConversationMessageResult {
        val conversationMessage = createLocalConversationMessage(messageBody)
        val conversationMessageResult = ConversationMessageResult(conversationMessage, DocumentChange.Type.ADDED)
        emitMessageResult(conversationMessageResult)
        Timber.d("FirebaseAuthLog token [redacted]")

        // Carries networkingManager.token in the request alongside the user, message and display
        // fields.
        val function = SendConversationMessageGcf(
            userId = appSession.userSession().userId,
            uuid = conversationMessage.uuid,
            timestamp = conversationMessage.timestamp,
            conversationId = conversationId,
            messageBody = messageBody,
            userDisplayName = userDisplayName,
            teamName = teamName,
            token = networkingManager.token,
            appSession = appSession
        )
        return withContext(supervisorJob + Dispatchers.IO) {
            sendTextMessageCatching(
                sendConvoGcf = function,
                conversationMessage = conversationMessage,
            )
        }
    }

    /**
     * Returns a (bucketUrl, filePath) pair for an image upload.
     * createPlaceholderConversationImageMessage and sendImageMessage both take these values plus
     * the same uuid.
     */
    suspend fun getBucketUrlAndFilePath(
        teamId: String,
        conversationId: String,
        uuid: String,
    ): Pair<String, String> = withContext(supervisorJob + Dispatchers.IO) {
        functions.getBucketUrlAndFilePath(
            teamId,
            conversationId,
            uuid,
            firebaseAuthRepository,
            appSession.sentryChatSessionTracker,
        )
    }

    /**
     * Builds the local image message shown before upload. Its image URL is "bucketUrl/filePath",
     * with the bitmap's aspect ratio and width. It is stored for uuid reconciliation like text
     * messages, but it is not emitted here.
     */
    fun createPlaceholderConversationImageMessage(
        bucketUrl: String,
        filePath: String,
        bitmap: Bitmap,
        uuid: String,
    ): ConversationMessage {
        val currentUserId = appSession.userSession().userId
        val image = FirestoreImage(bitmap.aspectRatio(), "$bucketUrl/$filePath", bitmap.width)
        // Uses the same offset rule as createLocalConversationMessage.
        val offsetTimestamp = Timestamp.now()

        val timeStamp = if (serverOffset == 0L) {
            Timestamp.now()
        } else {
            Timestamp(offsetTimestamp.seconds + serverOffset, offsetTimestamp.nanoseconds)
        }

        val message = ConversationMessage(
            uuid = uuid,
            timestamp = timeStamp,
            type = "image",
            userId = currentUserId,
            firestoreImage = image,
        )
        // The caller's uuid is the key here, so it must be the uuid later passed to
        // sendImageMessage for the server copy to replace this entry.
        localMessages[message.uuid] = message
        localMessageOffsets[message.uuid] = serverOffset
        return message
    }

    /**
     * Sends the image message through sendImageMessageCatching on IO under supervisorJob, passing
     * all upload and display values unchanged.
     */
    suspend fun sendImageMessage(
        conversationId: String,
        userDisplayName: String,
        bitmap: Bitmap,
        teamName: String,
        bucketUrl: String,
        filePath: String,
        uuid: String,
    ): SendImageMessageResult {
        return withContext(supervisorJob + Dispatchers.IO) {
            sendImageMessageCatching(
                bucketUrl = bucketUrl,
                filePath = filePath,
                bitmap = bitmap,
                conversationId = conversationId,
                uuid = uuid,
                userDisplayName = userDisplayName,
                teamName = teamName,
            )
        }
    }

    /**
     * Calls the destroyMessage callable with the conversation id, message id and token. Every
     * failure is swallowed, so the caller gets no error. The only exception is that ensureActive
     * rethrows when the coroutine was cancelled.
     */
    suspend fun deleteMessage(conversationId: String, messageId: String) {
        try {
            functions
                .getHttpsCallable(FUNCTION_DESTROY_MESSAGE)
                .call(
                    mapOf(
                        CONVERSATION_ID to conversationId,
                        MESSAGE_ID to messageId,
                        TOKEN to networkingManager.token,
                    ),
                )
                .await()
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
        }
    }

    /**
     * The inner call passes (forceRefresh, userId), which does not match this member's (String,
     * Boolean) parameters, so it resolves to another overload instead of recursing.
     */
    suspend fun updateConversationBadgeUnreadCount(userId: String, forceRefresh: Boolean): UpdatedUnreadConversationsBadgeCacheResult {
        return withContext(supervisorJob + Dispatchers.IO) {
            updateConversationBadgeUnreadCount(forceRefresh, userId)
        }
    }

    /**
     * Delegates to the imported unMuteConversation extension, aliased so it does not resolve back
     * to this member.
     */
    suspend fun unMuteConversation(
        conversationId: String,
    ): MuteConversationResult =
        withContext(supervisorJob + Dispatchers.IO) {
            unMuteConversationCatching(
                conversationId = conversationId,
            )
        }

    /**
     * Passes endDateInMillis as both the mute end date and the error mute end date of
     * muteConversationCatching.
     */
    suspend fun muteConversation(
        conversationId: String,
        endDateInMillis: Long,
    ): MuteConversationResult =
        withContext(supervisorJob + Dispatchers.IO) {
            muteConversationCatching(
                conversationId = conversationId,
                muteEndDateInMills = endDateInMillis,
                errorMuteEndDateInMills = endDateInMillis,
            )
        }

    /**
     * Adds a reaction through AddReactionToMessageRunCatching on IO. The fallback id and reaction
     * are the same values as the request.
     */
    suspend fun addReactionToMessage(
        messageId: String,
        conversationId: String,
        baseReaction: BaseReaction,
    ): ReactionAddedResult {
        return withContext(supervisorJob + Dispatchers.IO) {
            AddReactionToMessageRunCatching(
                repository = this@ConversationsRepository,
                messageId = messageId,
                conversationId = conversationId,
                baseReaction = baseReaction,
                fallbackMessageId = messageId,
                fallbackBaseReaction = baseReaction,
            )()
        }
    }

    /**
     * Deletes a reaction through deleteReactionOnMessageCatching on IO. The failed id and reaction
     * are the same values as the request.
     */
    suspend fun deleteReactionOnMessage(
        messageId: String,
        conversationId: String,
        baseReaction: BaseReaction,
    ): ReactionDeletedResult {
        return withContext(supervisorJob + Dispatchers.IO) {
            deleteReactionOnMessageCatching(
                messageId = messageId,
                conversationId = conversationId,
                baseReaction = baseReaction,
                failedMessageId = messageId,
                failedBaseReaction = baseReaction,
            )
        }
    }

    /**
     * Exposes the cache's memory LiveData as read-only. Callers see updates made by
     * updateDefaultReactionsLv.
     */
    fun getDefaultReactionsLv(): LiveData<DefaultReactions> {
        return defaultReactionsCache.defaultReactionsMemoryCache
    }

    /**
     * Refetches default reactions when forced, when nothing is cached, when the cached set belongs
     * to another sportId, or when the time rule says to. For example, a cache for sport "a" and a
     * call with "b" triggers a fetch. On success the load time is saved and the cache replaced. On
     * error the message is only logged and the cache kept.
     */
    suspend fun updateDefaultReactionsLv(sportId: String, forceRefresh: Boolean) {
        val existingDefaultReactions = defaultReactionsCache.defaultReactionsMemoryCache.value

        if (forceRefresh || existingDefaultReactions == null || sportId != existingDefaultReactions.sportId || shouldForceUpdateDefaultReactionsBasedOnTime()) {
            makeDefaultReactionsFunctionCall(sportId, { defaultReactionResponse ->

                TimeBasedRefreshUtils.updatePrefRefreshedTimeToNow(DEFAULT_REACTIONS_SHARED_PREF, DEFAULT_REACTIONS_LAST_LOAD_KEY)

                defaultReactionsCache.updateDefaultReactions(
                    DefaultReactions(sportId, defaultReactionResponse.reactions),
                )
            }, {
                Timber.e("Error getting default reactions into repository")
            })
        }
    }

    /**
     * Uses TimeBasedRefreshUtils to compare the stored last-load time against now shifted back by
     * 10 minutes.
     */
    private fun shouldForceUpdateDefaultReactionsBasedOnTime(): Boolean {
        return TimeBasedRefreshUtils.shouldRefreshIfPrefTimeIsAfterModifiedNow(DEFAULT_REACTIONS_SHARED_PREF, DEFAULT_REACTIONS_LAST_LOAD_KEY, { minusMinutes(10) })
    }

    /**
     * Calls GetDefaultReactionsGcf and converts its data with Gson. Missing data or a null
     * conversion calls onError(null). Thrown errors are wrapped and passed to onError, except that
     * cancellation is rethrown by ensureActive first.
     */
    private suspend fun makeDefaultReactionsFunctionCall(sportId: String, onSuccess: (GetDefaultReactionsResponse) -> Unit, onError: (Exception?) -> Unit) {
        try {
            val function = GetDefaultReactionsGcf(sportId, appSession)
            val result = functions.awaitFirebaseFunction(
                googleCloudFunction = function,
                firebaseAuthRepository = firebaseAuthRepository,
                sentryChatSessionTracker = appSession.sentryChatSessionTracker,
            )
            val responseObject = result.data?.let {
                GetDefaultReactionsGcf.toResponseObject(it, gson)
            }

            if (responseObject != null) {
                onSuccess(responseObject)
            } else {
                onError(null)
            }
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            onError(Exception(e))
        }
    }

    /**
     * Returns markAsReadCatching's Boolean, run on IO under supervisorJob.
     */
    suspend fun markAsRead(userId: String, teamId: String, conversationId: String): Boolean = withContext(supervisorJob + Dispatchers.IO) {
        markAsReadCatching(
            userId = userId,
            teamId = teamId,
            conversationId = conversationId,
        )
    }

    /**
     * Delegates to the imported suspendedSetConversationTitle extension, aliased so it does not
     * resolve back to this member, and returns a ConversationTitleUpdateResult.
     */
    suspend fun suspendedSetConversationTitle(
        conversationId: String,
        title: String,
    ): ConversationTitleUpdateResult =
        withContext(supervisorJob + Dispatchers.IO) {
            suspendedSetConversationTitleCatching(
                conversationId = conversationId,
                title = title,
            )
        }

    /**
     * Same inputs as suspendedSetConversationTitle, but goes through setConversationTitleCatching
     * and returns a SetConversationTitleResult.
     */
    suspend fun setConversationTitle(
        conversationId: String,
        title: String,
    ): SetConversationTitleResult =
        withContext(supervisorJob + Dispatchers.IO) {
            setConversationTitleCatching(
                conversationId = conversationId,
                title = title,
            )
        }

    /**
     * Removes all four listeners, cancels every child of supervisorJob (IO calls, image-link
     * fetches and team lookups), then resets the published states to None.
     */
    fun cancelAll() {
        teamConversationListenerRegistration?.remove()
        conversationsListenerRegistration?.remove()
        oldMessagesListenerRegistration?.remove()
        newMessagesListenerRegistration?.remove()
        supervisorJob.cancelChildren()
        resetConversationData()
    }

    /**
     * Puts both flows back to None and clears the publish flags. Listeners are not removed here,
     * so a listener that is still attached will publish again.
     */
    fun resetConversationData() {
        _teamChatConversationFlow.value = TeamConversationState.None
        _conversationsFlow.value = DirectConversationsState.None

        directConversationsPublished = false
        teamConversationsPublished = false
    }

    /**
     * Starts the LoadConversationList Sentry transaction and records teamId for the delay
     * callbacks. It then starts the delay tracker for the given type, and no tracker starts for
     * other types. The analytics start event is sent only when chat logging is enabled.
     */
    private fun trackChatListFetchStarted(
        teamId: String,
        conversationType: ChatListFetchStarted.ConversationType,
    ) {
        SentryTransactionManager.startTransaction(SentryTransaction.LoadConversationList)
        trackingTeamId = teamId

        when (conversationType) {
            ChatListFetchStarted.ConversationType.TEAM_CHAT -> {
                chatTeamConversationDelayTracker.start()
            }

            ChatListFetchStarted.ConversationType.GROUP_AND_DIRECT_MESSAGES -> {
                chatDirectConversationDelayTracker.start()
            }

            else -> {
            }
        }

        if (appSession.isAmplitudeChatLoggingEnabled()) {
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchStartedValue
            cyraTiaAnalytics.track(
                ChatListFetchStarted(teamId, chatEntryPoint, conversationType),
            )
        }
    }

    /**
     * When chat logging is enabled, runs connectivity diagnostics against this repository on IO in
     * the app scope and tracks a delayed list fetch with the configured threshold.
     */
    private fun trackChatListFetchDelayedDirectConversations(teamId: String) {
        if (appSession.isAmplitudeChatLoggingEnabled()) {
            appCoroutineScope.launch(Dispatchers.IO) {
                diagnostics.run(this@ConversationsRepository)
            }
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchDelayedValue
            cyraTiaAnalytics.track(
                ChatListFetchDelayed(
                    teamId,
                    chatEntryPoint,
                    ChatListFetchDelayed.ConversationType.GROUP_AND_DIRECT_MESSAGES,
                    loadDelayedThreshold.toDouble(),
                ),
            )
        }
    }

    /**
     * Same as the list version, but tagged as a delayed team-chat fetch.
     */
    private fun trackChatListFetchDelayedTeamConversation(teamId: String) {
        if (appSession.isAmplitudeChatLoggingEnabled()) {
            appCoroutineScope.launch(Dispatchers.IO) {
                diagnostics.run(this@ConversationsRepository)
            }
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchDelayedValue
            cyraTiaAnalytics.track(
                ChatListFetchDelayed(
                    teamId,
                    chatEntryPoint,
                    ChatListFetchDelayed.ConversationType.TEAM_CHAT,
                    loadDelayedThreshold.toDouble(),
                ),
            )
        }
    }

    /**
     * Ends the team delay tracker even when analytics is off, so the elapsed value is always
     * taken. The success event reports a count of 1 because there is a single team conversation.
     */
    private fun trackChatListTeamConversationFetchSucceeded(teamId: String) {
        val elapsedTime =
            chatTeamConversationDelayTracker.taskFinished()
        if (appSession.isAmplitudeChatLoggingEnabled()) {
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchSucceededValue
            cyraTiaAnalytics.track(
                ChatListFetchSucceeded(
                    1,
                    teamId,
                    chatEntryPoint,
                    ChatListFetchSucceeded.ConversationType.TEAM_CHAT,
                    elapsedTime.toDouble(),
                ),
            )
        }
    }

    /**
     * Ends the team delay tracker and, when enabled, reports the failure detail with the elapsed
     * value.
     */
    private fun trackChatListTeamConversationFetchFailed(teamId: String, errorDetail: String) {
        val elapsedTime = chatTeamConversationDelayTracker.taskFinished()
        if (appSession.isAmplitudeChatLoggingEnabled()) {
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchFailedValue
            cyraTiaAnalytics.track(
                ChatListFetchFailed(
                    errorDetail,
                    teamId,
                    chatEntryPoint,
                    ChatListFetchFailed.ConversationType.TEAM_CHAT,
                    elapsedTime.toDouble(),
                ),
            )
        }
    }

    /**
     * Finishes the Sentry transaction as OK and ends the list delay tracker, then reports how many
     * conversations the first successful snapshot held.
     */
    private fun trackChatListDirectConversationsFetchSucceeded(teamId: String, conversationCount: Int) {
        SentryTransactionManager.finishTransaction(SentryTransaction.LoadConversationList, SpanStatus.OK)

        val elapsedTime = chatDirectConversationDelayTracker.taskFinished()
        if (appSession.isAmplitudeChatLoggingEnabled()) {
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchSucceededValue
            cyraTiaAnalytics.track(
                ChatListFetchSucceeded(
                    conversationCount,
                    teamId,
                    chatEntryPoint,
                    ChatListFetchSucceeded.ConversationType.GROUP_AND_DIRECT_MESSAGES,
                    elapsedTime.toDouble(),
                ),
            )
        }
    }

    /**
     * Finishes the Sentry transaction with INTERNAL_ERROR and ends the list delay tracker. This
     * runs on every list failure, not only the first.
     */
    private fun trackChatListDirectConversationsFetchFailed(teamId: String, errorDetail: String) {
        SentryTransactionManager.finishTransaction(SentryTransaction.LoadConversationList, SpanStatus.INTERNAL_ERROR)

        val elapsedTime = chatDirectConversationDelayTracker.taskFinished()
        if (appSession.isAmplitudeChatLoggingEnabled()) {
            val chatEntryPoint = appSession.sentryChatSessionTracker.chatEntryPoint.chatListFetchFailedValue
            cyraTiaAnalytics.track(
                ChatListFetchFailed(
                    errorDetail,
                    teamId,
                    chatEntryPoint,
                    ChatListFetchFailed.ConversationType.GROUP_AND_DIRECT_MESSAGES,
                    elapsedTime.toDouble(),
                ),
            )
        }
    }

    /**
     * Firestore field and collection names, callable names, image URL schemes and preference keys
     * used by the queries and calls above.
     */
    companion object {
        /**
         * Used both as the callable parameter name in deleteMessage and as the key read from the
         * FindConversationGcf response.
         */
        const val CONVERSATION_ID = "conversation_id"
        private const val MESSAGE_ID = "message_id"
        private const val TOKEN = "token"
        const val LEGACY_CONVERSATION_ID = "conversationId"
        private const val GROUP_UID = "group_uid"
        private const val IS_ACTIVE = "is_active"
        const val LAST_ACTIVE = "last_active"
        private const val USERS = "users"
        private const val TIMESTAMP = "timestamp"
        private const val MESSAGES_ROOT = "messages"
        private const val CONVERSATIONS_ROOT = "conversations"
        /**
         * Scheme for Cloud Storage bucket URLs, which need a download-URL lookup before display.
         */
        private const val FIREBASE_IMAGE_URL_BUCKET = "gs"
        /**
         * Web URL schemes, whose image URLs are used directly as download links.
         */
        private const val FIREBASE_IMAGE_URL_HTTP = "http"
        private const val FIREBASE_IMAGE_URL_HTTPS = "https"
        private const val TITLE = "title"
        /**
         * Name of the callable that deleteMessage invokes.
         */
        private const val FUNCTION_DESTROY_MESSAGE = "destroyMessage"

        /**
         * Preference file and key where the default reactions' last successful load time is
         * stored.
         */
        private const val DEFAULT_REACTIONS_SHARED_PREF = "default_reactions_shared_pref"
        private const val DEFAULT_REACTIONS_LAST_LOAD_KEY = "default_reactions_last_load_key"

        private const val FUNCTION_ARCHIVE_CONVERSATION = "archiveConversation"
        private const val FUNCTION_UNARCHIVE_CONVERSATION = "unarchiveConversation"
        private const val FUNCTION_SET_CONVERSATION_TITLE = "setConversationTitle"

        private const val UNKNOWN_FAILURE = "Unknown failure"
    }
}
