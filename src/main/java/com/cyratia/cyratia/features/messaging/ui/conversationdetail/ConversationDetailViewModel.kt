/*
 * Drives a conversation detail screen in an event → action → result style: eventsToActions turns
 * UI events into actions, actionsToResults runs the repository and session work for each action,
 * and the injected reducer is handed to BaseViewModel together with currentState. On
 * initialization it waits for Firebase auth to report Ready, then loads the conversation, and uses
 * the first conversation's group uid to load team user names. Team members and the current user
 * load alongside. The edit-group-name dialog moves through clicked, shown and closed events, and
 * showEditGroupNameDialogEvent is the one-shot signal that asks the view to open it.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail

import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.LoadUserAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.results.GetCurrentUserResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetTeamUserNamesResult
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import com.cyratia.cyratia.features.messaging.model.GetConversationsResult
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.ui.conversation.AuthenticateForTeamAction
import com.cyratia.cyratia.features.messaging.ui.conversation.CreateConversationTitleAction
import com.cyratia.cyratia.features.messaging.ui.conversation.EditGroupNameClickedEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.EditGroupNameDialogClosedEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.EditGroupNameDialogShownEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.RefreshConversationAction
import com.cyratia.cyratia.features.messaging.ui.conversation.RefreshConversationEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.SaveConversationTitleEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.SetGroupNameShownInDialog
import com.cyratia.cyratia.features.messaging.ui.conversation.SetRefreshConversationAction
import com.cyratia.cyratia.features.messaging.ui.conversation.SetRefreshConversationEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.SetShouldShowNewGroupNameEditDialog
import com.cyratia.cyratia.features.messaging.ui.conversation.SetTitleDialogIsShowing
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ConversationDetailViewModel @Inject constructor(
    private val appSession: AppSession,
    private val conversationsRepository: ConversationsRepository,
    override val reducer: ConversationDetailReducer
): BaseViewModel<ConversationDetailViewState>() {
    /**
     * Starts from a default ConversationDetailViewState.
     */
    override var currentState: ConversationDetailViewState = ConversationDetailViewState()

    /**
     * Fired once per EditGroupNameDialogShownEvent; postValue lets it be set from whichever thread
     * runs the event stream.
     */
    val showEditGroupNameDialogEvent = SingleLiveEvent<Unit>()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(events.ofType(InitializeEvent::class.java).flatMap {
            // Both args must be present Strings, because casting a missing (null) entry with as
            // String throws and ends this event stream.
            val teamId = (it.args["team_id"] as String)
            val conversationId = it.args["conversation_id"] as String
            // Emits two actions in this order: authentication first, then loading the current
            // user.
            Observable.just<Action>(AuthenticateForTeamAction(conversationId, teamId), LoadUserAction())
        },

        events.ofType(EditGroupNameClickedEvent::class.java).flatMap {
            // The title is emitted before the show flag, so it is already dispatched when the flag
            // turns true.
            Observable.just<Action>(SetGroupNameShownInDialog(it.title), SetShouldShowNewGroupNameEditDialog(true))
        },

        events.ofType(EditGroupNameDialogShownEvent::class.java).flatMap {
            // A side effect inside flatMap, so it runs exactly once for each shown event.
            showEditGroupNameDialogEvent.postValue(Unit)
            // The show flag is reset to false in the same step that marks the dialog as showing.
            Observable.just<Action>(SetShouldShowNewGroupNameEditDialog(false), SetTitleDialogIsShowing(true))
        },

        events.ofType(EditGroupNameDialogClosedEvent::class.java).map { SetTitleDialogIsShowing(false) },

        events.ofType(SaveConversationTitleEvent::class.java).map { CreateConversationTitleAction(it.conversationId, it.title) },

        events.ofType(RefreshConversationEvent::class.java).map { RefreshConversationAction(it.conversationId) },

        events.ofType(SetRefreshConversationEvent::class.java).map { SetRefreshConversationAction(false) })    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        // Each authenticate action builds its own merged stream of conversation, team user name
        // and member results.
        return listOf(actions.ofType(AuthenticateForTeamAction::class.java).flatMap { action ->
            val sharedResult = appSession
                .userSession()
                .teamSession()
                .firebaseAuthRepository
                .authResultSubject2
                .filter { it is FirebaseAuthResult.Ready }
                .flatMap {
                    // Runs again each time authResultSubject2 emits Ready. The share() below lets
                    // the merge and the team-name chain both subscribe without fetching the
                    // conversation twice.
                    rxObservableSend {
                        val teamId = action.teamId
                        val conversationId = action.conversationId
                        val conversationResult = conversationsRepository.getConversation(teamId, conversationId)
                        conversationResultToConversationsResult(conversationResult)
                    }
                }.share()

            // An Error conversion yields an empty list, so this filter stops team user names from
            // loading when the conversation fetch fails.
            val firebaseResult = sharedResult.cast(GetConversationsResult::class.java)
                .filter {
                    it.conversations.isNotEmpty()
                }
            val groupUidResult = firebaseResult.map {
                // Only the first conversation is used, and its groupUid may be null.
                it.conversations[0].groupUid
            }
            val teamUserNamesResult = groupUidResult.flatMap { teamId ->
                rxObservableSend {
                    // A null group uid makes the !! throw inside runCatching, so it becomes a
                    // failure rather than a crash.
                    runCatching {
                        appSession.userSession()
                            .userRepository
                            .teamContactsResource(teamId!!)
                            .firstSuccessData(false)
                            .map {
                                contact -> UserName.fromContact(contact)
                            }
                            .let { GetTeamUserNamesResult(it) }
                    }.onFailure { GetTeamUserNamesResult(error = it)
                    }
                        // Any failure ends up as a generic error result
                        .getOrNull() ?: GetTeamUserNamesResult(error = Exception("Something went wrong getting the Team Usernames"))
                }
            }

            // Not gated on auth readiness: members load as soon as the action arrives, subscribed
            // on the io scheduler.
            val membersResult = rxObservableSend {
                runCatching {
                    appSession
                        .userSession()
                        .teamSession()
                        .memberRepository
                        .membersResource
                        .firstSuccessData()
                        .let { GetMembersResult(it) }
                }.getOrElse { GetMembersResult(error = it) }
            }.subscribeOn(Schedulers.io())

            // Results from the three sources are emitted in whatever order they complete.
            Observable.merge(listOf(sharedResult, teamUserNamesResult, membersResult))},
            actions.ofType(LoadUserAction::class.java).flatMap { action ->
                rxObservableSend {
                    // userRequestedRefresh is handed to firstSuccessData; the LoadUserAction()
                    // sent at initialization uses its default value.
                    val users = appSession.snapiRepository
                        .currentUserResource
                        .firstSuccessData(action.userRequestedRefresh)
                    GetCurrentUserResult(user = users)
                }
            },

            actions.ofType(CreateConversationTitleAction::class.java).flatMap {

                rxObservableSend {
                    // The repository's result is emitted unchanged.
                    conversationsRepository.setConversationTitle(it.conversationId, it.title)
                }
            },

            actions.ofType(RefreshConversationAction::class.java).flatMap {
                rxObservableSend {
                    // Takes the team id from the current team session, not from the action, unlike
                    // the authenticate path.
                    val teamId = appSession
                        .userSession()
                        .teamSession()
                        .teamId
                    conversationsRepository
                        .getConversation(teamId, it.conversationId)
                        .run { conversationResultToConversationsResult(this) }
                }
            },

            actions.ofType(ActionResult::class.java)
        )    }

    /**
     * Flattens a single-conversation result into the list form. For example, Success with
     * conversation c and user u gives conversations [c] and currentUserId u, while Error e gives
     * an empty list, a null user id and error e.
     */
    private fun conversationResultToConversationsResult(result: GetConversationResult): GetConversationsResult {
        val success = result as? GetConversationResult.Success
        val error = result as? GetConversationResult.Error

        val conversation = success?.conversation
        val userId = success?.userId

        // listOfNotNull keeps the list empty when there is no Success conversation.
        return GetConversationsResult(conversations = listOfNotNull(conversation), currentUserId = userId, error = error)

        }
}
