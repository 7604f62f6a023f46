/*
 * Turns edit-assignment screen events into actions, and actions into results, for a reducer that
 * holds the view state. eventsToActions reads currentState, which is filled once the initial load
 * result is reduced. It uses that state to ignore events that arrive too early and to choose
 * between saving, unassigning, a validation error, the discard or delete dialogs, or exiting.
 * actionsToResults does the repository work on the IO scheduler: loading role, assignment,
 * suggestions and members; deleting, updating or clearing the assignment; and resolving a picked
 * member's name. Actions that are already ActionResult pass straight through as results.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.NoOpAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.ScreenResult
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.DeleteAssignmentResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.UnAssignAssignmentResult
import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.schedule.assignments.editassignment.EditAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.DeleteAction
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.DeleteDialogActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.DiscardDialogActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ExitActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.LoadInitialAction
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.LoadedInitialDataResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.MemberPickedActionAction
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.MemberPickedResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.MemberPickerResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.NavigationStateReceivedActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.SaveExistingAssignment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.SavingErrorActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UnAssignAction
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UpdateDescriptionActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UpdatedExistingAssignment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UserIsEditingHasFocus
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.VolunteerClickedActionResult
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSelectedActionResult
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSuggestionSelectedEvent
import com.cyratia.cyratia.subscription.SubscriptionManager
import com.cyratia.cyratia.subscription.hasCyraTiaPlus

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxObservable
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * appSession is public while the other dependencies are private; eventRepo and userRepo below are
 * always reached through it.
 */
