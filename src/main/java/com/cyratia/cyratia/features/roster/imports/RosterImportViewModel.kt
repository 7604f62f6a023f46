/*
 * Drives the roster import screen by turning UI events into actions and actions into results,
 * using the state held in currentState to decide what a save means. Initialization picks a data
 * source, either device contacts or members importable from other teams, and queues loads for
 * teams, the current team and sports. Saving imports either the checked device contacts or the
 * checked member ids, with the invite-to-join flag. Data loads and imports go through the
 * session's repositories, and most failures are turned into error-carrying results rather than
 * stream errors.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.LoadActiveTeamsAction
import com.cyratia.cyratia.core.models.LoadSportsAction
import com.cyratia.cyratia.core.models.LoadTeamAction
import com.cyratia.cyratia.core.models.NoOpAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.RowClickedEvent
import com.cyratia.cyratia.core.models.RowToggledEvent
import com.cyratia.cyratia.core.models.SaveClickedEvent
import com.cyratia.cyratia.core.models.SearchTextChangedEvent
import com.cyratia.cyratia.core.models.SetSearchQueryAction
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetSportsResultCompat
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat
import com.cyratia.cyratia.core.models.results.ImportRosterResult
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers.io

import javax.inject.Inject

import kotlinx.coroutines.rx2.rxObservable
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt creates this with the session and reducer injected; the base class receives the two mapping
 * lists below.
 */
