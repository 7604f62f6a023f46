/*
 * Turns each Result from the edit-assignment flow into the next EditAssignmentViewState by copying
 * the previous state and changing only the fields that result affects. Loading initial data sets
 * editability, suggestions, the volunteer label, the interstitial choice, a snapshot of the loaded
 * form and the initialData that later branches read. Saving, deleting and unassigning set a
 * navigation state carrying an OK result with the stored request code, and a received-navigation
 * result sets NoNavigation again. Unrecognized results return the previous state unchanged.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel

import android.app.Activity

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.DeleteAssignmentResult
import com.cyratia.cyratia.core.models.results.UnAssignAssignmentResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.AssignedInterstitialState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.EditAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.InitialData
import com.cyratia.cyratia.features.schedule.assignments.editassignment.NavigationState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ScheduleAssignmentsFormDataItem
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.DeleteDialogActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.DiscardDialogActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ExitActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.LoadedInitialDataResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.MemberPickedResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.NavigationStateReceivedActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.SavingErrorActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UpdateDescriptionActionResult
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UpdatedExistingAssignment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.UserIsEditingHasFocus
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.VolunteerClickedActionResult
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSelectedActionResult
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.getScheduleMemberList

import javax.inject.Inject

/**
 * Has no fields, so each reduce result depends only on its two arguments.
 */
