/*
 * Turns an initialize event carrying screen arguments into four actions, then maps each kind of
 * action to its own result stream for the reducer to fold into DonateForPremiumViewState. Setting
 * the args sends the upsell email unless the args say it was already sent. Team ownership is
 * checked against the user's roles. The price per member comes from a remote-config total and the
 * team's member count, and the team's member ids are loaded. Each action kind has its own stream,
 * so results may come back in any order.
 */
package com.cyratia.cyratia.features.upsell.donate

import dagger.hilt.android.lifecycle.HiltViewModel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.NoOpAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class DonateForPremiumViewModel @Inject constructor(
    private val appSession: AppSession,
    override val reducer: DonateForPremiumReducer
) : BaseViewModel<DonateForPremiumViewState>() {
    override var currentState: DonateForPremiumViewState = DonateForPremiumViewState()
    private val logic = DonateForPremiumLogic()

    /**
     * The args map must hold team_id, role_id and upsell_feature as String and
     * has_sent_upsell_email as Boolean; a missing key or a value of another type makes the cast
     * throw inside flatMap and breaks the event stream.
     */
    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType(InitializeEvent::class.java).flatMap { event ->
                Observable.fromIterable(
                    listOf(
                        SetArgsActionResult(
                            event.args["team_id"] as String,
                            event.args["role_id"] as String,
                            event.args["upsell_feature"] as String,
                            event.args["has_sent_upsell_email"] as Boolean
                        ),
                        IsTeamOwnerAction(event.args["role_id"] as String),
                        GetPricePerTeamMemberAction((event.args["team_id"] as String)),
                        GetTeamMemberIdsAction(event.args["team_id"] as String)
                    )
                )
            }
        )
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        // Any action that is already an ActionResult is forwarded unchanged as a result.
        val actionResults = actions.ofType(ActionResult::class.java)

        // Sends the upsell email only once, then marks it as sent
        val setArgs = actions.ofType(SetArgsActionResult::class.java).flatMap { action ->
            rxObservableSend {
                if (action.hasSentUpsellEmail) {
                    action
                } else {
                    val teamRepository = appSession.userSession().teamSession().teamRepository
                    teamRepository.sendUpsellEmail(action.roleId, action.upsellFeature)
                    // The copy keeps roleId, teamId and upsellFeature and only flips the flag, so
                    // a later SetArgsActionResult built from this state won't send the email
                    // again.
                    action.copy(hasSentUpsellEmail = true)
                }
            }
        }

        val isTeamOwner = actions.ofType(IsTeamOwnerAction::class.java).flatMap {
            rxObservableSend {
                // Ownership is judged by the team session's current roleId, not the role_id
                // carried on the action, which this stream ignores.
                val rolesResource = appSession.userSession().userRepository.userRoles(false)
                IsTeamOwnerResult(
                    isOwner = logic.isOwnerRoleActive(
                        rolesResource.roles,
                        appSession.userSession().teamSession().roleId
                    )
                )
            }
                .subscribeOn(Schedulers.io())
        }

        val pricePerTeamMember = actions.ofType(GetPricePerTeamMemberAction::class.java).flatMap { action ->
            rxObservableSend {
                // Any exception while reading the team resource is replaced by a result carrying a
                // generic error, so the stream itself never errors here.
                runCatching {
                    val teamResourceCompat = GetTeamsResultCompat(
                        listOf(
                            appSession.userSession().teamSession().teamRepository.teamResource.firstSuccessData(false)
                        )
                    )
                    teamResourceCompat
                }.onFailure { throwable ->
                    GetTeamsResultCompat(
                        error = throwable
                    )
                }.getOrElse {
                    GetTeamsResultCompat(
                        error = Exception("Something went wrong initializing the team")
                    )
                }
            }
                .filter { !it.inProgress }
                .map {
                    // In-progress results are filtered out first; when the action's team id isn't
                    // found among the teams, NoOpAction is emitted in place of a price, leaving
                    // the price in state untouched.
                    logic.findTeamMemberCountByTeamId(it.teams, action.teamId)?.let { teamMemberCount ->
                        GetPricePerTeamMemberResult(
                            price = logic.calculatePricePerTeamMember(
                                totalPrice = appSession.remoteConfigRepository.nonOwnerPaySubscriptionPrice,
                                teamMemberCount = teamMemberCount
                            )
                        )
                    } ?: NoOpAction
                }
                .subscribeOn(Schedulers.io())
        }

        // The team id on the action is unused; members come from whichever team the current team
        // session holds.
        val teamMemberIds = actions.ofType(GetTeamMemberIdsAction::class.java).flatMap {
            rxObservableSend {
                runCatching {
                    val memberResource = appSession.userSession().teamSession().memberRepository.membersResource.firstSuccessData()
                    GetTeamMemberIdsResult(logic.getTeamMemberIds(memberResource))
                }.getOrElse {
                    // A failed member load is reported as an empty id list, indistinguishable from
                    // a team with no members.
                    GetTeamMemberIdsResult(emptyList())
                }
            }
                .subscribeOn(Schedulers.io())
        }

        return listOf(actionResults, setArgs, isTeamOwner, pricePerTeamMember, teamMemberIds)
    }
}