@HiltViewModel
class RosterImportViewModel @Inject constructor(
    private val appSession: AppSession,
    override val reducer: RosterImportReducer
) : BaseViewModel<RosterImportViewState>() {

    override var currentState = RosterImportViewState()

    var campaignUrl = ""

    /**
     * Each list entry handles one event type, and all the streams are returned together.
     */
    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType<InitializeEvent>().flatMap {
                // The init args must hold an ImportDataSource under this key; a missing or
                // wrong-typed value makes the cast throw. Only DEVICE_CONTACTS loads contacts;
                // every other source loads importable members.
                val countActiveMembersAction =
                    when (it.args["arg_data_source"] as ImportDataSource) {
                        ImportDataSource.DEVICE_CONTACTS -> LoadDeviceContactsAction()
                        else -> LoadImportableMembersAction()
                    }

                // All four loads are emitted in this order, and the three flagged ones pass false
                // so no refresh is forced.
                Observable.just(
                    countActiveMembersAction,
                    LoadActiveTeamsAction(false),
                    LoadTeamAction(false),
                    LoadSportsAction(false)
                )
            },
            events.ofType<RowToggledEvent>().map { SetCheckedRow(it.rowId) },
            events.ofType<RowClickedEvent>().map { SetCheckedRow(it.rowId) },
            events.ofType<SaveClickedEvent>().map {
                // Order matters: isSaving is checked first, so taps during a save become
                // NoOpAction instead of starting a second import.
                when {
                    currentState.isSaving -> NoOpAction
                    // A non-empty contact list means the screen is in device-contact mode; only
                    // contacts whose contactId is checked are sent, so contacts A, B and C with
                    // only B checked import just B.
                    currentState.deviceContacts.isNotEmpty() -> ImportDeviceContactsAction(
                        deviceContacts = currentState.deviceContacts.filter {
                            currentState.checkedRowIds.contains(it.contactId)
                        },
                        inviteToJoin = currentState.inviteToJoin
                    )
                    else -> ImportRosterFromOtherTeamAction(
                        memberIds = currentState.checkedRowIds.toList(),
                        inviteToJoin = currentState.inviteToJoin
                    )
                }
            },
            events.ofType<InviteToJoinChangedEvent>().map { SetInviteToJoin(it.isSelected) },
            events.ofType<SearchTextChangedEvent>().map { SetSearchQueryAction(it.text) }
        )
    }

    /**
     * Each action type maps to its own result stream, and the streams are returned together.
     */
    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        return listOf(

            actions
                .ofType<LoadDeviceContactsAction>()
                .flatMap {
                    // The contact read is subscribed on the IO scheduler, so the repository call
                    // runs off the caller's thread.
                    appSession
                        .userSession()
                        .teamSession()
                        .memberRepository
                        .rxGetDeviceContacts()
                        .subscribeOn(io())
                },

            actions
                .ofType<ImportDeviceContactsAction>()
                .flatMap<Result> {
                    appSession
                        .userSession()
                        .teamSession()
                        .memberRepository
                        .importDeviceContacts(
                            deviceContacts = it.deviceContacts,
                            inviteToJoin = it.inviteToJoin,
                            isManager = false
                        ).map { CompositeImportResult(it) }
                        .subscribeOn(io())
                },

            actions
                .ofType<LoadActiveTeamsAction>()
                .flatMap {
                    // A failed load still sends a result whose error carries a fixed message, so
                    // the screen can react to it.
                    rxObservableSend {
                        try {
                            val activeTeams = appSession
                                .userSession()
                                .userRepository
                                .activeTeamsResource
                                .firstSuccessData(it.userRequestedRefresh)
                            GetTeamsResultCompat(activeTeams)
                        } catch (ex: Throwable) {
                            GetTeamsResultCompat(error = Exception("Something went wrong getting the active teams"))
                        }
                    }
                },

            actions
                .ofType<LoadImportableMembersAction>()
                .flatMap {
                    // Always passes true, unlike the team loads, which take their flag from the
                    // action.
                    rxObservableSend {
                        try {
                            val members = appSession
                                .userSession()
                                .userRepository
                                .importableMembersResource
                                .firstSuccessData(true)
                            GetMembersResult(members)
                        } catch (ex: Throwable) {
                            GetMembersResult(error = Exception("Something went wrong getting importable members"))
                        }
                    }
                },

            actions
                .ofType<ImportRosterFromOtherTeamAction>()
                .flatMap { action ->
                    rxObservable {
                        // The in-progress result goes out before the import starts; afterwards
                        // exactly one of success or error follows.
                        send(ImportRosterResult(inProgress = true))
                        try {
                            val memberRepository = appSession
                                .userSession()
                                .teamSession()
                                .memberRepository
                            // Any throw here, including one from the session lookups above, lands
                            // in the catch and is sent as an error result.
                            memberRepository.importMembers(action.memberIds, action.inviteToJoin)

                            send(ImportRosterResult(true))
                        } catch (e: Throwable) {
                            send(ImportRosterResult(error = e))
                        }
                    }.subscribeOn(io())
                },

            actions
                .ofType<LoadSportsAction>()
                .flatMap { action ->
                    rxObservable {
                        // The sports stream sends only on success.
                        try {
                            val sports = appSession
                                .snapiRepository
                                .sportsResource
                                .also { if (action.userRequestedRefresh) it.forceRefresh() }
                                .flow.firstSuccess().data
                            send(GetSportsResultCompat(sports))
                        } catch (ex: Throwable) {
                            // A failed lookup sends no result, so the results stream stays open.
                        }
                    }
                },

            actions
                .ofType<LoadTeamAction>()
                .flatMap { action ->
                    rxObservableSend {
                        // Success and failure both yield a GetTeamsResultCompat, which is then
                        // wrapped so one GetActiveTeamResult is always produced.
                        val team = try {
                            val teamRepository =
                                appSession.userSession().teamSession().teamRepository

                            // The single team is put into a one-element list to reuse the teams
                            // result type.
                            val team = teamRepository.teamResource.firstSuccessData(
                                action.userRequestedRefresh
                            )
                            GetTeamsResultCompat(listOf(team))
                        } catch (ex: Throwable) {
                            GetTeamsResultCompat(error = Exception("Something went wrong initializing the team"))
                        }
                        GetActiveTeamResult(team)
                    }
                },

            actions
                .ofType<ActionResult>()
        )
    }
}
