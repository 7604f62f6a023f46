/*
 * Backs the recipient picker by turning UI events into actions and actions into results, alongside
 * a RecipientsReducer handed to the base class. Initialization and swipe refresh each request the
 * chattable users and the team preferences, and row and member clicks become toggle actions. Save
 * builds a conversation request from the selected ids in currentState. Loading failures become
 * results that carry the error, so the streams keep running after a failed load.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.LoadTeamPreferencesAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.RowClickedEvent
import com.cyratia.cyratia.core.models.SaveClickedEvent
import com.cyratia.cyratia.core.models.SetUser
import com.cyratia.cyratia.core.models.SwipeRefreshEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetTeamPreferencesResult
import com.cyratia.cyratia.core.models.results.GetTeamUserNamesResult
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RecipientsViewModel @Inject constructor(
    private val appSession: AppSession,
    private val conversationsRepository: ConversationsRepository,
    override val reducer: RecipientsReducer
): BaseViewModel<RecipientsViewState>() {
    /**
     * groupLimit is read from remote config once, when the view model is built.
     */
    override var currentState: RecipientsViewState = RecipientsViewState(
        groupLimit = appSession.remoteConfigRepository.groupMessagingLimit
    )

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        val initialize = events
            .ofType<InitializeEvent>()
            .flatMap {
                // Emits the user first, then both load actions, with refresh not requested; swipe
                // refresh passes true instead.
                Observable.just(
                    SetUser(appSession.userSession().userId),
                    LoadChattableUsersAction(userRequestedRefresh = false),
                    LoadTeamPreferencesAction(userRequestedRefresh = false)
                )
            }

        val memberClicked = events
            .ofType<RecipientMemberClickedEvent>()
            .map {
                // A member click only toggles collapse for its row, while a plain row click
                // toggles the recipient itself.
                ToggleRecipientCollapse(it.rowId)
            }

        val rowClicked = events
            .ofType<RowClickedEvent>()
            .map { ToggleRecipient(it.rowId) }

        val swipeRefresh = events
            .ofType<SwipeRefreshEvent>()
            .flatMap {
                Observable.just(
                    LoadChattableUsersAction(userRequestedRefresh = true),
                    LoadTeamPreferencesAction(userRequestedRefresh = true)
                )
            }

        val saveClicked = events
            .ofType<SaveClickedEvent>()
            .map {
                // Adds the current user's id to the selection read from currentState at click
                // time, so the conversation includes the sender.
                FindConversationAction(
                    userIds = currentState.selectedUserIds + appSession.userSession().userId
                )
            }

        return listOf(initialize, memberClicked, rowClicked, swipeRefresh, saveClicked)
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        // flatMap keeps every load running, so a swipe refresh that arrives during the initial
        // load does not cancel it.
        val loadChattableUsers = actions.ofType<LoadChattableUsersAction>()
            .flatMap { action ->
                val memberRepository = appSession.userSession().teamSession().memberRepository
                val userRepository = appSession.userSession().userRepository

                // Any throwable is caught and wrapped as GetMembersResult(error = e) rather than
                // ending the stream.
                val members = rxObservableSend {
                    try {
                        GetMembersResult(
                            members = memberRepository.membersResource.firstSuccessData(action.userRequestedRefresh)
                        )
                    } catch(e: Throwable) {
                        GetMembersResult(error = e)
                    }
                }
                    .subscribeOn(Schedulers.io())

                // Members and contact names arrive as two separate results in whichever order they
                // finish, so each must be handled on its own.
                Observable.merge(
                    rxObservableSend<Result> {
                        try {
                            val result = userRepository.teamContactsResource(appSession.userSession().teamSession().teamId).firstSuccessData(action.userRequestedRefresh)
                            // Each team contact becomes a UserName; a failure yields
                            // GetTeamUserNamesResult(error = e).
                            GetTeamUserNamesResult(result.map { contact -> UserName.fromContact(contact) })
                        } catch(e: Throwable) {
                            GetTeamUserNamesResult(error = e)
                        }
                    },
                    members
                )
            }

        val findConversation = actions.ofType<FindConversationAction>()
            .flatMap { action ->
                rxObservableSend {
                    val teamId = appSession.userSession().teamSession().teamId
                    val userId = appSession.userSession().userId
                    // Passes the selected ids (current user included), the current user id and the
                    // team id; the session is read when the action runs, not when save was
                    // clicked.
                    conversationsRepository.createConversation(action.userIds, userId, teamId)
                }
            }
        val loadTeamPreferences = actions.ofType<LoadTeamPreferencesAction>()
            .flatMap { action ->
                rxObservableSend<Result> {
                    try {
                        val repository = appSession.userSession().teamSession().teamRepository
                        val prefs =
                            repository.prefsResource.firstSuccessData(action.userRequestedRefresh)

                        // The single preferences object is wrapped in a one-element list.
                        GetTeamPreferencesResult(
                            prefs = listOf(prefs)
                        )
                    } catch (e: Throwable) {
                        GetTeamPreferencesResult(error = e)
                    }
                }
            }
        // Actions that are already ActionResult are forwarded unchanged, next to the three loaded
        // streams.
        return listOf(
            loadChattableUsers,
            findConversation,
            loadTeamPreferences,
            actions.ofType<ActionResult>()
        )
    }
}
