/*
 * Turns the screen's initialize event into four actions and each action into a result stream. The
 * event's team id and trial-expired flag feed one action that records that the dialog was shown.
 * Three further actions load the team plan, the session's role and the team. ActionResult
 * instances pass through unchanged. Each load runs its blocking fetch on the io scheduler inside
 * flatMap, so the three results can arrive in any order.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.NoOpAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.results.GetTeamPlanResult
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.core.data.repository.TrialConversionRepository
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class TrialConversionViewModel @Inject constructor(
    private val appSession: AppSession,
    private val trialConversionRepository: TrialConversionRepository,
    override val reducer: TrialConversionReducer
) : BaseViewModel<TrialConversionViewState>() {

    override var currentState: TrialConversionViewState = TrialConversionViewState()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType(InitializeEvent::class.java)
                .flatMap { event ->
                    val teamId = event.args["team_id"] as String
                    val isExpired = event.args["trial_expired"] as Boolean

                    // fromIterable emits in list order, so the dialog-shown action always goes out
                    // before the three loads.
                    Observable.fromIterable(
                        listOf<Action>(
                            SetTrialConversionDialogShown(teamId, isExpired),
                            LoadPlanAction(),
                            LoadRoleAction(),
                            LoadTeamAction()
                        )
                    )
                }
        )
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        return listOf(
            actions.ofType(ActionResult::class.java),
            actions.ofType(SetTrialConversionDialogShown::class.java)
                .map { action ->
                    if (action.isExpired) {
                        trialConversionRepository.setTrialExpiredShown(
                            action.teamId,
                            true
                        )
                    } else {
                        trialConversionRepository.setTrialExpiringLastShownDate(
                            action.teamId,
                            DateTime.now()
                        )
                    }

                    // The repository calls are side effects only, so NoOpAction is returned to
                    // keep one Result per action.
                    NoOpAction
                },
            actions.ofType(LoadPlanAction::class.java)
                .flatMap {
                    rxObservableSend {
                        // Any exception from the session lookup or firstSuccessData becomes a
                        // result carrying the error, so the action stream is not terminated.
                        runCatching {
                            // The single plan is wrapped in a one-element list.
                            GetTeamPlanResult(listOf(appSession.userSession().teamSession().teamRepository
                                .teamPlanResource.firstSuccessData(false)))
                        }.getOrElse { GetTeamPlanResult(error = it) }
                    }
                        .subscribeOn(Schedulers.io())
                },
            actions.ofType(LoadTeamAction::class.java)
                .flatMap {
                    rxObservableSend {
                        runCatching {
                            // As with the plan, a failure becomes a result with error set and the
                            // team is wrapped in a one-element list.
                            GetTeamsResultCompat(listOf(appSession.userSession().teamSession().teamRepository
                                .teamResource.firstSuccessData(false)))
                        }.getOrElse { GetTeamsResultCompat(error = it) }
                    }
                        .subscribeOn(Schedulers.io())
                },
            actions.ofType(LoadRoleAction::class.java)
                .flatMap {
                    rxObservableSend {
                        val roleId = appSession.userSession().teamSession().roleId
                        // This load has no runCatching, and the error from userRoles is forwarded
                        // as it stands. If no role matches roleId, the list is empty.
                        appSession.userSession().userRepository.userRoles(false).let { result ->
                            // Only the session's role is passed on, as the selected role.
                            GetTeamRolesResult(result.roles.filter { it.id == roleId }, result.error)
                        }
                    }
                        .subscribeOn(Schedulers.io())
                }
        )
    }
}
