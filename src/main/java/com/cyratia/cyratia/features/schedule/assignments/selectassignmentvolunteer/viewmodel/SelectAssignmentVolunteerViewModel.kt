/*
 * Turns the volunteer-picker screen's UI events into actions, then into results for the injected
 * reducer to fold into the view state. The init event starts a load that reads team preferences,
 * the current user's roles and the team's members, then filters and sorts the members into one
 * InitResult. The other events need no loading and are forwarded directly. The repositories are
 * getters that go back through appSession on each read, so they always reflect the current user
 * and team session.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetTeamPreferencesResult
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectAssignmentVolunteerViewState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.ExitClickedActionResult
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.InitAction
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.InitResult
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.NavStateReceivedActionResult
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.SelectAssignmentVolunteerEvent
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.VolunteerClickedActionResult

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SelectAssignmentVolunteerViewModel @Inject constructor(
    val appSession: AppSession,
    override val reducer: SelectAssignmentVolunteerReducer
) : BaseViewModel<SelectAssignmentVolunteerViewState>() {

    override var currentState = SelectAssignmentVolunteerViewState()

    internal val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    private val membersRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    internal val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Only InitEvent becomes a plain action. Volunteer clicks, exit and navigation-state events
     * map to objects that are also results, which actionsToResults passes on unchanged.
     */
    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType(SelectAssignmentVolunteerEvent.InitEvent::class.java)
                .map { InitAction(it.teamId, it.roleId, it.requestCode) },
            events.ofType(SelectAssignmentVolunteerEvent.VolunteerClicked::class.java)
                .map { VolunteerClickedActionResult(it.volunteer.memberId) },
            events.ofType(SelectAssignmentVolunteerEvent.ExitClickedEvent::class.java)
                .map { ExitClickedActionResult },
            events.ofType(SelectAssignmentVolunteerEvent.NavStateReceivedEvent::class.java)
                .map { NavStateReceivedActionResult }
        )
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        val initResults = actions.ofType(InitAction::class.java)
            .flatMap { initAction ->
                val teamPrefsObs = rxObservableSend {
                    // A failed preferences read is captured as an error result instead of ending
                    // the stream. With no preference, members fall back to last-name order.
                    runCatching { GetTeamPreferencesResult(listOf(teamRepo.prefsResource.firstSuccessData())) }
                        .getOrElse { GetTeamPreferencesResult(error = it) }
                }
                val teamRoleObs = rxObservableSend {
                    // If no role has the requested id, the non-null assertion throws. That error
                    // reaches onErrorResumeNext below, and the screen receives an empty list.
                    userRepo.userRoles(false).roles.firstOrNull { it.id == initAction.roleId }!!
                }
                val membersObs = rxObservableSend {
                    // A failed member fetch is likewise wrapped as an error result rather than
                    // thrown.
                    runCatching { GetMembersResult(membersRepo.membersResource.firstSuccessData()) }
                        .getOrElse { GetMembersResult(error = it) }
                }

                // zip pairs the three sources' emissions in order, so an InitResult is built only
                // once each source has produced a value.
                Observable.zip(teamPrefsObs, teamRoleObs, membersObs) { teamPrefsResult, role, memberResult ->
                    val preference = teamPrefsResult.prefs.firstOrNull()
                    // Names are lowercased before comparing, so case does not affect order. For
                    // "Zoe Adams" and "amy Young", first-name order puts amy first, while
                    // last-name order puts Adams first.
                    val comparator = if (preference?.isMemberSortOrderFirstName == true) {
                        compareBy<Member> { it.firstName.lowercase(Locale.getDefault()) }
                    } else {
                        compareBy<Member> { it.lastName.lowercase(Locale.getDefault()) }
                    }
                    // Managers may pick any member; others only the member their role belongs to
                    val list = memberResult.members
                        .filter { role.canManageTeam || it.id == role.parentId }
                        .sortedWith(comparator)

                    // The request code from the init event is carried through unchanged.
                    InitResult(list, initAction.requestCode)
                }
                    .onErrorResumeNext { _: Throwable ->
                        Observable.just(InitResult(emptyList(), initAction.requestCode))
                    }
                    .subscribeOn(Schedulers.io())
            }

        // These already are results, so they are forwarded without further work.
        val actionResults = actions.ofType(ActionResult::class.java)

        return listOf(initResults, actionResults)
    }

    companion object {
        const val RESULT_MEMBER_ID_KEY = "member_id"
    }
}