@HiltViewModel
class EditAssignmentViewModel @Inject constructor(
    val appSession: AppSession,
    private val adContextProvider: AdContextProvider,
    private val subscriptionManager: SubscriptionManager,
    override val reducer: EditAssignmentReducer
) : BaseViewModel<EditAssignmentViewState>() {

    /**
     * Starts as a default state with no initialData, so every handler that needs initialData falls
     * back to NoOpAction until the load result has been reduced.
     */
    override var currentState = EditAssignmentViewState()

    /**
     * A getter, not a stored field: each access walks appSession down to the team session current
     * at that moment, so calls made later use whatever session is current then.
     */
    private val eventRepo: EventRepository
        get() = appSession.userSession().teamSession().eventRepository

    /**
     * Also resolved from the current user session on each access rather than being captured once.
     */
    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * Each entry filters the shared event stream by one event type and maps it to one action. The
     * mappers read currentState at the moment an event arrives, so they see only results that have
     * already been reduced.
     */
    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType(ScheduleAssignmentsUiEvent.InitEvent::class.java).map {
                LoadInitialAction(
                    roleId = it.roleId,
                    teamId = it.teamId,
                    eventId = it.eventId,
                    assignmentId = it.assignmentId,
                    requestCode = it.requestCode
                )
            },
            events.ofType(ScreenResult::class.java).map {
                // A screen result that arrives before initial data exists is dropped, because the
                // picked-member action needs initialData.teamId.
                val initialData = currentState.initialData ?: return@map NoOpAction
                // Only an OK result carrying the member picker's request code is used; results for
                // other request codes, and a cancelled picker, map to NoOpAction.
                if (it.requestCode != MEMBER_PICKER_REQUEST_CODE || !it.isOk) {
                    NoOpAction
                } else {
                    // A missing "member_id" extra, or a null data intent, is treated as the user
                    // choosing "unassigned" rather than as a cancel.
                    val resultMemberId = it.data?.getStringExtra("member_id")

                    if (resultMemberId != null) {
                        MemberPickedActionAction(
                            MemberPickerResult.MemberPicked(resultMemberId),
                            initialData.teamId
                        )
                    } else {
                        MemberPickedActionAction(
                            MemberPickerResult.UnassignedPicked,
                            initialData.teamId
                        )
                    }
                }
            },
            events.ofType(ScheduleAssignmentsUiEvent.SaveAssignmentClickedUiEvent::class.java).map {
                // The selected member comes from view state but the description comes from the
                // event itself, so the text on screen at click time is what gets checked and
                // saved.
                val initialData = currentState.initialData ?: return@map NoOpAction

                getSaveEditAction(
                    uiSelectedMemberId = currentState.volunteerSate.selectedMemberId,
                    uiDescription = it.uiDescription,
                    canManageTeam = initialData.role.canManageTeam,
                    eventId = initialData.eventId,
                    roleParentId = initialData.role.parentId,
                    currentAssignment = initialData.currentAssignment
                ) ?: NoOpAction
            },
            events.ofType(ScheduleAssignmentsUiEvent.ExitAssignmentClickedUiEvent::class.java).map {
                // With unsaved edits the discard dialog is shown instead of leaving; with no
                // changes, or before initialization, the screen exits directly.
                if (hasSavedFormDataChanged(currentState, it.uiDescription)) {
                    DiscardDialogActionResult.ShowDiscardChangesActionResult
                } else {
                    ExitActionResult
                }
            },
            events.ofType(ScheduleAssignmentsUiEvent.DeleteAssignmentClickedUiEvent::class.java).map {
                // The delete dialog only opens after initialization; the actual DeleteAction is
                // built later, from the option chosen in that dialog.
                if (currentState.hasInitialized) {
                    DeleteDialogActionResult.ShowDeleteDialogActionResult
                } else {
                    NoOpAction
                }
            },
            events.ofType(ScheduleAssignmentsUiEvent.UpdateDescriptionEvent::class.java).map {
                if (currentState.hasInitialized) {
                    UpdateDescriptionActionResult(it.newTitle)
                } else {
                    NoOpAction
                }
            },
            events.ofType(
                ScheduleAssignmentsUiEvent.AssignmentVolunteerClickedEvent::class.java
            ).map {
                if (currentState.hasInitialized) {
                    VolunteerClickedActionResult
                } else {
                    NoOpAction
                }
            },
            events.ofType(
                ScheduleAssignmentsUiEvent.AssignmentDescriptionFocusChanged::class.java
            ).map { UserIsEditingHasFocus(it.hasFocus) },

            events.ofType(
                ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent::class.java
            ).map {
                // Showing and dismissed events become results so the reducer can record whether
                // the dialog is on screen; of the two options, only Discard exits, and Keep
                // editing produces no action.
                when(it) {
                    ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent.DiscardChangesDialogIsShowingUiEvent -> {
                        DiscardDialogActionResult.DiscardDialogIsShowingActionResult
                    }
                    ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent.DiscardChangesDialogIsDismissedUiEvent -> {
                        DiscardDialogActionResult.DiscardDialogIsDismissedActionResult
                    }
                    is ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent.DiscardChangesDialogSelectedUiEvent -> {
                        when(it.discardChangesDialogOptions) {
                            ScheduleAssignmentsUiEvent.DiscardChangesDialogOptions.DiscardClicked -> ExitActionResult
                            ScheduleAssignmentsUiEvent.DiscardChangesDialogOptions.KeepEditingClicked -> NoOpAction
                        }
                    }
                }
            },
            events.ofType(
                ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent::class.java
            ).map {
                when(it) {
                    ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent.DeleteChangesDialogIsShowingEvent -> {
                        DeleteDialogActionResult.DeleteDialogIsShowingActionResult
                    }
                    ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent.DeleteChangesDialogIsDismissedEvent -> {
                        DeleteDialogActionResult.DeleteDialogIsDismissedActionResult
                    }
                    is ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent.DeleteChangesDialogSelectedOptionEvent -> {
                        when(it.optionChosen) {
                            ScheduleAssignmentsUiEvent.DeleteChangesDialogOptions.DeleteClicked -> {
                                // Deleting needs the event id and the assignment id from
                                // initialData; if initialData is null, the choice is ignored.
                                val deleteAction = currentState.initialData?.let { initialData ->
                                    DeleteAction(
                                        eventId = initialData.eventId,
                                        assignmentId = initialData.currentAssignment.id
                                    )
                                }
                                deleteAction ?: NoOpAction
                            }
                            ScheduleAssignmentsUiEvent.DeleteChangesDialogOptions.CancelDeleteClicked -> NoOpAction
                        }
                    }
                }
            },
            events.ofType(AssignmentSuggestionSelectedEvent::class.java).map {
                AssignmentSelectedActionResult(it.suggestedAssignment)
            },
            events.ofType(ScheduleAssignmentsUiEvent.NavigationStateReceived::class.java).map {
                NavigationStateReceivedActionResult
            },
        )
    }

    /**
     * Each entry turns one action type into results, running repository calls inside
     * rxObservableSend, subscribed on the IO scheduler. The last entry passes ActionResult actions
     * through unchanged as results.
     */
    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        return listOf(
            actions.ofType(LoadInitialAction::class.java)
                .flatMap { initialLoadAction ->
                    val currentAdContext = adContextProvider.adContextLiveData.value

                    // Suggestions are requested using whether the current subscription state has
                    // CyraTia Plus; only the first successful data of the resource is sent.
                    val suggDescriptionsObs = rxObservable(Dispatchers.IO) {
                        send(
                            appSession.userSession().teamSession().eventRepository.suggestedAssignmentsResource(
                                subscriptionManager.subscriptionState.value.hasCyraTiaPlus(),
                                true
                            ).firstSuccessData()
                        )
                    }

                    val suggestionsObs = suggDescriptionsObs.map { it to currentAdContext }

                    val teamRoleObs = rxObservableSend {
                        // The role is chosen from the user's roles by matching its id to the
                        // roleId carried in the load action.
                        userRepo.userRoles(false).roles.firstOrNull { it.id == initialLoadAction.roleId }!!
                    }
                    val currentAssignmentObs = rxObservableSend {
                        // All assignments of the event are fetched here; assignmentObs below then
                        // keeps the one whose id matches assignmentId.
                        eventRepo.eventAssignmentsResource(initialLoadAction.eventId).firstSuccessData(true)
                    }
                    val assignmentObs =
                        currentAssignmentObs.map { assignments -> assignments.firstOrNull { it.id == initialLoadAction.assignmentId }!! }

                    // Falls back to an empty member list when loading fails.
                    val membersObs = rxObservableSend {
                        runCatching {
                            appSession.userSession().teamSession().memberRepository.membersResource
                                .firstSuccessData()
                        }.getOrDefault(emptyList())
                    }

                    // zip waits for one value from each of the four sources and combines them into
                    // a single LoadedInitialDataResult; teamId, eventId and requestCode are copied
                    // straight from the action.
                    Observable.zip(
                        teamRoleObs,
                        assignmentObs,
                        suggestionsObs,
                        membersObs
                    ) { role, currentAssignment, suggestedAssignmentsAndAdContext, members ->
                        LoadedInitialDataResult(
                            currentAssignment = currentAssignment,
                            adContext = suggestedAssignmentsAndAdContext.second,
                            teamId = initialLoadAction.teamId,
                            eventId = initialLoadAction.eventId,
                            role = role,
                            requestCode = initialLoadAction.requestCode,
                            suggestedAssignments = suggestedAssignmentsAndAdContext.first,
                            members = members
                        )
                    }.subscribeOn(Schedulers.io())
                },
            actions.ofType(DeleteAction::class.java)
                .flatMap { action ->
                    rxObservableSend {
                        // A failure is caught and sent as DeleteAssignmentResult(false, error), so
                        // the outcome reaches the reducer either way.
                        runCatching {
                            eventRepo.deleteAssignment(action.assignmentId)
                            DeleteAssignmentResult(true)
                        }.getOrElse {
                            DeleteAssignmentResult(false, it)
                        }
                    }.subscribeOn(Schedulers.io())
                },
            actions.ofType(SaveExistingAssignment::class.java)
                .flatMap {
                    // initialData is read when the save action is handled, and only the role's
                    // parentId is taken from it.
                    val initialData = currentState.initialData
                    val roleParentId = initialData?.role?.parentId
                    // Example: the assignment has memberId "a", the volunteer is "p" and the
                    // role's parentId is "p", which gives true; if memberId was already "p", or
                    // the volunteer is null, it is false.
                    val assignedMemberChangedToSelf =
                        it.currentAssignment.memberId != it.volunteerMemberId &&
                            it.volunteerMemberId != null && it.volunteerMemberId == roleParentId
                    // copy keeps every other field of the current assignment and replaces only
                    // eventId, memberId and description.
                    val updatedAssignment = it.currentAssignment.copy(
                        eventId = it.eventId,
                        memberId = it.volunteerMemberId,
                        description = it.description
                    )
                    // onErrorResumeNext swaps an update error for an empty observable, so a failed
                    // update emits no result, while delete and unassign emit a result that carries
                    // the error.
                    rxObservableSend {
                        eventRepo.updateAssignment(updatedAssignment)
                        UpdatedExistingAssignment(assignedMemberChangedToSelf)
                    }.onErrorResumeNext(Observable.empty<UpdatedExistingAssignment>())
                        .subscribeOn(Schedulers.io())
                },
            actions.ofType(UnAssignAction::class.java)
                .flatMap { action ->
                    rxObservableSend {
                        // Follows the same pattern as delete: success and failure are both sent as
                        // UnAssignAssignmentResult, with the error attached on failure.
                        runCatching {
                            eventRepo.clearAssignment(action.currentAssignment.id)
                            UnAssignAssignmentResult(true)
                        }.getOrElse {
                            UnAssignAssignmentResult(false, it)
                        }
                    }.subscribeOn(Schedulers.io())
                },
            actions.ofType(MemberPickedActionAction::class.java)
                .flatMap { action ->
                    when(val result = action.result) {
                        is MemberPickerResult.MemberPicked -> {
                            // The member list is fetched again here, in order to turn the picked
                            // id into the member's full name.
                            rxObservableSend {
                                val members =
                                    appSession.userSession().teamSession().memberRepository.membersResource.firstSuccessData()
                                GetMembersResult(members)
                            }.map {
                                val displayMember: DisplayText? = it.members.firstOrNull { member ->
                                    member.id == result.memberId
                                }?.let { member -> DisplayStringText(member.fullName) }

                                // If the picked id is not among the fetched members, the result
                                // shows "unassigned" and clears the member id to null instead of
                                // keeping the unknown id.
                                if (displayMember != null) {
                                    MemberPickedResult(displayMember, result.memberId)
                                } else {
                                    MemberPickedResult(
                                        DisplayResIdText(R.string.assignment_volunteer_unassigned),
                                        null
                                    )
                                }
                            }
                        }
                        // Picking "unassigned" needs no repository call, so the result is emitted
                        // at once.
                        MemberPickerResult.UnassignedPicked -> {
                            val displayMember = DisplayResIdText(R.string.assignment_volunteer_unassigned)
                            Observable.just(MemberPickedResult(displayMember, null))
                        }
                    }
                },

                actions.ofType(ActionResult::class.java)
        )
    }

    /**
     * Compares the on-screen description and selected member with savedFormDataItem, treating null
     * and "" as equal. Example: a saved description of null with an on-screen "" is not a change,
     * but "x" is. Before initialization this always returns false.
     */
    private fun hasSavedFormDataChanged(
        state: EditAssignmentViewState,
        uiDescription: String?
    ): Boolean {
        if (state.hasInitialized) {
            if ((uiDescription ?: "") != (state.savedFormDataItem.description ?: "")) {
                return true
            }

            if ((state.volunteerSate.selectedMemberId
                    ?: "") != (state.savedFormDataItem.volunteerMemberId ?: "")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Chooses what a save click does. A blank or whitespace-only description gives an error
     * result. A user who can manage the team saves the selected member as chosen. On a
     * manager-created assignment, a user who cannot manage the team can only take it with the
     * role's parentId or clear it. In every other case the existing memberId is kept and only the
     * description changes. Example: such a user selects "x" with parentId "p", and "p" is saved.
     */
    private fun getSaveEditAction(
        uiSelectedMemberId: String?,
        uiDescription: String?,
        canManageTeam: Boolean,
        eventId: String,
        roleParentId: String?,
        currentAssignment: Assignment
    ): Action? {
        return when {
            uiDescription.isNullOrBlank() -> {
                SavingErrorActionResult(
                    DisplayResIdText(
                        R.string.assignment_description_empty_error
                    )
                )
            }
            canManageTeam -> {
                SaveExistingAssignment(
                    currentAssignment = currentAssignment,
                    volunteerMemberId = uiSelectedMemberId,
                    description = uiDescription,
                    eventId = eventId
                )
            }
            // Assignment created by a manager, edited by a user who can't manage the team.
            currentAssignment.managerCreated -> {
                when {
                    // A selected volunteer is saved as the role's parent id.
                    uiSelectedMemberId != null -> {
                        SaveExistingAssignment(
                            currentAssignment = currentAssignment,
                            volunteerMemberId = roleParentId,
                            description = uiDescription,
                            eventId = eventId
                        )
                    }
                    else -> {
                        // With no member selected, the volunteer is cleared through
                        // clearAssignment rather than by saving memberId as null.
                        UnAssignAction(currentAssignment)
                    }
                }
            }
            else -> {
                // This user cannot manage the team and the assignment was not created by a
                // manager, so the on-screen selection is ignored and the current memberId is saved
                // again.
                SaveExistingAssignment(
                    currentAssignment = currentAssignment,
                    volunteerMemberId = currentAssignment.memberId,
                    description = uiDescription,
                    eventId = eventId
                )
            }
        }
    }

    companion object {
        // Request code of the member picker screen result.
        const val MEMBER_PICKER_REQUEST_CODE = 42
    }
}
