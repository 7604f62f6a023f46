/*
 * Maps UI events to actions and actions to results so the reducer can work out which team role the
 * current user holds. Initialisation records the requested role id and then loads the user's roles
 * and the team. A role-resolution failure marks divisional roles as attempted and loads a
 * commissioner role for the team already in currentState. Each load runs inside rxObservableSend
 * and becomes a result, carrying an error rather than throwing when it fails.
 */
package com.cyratia.cyratia.base.roles

import dagger.hilt.android.lifecycle.HiltViewModel
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.LoadTeamAction
import com.cyratia.cyratia.core.models.LoadUserRolesAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class RoleResolverViewModel @Inject constructor (
    internal val appSession: AppSession,
    override val reducer: RoleResolverReducer
) : BaseViewModel<RoleResolverViewState>() {

    /**
     * The starting state, which the team-dependent failure path below reads from.
     */
    override var currentState = RoleResolverViewState()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType(InitializeEvent::class.java).flatMap {
                // team_id must be present and a String or this cast throws; role_id is optional,
                // so a missing or non-String value becomes null.
                val teamId = (it.args["team_id"]) as String
                // Emitted in order, so SetRole reaches the reducer before either load starts.
                Observable.just<Action>(
                    SetRole(it.args["role_id"] as? String),
                    LoadUserRolesAction(),
                    LoadTeamAction(teamId = teamId)
                )
            },
            events.ofType(RoleResolutionFailedEvent::class.java).flatMap {
                // Needs the team to be loaded into currentState already; with no team item the !!
                // throws.
                Observable.just<Action>(
                    SetDivisionalRolesAttempted(),
                    LoadCommissionerRolesAction(currentState.team.item!!.id)
                )
            }
        )
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        // ActionResult actions pass through unchanged as results; user roles are fetched on the io
        // scheduler.
        return listOf(
            actions.ofType(ActionResult::class.java),
            actions.ofType(LoadUserRolesAction::class.java).flatMap { rxObservableSend { appSession.userSession().userRepository.userRoles(true) }.subscribeOn(Schedulers.io())},
            actions.ofType(LoadTeamAction::class.java).flatMap { action ->
                rxObservableSend {
                    // Any exception, including a null teamId, ends in an error result carrying
                    // that exception.
                    runCatching {
                        // The team is wrapped as a one-item list.
                        GetTeamsResultCompat(
                            teams = listOf(
                                appSession.userSession().userRepository.teamResource(requireNotNull(action.teamId)).firstSuccessData(true)
                        ))
                    }.recover {
                        GetTeamsResultCompat(error = it)
                    }.getOrDefault(
                        GetTeamsResultCompat(
                            error = Exception("Something went wrong initializing the team"))
                    )
                }
            },
            actions.ofType(LoadCommissionerRolesAction::class.java).flatMap { action ->
                rxObservableSend {
                    runCatching {
                        // Both lists are fetched one after another before matching.
                        val personas = appSession.userSession().userRepository.personasResource.firstSuccessData(true)
                        val commissioners = appSession.userSession().userRepository.commissionersResource(action.teamId).firstSuccessData(true)
                        // The first persona of the user that is also a commissioner of the team
                        val persona = personas.first { commissioners.any { commissioner ->  commissioner.id == it.id } }
                        // Only the contact whose memberId equals the persona id is used.
                        val contact = appSession.userSession().userRepository.membersContactsResource(listOf(persona.id)).firstSuccessData(true).firstOrNull{ it.memberId == persona.id }
                        if (contact != null) {
                            // A single TeamRole built from the session user id, the matched
                            // persona and its contact.
                            GetTeamRolesResult(listOf(TeamRole.fromItems(appSession.userSession().userId, persona, contact)))
                        } else {
                            // A missing contact yields an error result instead of an exception.
                            GetTeamRolesResult(error = NullPointerException("could not find contact for member"))
                        }
                    }.recover {
                        // Any exception above, including no matching persona, becomes this error
                        // result.
                        GetTeamRolesResult(error = it)
                    }.getOrDefault(
                        GetTeamRolesResult(error = Exception("Something went wrong fetching the TeamRole from commissioner and Member Contact"))
                    )
                }
            }

        )
    }
}