class EditAssignmentReducer @Inject constructor() : Reducer<EditAssignmentViewState> {
    override fun reduce(previousState: EditAssignmentViewState, result: Result): EditAssignmentViewState {
        // Several one-line branches have no numbered line of their own: a focus change shows the
        // suggestion list only when the description is enabled and focused; a saving error sets
        // only the description error; picking a suggestion copies its name into the description
        // and hides the list; a picked member replaces both the displayed name and the selected
        // id.
        return when (result) {
            is LoadedInitialDataResult -> {
                val assignment = result.currentAssignment
                val members = result.members
                val role = result.role
                // Null when the assignment has no ad unit id, which rules out the interstitial
                // below.
                val assignmentInterstitialAdRequest =
                    assignment.adUnitId?.let { AdRequest.InterstitialAdRequest.AssignmentInterstitialAdRequest(it) }
                // Three conditions must all hold for ShowAssignedInterstitialState: a non-null
                // request, a non-null ad context and canDisplayAds() returning true; otherwise
                // NoAssignedInterstitialState is chosen.
                val interstitialState =
                    if (assignmentInterstitialAdRequest != null && result.adContext != null && result.adContext.canDisplayAds()) {
                        AssignedInterstitialState.ShowAssignedInterstitialState(
                            assignmentInterstitialAdRequest,
                            result.adContext
                        )

                    } else {
                        AssignedInterstitialState.NoAssignedInterstitialState
                    }

                // Editable unless the assignment is manager-created and the role cannot manage the
                // team: managerCreated=true with canManageTeam=false gives false, and every other
                // combination gives true.
                val isEditable = !(assignment.managerCreated && !role.canManageTeam)
                // Only a non-manager-created assignment viewed by a role that cannot manage the
                // team gives false here.
                val isSelfAssignable = assignment.managerCreated || role.canManageTeam
                // Null when the assignment has no memberId or when no member in the list has that
                // id.
                val assignedMember =
                    if (assignment.memberId != null)
                        members.firstOrNull { it.id == assignment.memberId }
                    else null
                // Managers see the assigned member, while other roles see the member whose id
                // equals role.parentId, whoever is assigned.
                val member =
                    if (role.canManageTeam) assignedMember
                    else members.firstOrNull { it.id == role.parentId }

                // The unassigned string resource is used when no member was found or the member
                // has no full name.
                val volunteerDisplayResult =
                    if (member?.fullName != null) DisplayStringText(member.fullName)
                    else DisplayResIdText(R.string.assignment_volunteer_unassigned)
                val volunteerId = member?.id

                // The first suggestion filter matches the loaded description case-sensitively, and
                // a null description becomes an empty prefix, so every suggestion passes;
                // savedFormDataItem snapshots the loaded description and memberId.
                previousState.copy(
                    hasInitialized = true,
                    showDeleteButton = isEditable,
                    descriptionState = previousState.descriptionState.copy(
                        enabled = isEditable,
                        description = assignment.description,
                        filteredAssignments = result.suggestedAssignments.filter { it.name.startsWith(result.currentAssignment.description.orEmpty()) },
                        allSuggestedAssignments = result.suggestedAssignments
                    ),
                    volunteerSate = previousState.volunteerSate.copy(
                        selectedMemberNameToDisplay = volunteerDisplayResult,
                        selectedMemberId = volunteerId,
                        enableVolunteerSelection = isSelfAssignable
                    ),
                    assignedInterstitialState = interstitialState,
                    savedFormDataItem = ScheduleAssignmentsFormDataItem(
                        description = assignment.description,
                        volunteerMemberId = assignment.memberId
                    ),
                    initialData = InitialData(
                        assignment,
                        result.role,
                        result.teamId,
                        result.eventId,
                        result.requestCode
                    )
                )
            }

            is UserIsEditingHasFocus -> previousState.copy(
                userIsEditingDescription = result.hasFocus,
                descriptionState = previousState.descriptionState.copy(showSuggestionList = previousState.descriptionState.enabled && result.hasFocus)
            )

            is SavingErrorActionResult -> previousState.copy(
                descriptionState = previousState.descriptionState.copy(
                    descriptionError = result.errorDisplayText
                )
            )

            is UpdateDescriptionActionResult -> previousState.copy(
                descriptionState = previousState.descriptionState.copy(
                    description = result.newDescription,
                    descriptionError = null,
                    filteredAssignments = previousState.descriptionState.allSuggestedAssignments.filter {
                        // Matching ignores case, so typing "Sn" keeps both "Snacks" and "snack
                        // bar"; the filter runs over allSuggestedAssignments stored at load, and
                        // the error is cleared on every text change.
                        it.name.startsWith(
                            result.newDescription,
                            ignoreCase = true
                        )
                    }
                )
            )

            is AssignmentSelectedActionResult -> previousState.copy(
                descriptionState = previousState.descriptionState.copy(
                    description = result.suggestedAssignment.name,
                    showSuggestionList = false,
                )
            )

            is UpdatedExistingAssignment -> {
                // The interstitial is shown only when the member was changed to self and loading
                // chose ShowAssignedInterstitialState; otherwise the screen routes back directly.
                if (result.assignedMemberChangedToSelf && previousState.assignedInterstitialState is AssignedInterstitialState.ShowAssignedInterstitialState) {
                    // Passes on the interstitial state stored at load, with its ad request and ad
                    // context.
                    previousState.copy(
                        navigationState = NavigationState.ShowInterstitialAndExitWithNavResult(
                            previousState.assignedInterstitialState,
                            getNavResult(previousState.initialData?.requestCode)
                        )
                    )
                } else {
                    previousState.copy(
                        navigationState = NavigationState.RouteBackWithNavResult(
                            getNavResult(previousState.initialData?.requestCode)
                        )
                    )
                }
            }

            is DeleteAssignmentResult ->
                previousState.copy(
                    navigationState = NavigationState.RouteBackWithNavResult(
                        getNavResult(
                            previousState.initialData?.requestCode
                        )
                    )
                )

            is UnAssignAssignmentResult -> {
                // Ends the same way as deleting, or saving without an interstitial.
                previousState.copy(
                    navigationState = NavigationState.RouteBackWithNavResult(
                        getNavResult(previousState.initialData?.requestCode)
                    ),
                )
            }

            is VolunteerClickedActionResult -> {
                // Precondition: LoadedInitialDataResult must have been reduced first; while
                // initialData is null, the !! throws a NullPointerException.
                val initialData = previousState.initialData!!
                // The destination is built from the role id and team id stored at load, plus the
                // fixed value 42.
                previousState.copy(
                    navigationState = NavigationState.NavigateToDestination(
                        getScheduleMemberList(
                            initialData.role.id,
                            initialData.teamId,
                            42
                        )
                    )
                )
            }

            is MemberPickedResult -> previousState.copy(
                volunteerSate = previousState.volunteerSate.copy(
                    selectedMemberNameToDisplay = result.nameToDisplay,
                    selectedMemberId = result.selectedMemberId
                )
            )

            is NavigationStateReceivedActionResult -> previousState.copy(
                navigationState = NavigationState.NoNavigation
            )

            is DiscardDialogActionResult -> {
                // Used as an expression, this when must be exhaustive, so these three cases cover
                // every value of the type; a new value needs a branch here.
                when (result) {
                    // Sets the first positional field of the dialog state to true and keeps the
                    // second as it was.
                    DiscardDialogActionResult.ShowDiscardChangesActionResult ->
                        previousState.copy(
                            discardChangesDialogState = previousState.discardChangesDialogState.copy(true)
                        )

                    // Sets the first field back to false and the second to true, so the flag from
                    // the case above is cleared once this result arrives.
                    DiscardDialogActionResult.DiscardDialogIsShowingActionResult ->
                        previousState.copy(
                            discardChangesDialogState = previousState.discardChangesDialogState.copy(false, true)
                        )

                    // Clears both fields.
                    DiscardDialogActionResult.DiscardDialogIsDismissedActionResult ->
                        previousState.copy(
                            discardChangesDialogState = previousState.discardChangesDialogState.copy(false, false)
                        )
                }
            }

            is DeleteDialogActionResult -> {
                // Follows the same three-step pattern as the discard dialog, applied to
                // deleteDialogState.
                when (result) {
                    DeleteDialogActionResult.ShowDeleteDialogActionResult ->
                        previousState.copy(
                            deleteDialogState = previousState.deleteDialogState.copy(true)
                        )

                    DeleteDialogActionResult.DeleteDialogIsShowingActionResult ->
                        previousState.copy(
                            deleteDialogState = previousState.deleteDialogState.copy(false, true)
                        )

                    DeleteDialogActionResult.DeleteDialogIsDismissedActionResult ->
                        previousState.copy(
                            deleteDialogState = previousState.deleteDialogState.copy(false, false)
                        )
                }
            }

            is ExitActionResult -> previousState.copy(
                navigationState = NavigationState.RouteBack
            )

            else -> previousState
        }
    }

    /**
     * A null request code, as before initial data loads, becomes 0; the result code is always
     * Activity.RESULT_OK, and the last two arguments are always null.
     */
    private fun getNavResult(requestCode: Int?): NavigationResult {
        return NavigationResult(
            requestCode ?: 0,
            Activity.RESULT_OK,
            null,
            null
        )
    }
}
