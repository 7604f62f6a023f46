/*
 * Turns schedule screen UI events into actions, then runs those actions against the session's
 * repositories to produce results for the reducer. Initialize and swipe-refresh events fan out
 * into the same set of loads: upcoming events, teams, roles, plans and preferences. They differ
 * only in the refresh flag and in the division action, which only initialize sends. The
 * upcoming-events load and the roles load both read currentState to decide whether to also fetch
 * availabilities. Whichever of the two finds the other's data already in state can start that
 * fetch. ActionResult actions are passed through unchanged.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.Action
import com.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.FilterSelectedEvent
import com.cyratia.core.models.InitializeEvent
import com.cyratia.core.models.LoadPlansAction
import com.cyratia.core.models.PushAvailabilityAction
import com.cyratia.core.models.Result
import com.cyratia.core.models.SetAvailabilityButtonClickedEvent
import com.cyratia.core.models.SwipeRefreshEvent
import com.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.features.team.tabs.AvailabilityButtonClickedEvent
import com.cyratia.cyratia.features.team.tabs.SetAvailabilityIndex
import com.cyratia.cyratia.features.team.tabs.SetScheduleFilter

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UpcomingScheduleViewModel @Inject constructor(
    private val appSession: AppSession,
    private val reducer: UpcomingScheduleReducer
) :
    BaseViewModel<UpcomingScheduleViewState>() {
    override fun getReducer() = reducer

    /**
     * Read by the action handlers below when their inner flatMap runs, so it reflects whatever the
     * reducer last set, not the state when the action was emitted.
     */
    override var currentState = UpcomingScheduleViewState()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            // Fetch events for team ids
            events.ofType<InitializeEvent>().flatMap {
                // The event args must hold a string list under "team_ids"; if the entry is absent
                // or not a list, this cast throws.
                @Suppress("UNCHECKED_CAST")
                val teamIds = it.args["team_ids"] as List<String>
                // A safe cast, so an absent or non-string "division_id" becomes null. For example,
                // no division gives SetDivision(emptyList), and "d1" gives SetDivision(["d1"]).
                val divisionId = it.args["division_id"] as? String
                val divisionIds = if (divisionId == null) arrayListOf() else arrayListOf(divisionId)
                // Emits the six actions in this order, with false marking that the user did not
                // ask for a refresh; flatMap merges them into the action stream.
                Observable.just(
                    LoadUpcomingEventsAction(teamIds, false),
                    LoadTeamsAction(teamIds, false),
                    LoadRolesForTeamsAction(teamIds, false),
                    LoadPlansAction(false),
                    LoadPreferencesForTeamsAction(teamIds, false),
                    SetDivision(divisionIds)
                )
            },
            events.ofType<SwipeRefreshEvent>().flatMap {
                @Suppress("UNCHECKED_CAST")
                val teamIds = it.args["team_ids"] as List<String>
                // Repeats the initialize loads with the refresh flag set to true and sends no
                // SetDivision.
                Observable.just(
                    LoadUpcomingEventsAction(teamIds, true),
                    LoadTeamsAction(teamIds, true),
                    LoadRolesForTeamsAction(teamIds, true),
                    LoadPlansAction(true),
                    LoadPreferencesForTeamsAction(teamIds, true)
                )
            },
            events.ofType<FilterSelectedEvent>().map { SetScheduleFilter(it.filter) },
            events.ofType<AvailabilityButtonClickedEvent>().map { SetAvailabilityIndex(it.eventId) },
            events.ofType<SetAvailabilityButtonClickedEvent>().map {
                // Only the numeric statusCode of the chosen status is carried into the push.
                PushAvailabilityAction(it.availabilityId, it.status.statusCode)
            }
        )
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        return listOf(
            actions.ofType<LoadUpcomingEventsAction>().flatMap { act ->
                val userRepository = appSession.userSession().userRepository

                // The events result is always emitted. Availabilities are requested only when this
                // result has events and roles are already in state with at least one entry.
                rxObservableSend { userRepository.upcomingEvents(act.teamIds, act.userRequestedRefresh) }
                    .flatMap { eventsResult ->
                        if (eventsResult.events.isNotEmpty() && currentState.rolesForTeams.item?.isNotEmpty() == true) {
                            // The request pairs the event ids from this result with each loaded
                            // role's parentId. For example, events e1 and e2 with roles whose
                            // parents are p1 and p2 give ids [e1, e2] and [p1, p2].
                            val rolesAvailabilities = rxObservableSend {
                                val eventIds = eventsResult.events.map { event -> event.id }
                                val parentIds = currentState.rolesForTeams.item?.map { role -> role.parentId } ?: listOf()
                                userRepository.userAvailabilities(eventIds, parentIds, act.userRequestedRefresh)
                            }
                            // merge emits the events result right away, alongside whatever the
                            // availability call emits.
                            return@flatMap Observable.merge(Observable.just(eventsResult), rolesAvailabilities)
                        }
                        Observable.just(eventsResult)
                    }
                    .subscribeOn(Schedulers.io())
            },
            actions.ofType<LoadTeamsAction>().flatMap {
                rxObservableSend { appSession.userSession().userRepository.teams(it.teamIds, it.userRequestedRefresh) }
            },
            actions.ofType<LoadRolesForTeamsAction>().flatMap {
                val userRepository = appSession.userSession().userRepository
                // A role result that is still in progress or has no roles is passed on as is,
                // without an availability fetch.
                userRepository.rxUserRoles(null, it.userRequestedRefresh)
                    .subscribeOn(Schedulers.io())
                    .flatMap { roleResult ->
                        if (roleResult.inProgress || roleResult.roles.isEmpty()) return@flatMap Observable.just(
                            roleResult
                        )

                        // Without a user-requested refresh, availabilities are fetched here only
                        // if none are loaded or loading and events exist; otherwise roles pass
                        // through alone. A refresh fetches them whenever events are loaded.
                        if (!it.userRequestedRefresh && currentState.availabilityForTeams.item != null) {
                            return@flatMap Observable.just(roleResult)
                        } else if (!it.userRequestedRefresh && currentState.availabilityForTeams.inProgress) {
                            return@flatMap Observable.just(roleResult)
                        } else if (!it.userRequestedRefresh && (currentState.events.item?.isEmpty() != false)) {
                            return@flatMap Observable.just(roleResult)
                        } else if (currentState.events.item == null) {
                            return@flatMap Observable.just(roleResult)
                        }

                        // Event ids come from state at the time the lambda runs, and parent ids
                        // come from the roles just received rather than from state.
                        val rolesAvailabilities = rxObservableSend {
                            val eventIds = currentState.events.item?.map { event -> event.id }
                            userRepository.userAvailabilities(
                                eventIds!!,
                                roleResult.roles.map { role -> role.parentId },
                                it.userRequestedRefresh
                            )
                        }
                        // As in the events load, the role result is emitted together with the
                        // availability emissions.
                        return@flatMap Observable.merge(Observable.just(roleResult), rolesAvailabilities)
                    }
            },
            actions.ofType<LoadPlansAction>().flatMap { act ->
                rxObservableSend { appSession.snapiRepository.plans(act.userRequestedRefresh) }
                    .subscribeOn(Schedulers.io())
            },
            actions.ofType<LoadPreferencesForTeamsAction>().flatMap { act ->
                rxObservableSend {
                    // Preferences are loaded for the same team ids as the other loads, honouring
                    // the refresh flag.
                    appSession.userSession().userRepository
                        .preferencesForTeams(act.teamIds, act.userRequestedRefresh)
                }
                    .subscribeOn(Schedulers.io())
            },
            actions.ofType<PushAvailabilityAction>().flatMap {
                rxObservableSend {
                    // The status code is sent for the single availability id taken from the push
                    // action.
                    appSession.userSession().userRepository
                        .updateAvailabilityStatus(it.availabilityId, it.statusCode)
                }
            },
            actions.ofType<ActionResult>()
        )
    }
}
