/*
 * Drives the deep link screen in two stages, first turning the initialize event into actions and
 * then turning those actions into results for the reducer. The event's arguments yield an
 * arguments result, a conversation lookup and a unified-messaging check, emitted in that order.
 * The lookup runs in a coroutine through the conversations repository, while the check maps
 * straight to a result. Items that are already action results pass through to the reducer
 * unchanged. currentState starts from a default DeeplinkMassagerViewState.
 */
package com.cyratia.cyratia.deeplinkmassager

import android.util.Log
import com.cyratia.cyratia.base.session.CyraTiaAppSession
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.GetTeamConversationIdResult
import com.cyratia.cyratia.core.models.results.GetUnifiedMessagingTeamChatResult
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import io.reactivex.Observable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxObservable

@HiltViewModel
class DeeplinkMassagerViewModel @Inject constructor(
    private val appSession: CyraTiaAppSession,
    private val conversationsRepository: ConversationsRepository,
    override val reducer: DeeplinkMassagerReducer
) : BaseViewModel<DeeplinkMassagerViewState>() {
    override var currentState = DeeplinkMassagerViewState()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> =
        listOf(
            events.ofType(InitializeEvent::class.java)
                .flatMap { initializeEvent ->
                    val roleById = initializeEvent.args["role_id"] as String
                    val teamId = initializeEvent.args["team_id"] as String

                    // The arguments come first so the reducer already holds teamId and roleId when
                    // the lookup results arrive; teamId is also reused as roomId.
                    return@flatMap Observable.just(
                        SetArgumentsActionResult(
                            teamId = teamId,
                            roleId = roleById,
                            roomId = teamId
                        ),
                        GetConversationsAction(teamId),
                        UnifiedMessagingTeamChatAction()
                    )
                }
        )

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        return listOf(
            actions.ofType(GetConversationsAction::class.java)
                .flatMap { getConversationsAction ->
                    rxObservable<Result> {
                        try {
                            // The lookup uses the teamId carried by the action.
                            val teamId = getConversationsAction.teamId
                            val conversationId = conversationsRepository.findTeamConversationId(teamId)

                            send(
                                GetTeamConversationIdResult(
                                    inProgress = false,
                                    conversationId = conversationId
                                )
                            )
                        } catch (e: Exception) {
                            // Any exception still produces a finished result with a null id, so
                            // the renderer stops waiting and picks the archived chat or team
                            // screen.
                            Log.d(DeeplinkMassagerViewModel::class.java.simpleName, "Error finding team conversation id", e)

                            send(
                                GetTeamConversationIdResult(
                                    inProgress = false,
                                    conversationId = null
                                )
                            )
                        }
                    }
                },
            actions.ofType(UnifiedMessagingTeamChatAction::class.java)
                .map {
                    // Each action maps to a finished result with the value true, so the renderer's
                    // conversation branch depends only on whether a conversation id was found.
                    GetUnifiedMessagingTeamChatResult(
                        inProgress = false,
                        isUnifiedMessagingTeamChat = true
                    )
                },
            actions.ofType(ActionResult::class.java)
        )
    }
}
