/*
 * Folds results into the next view state for the volunteer picker. InitResult builds the volunteer
 * list and stores the request code. A volunteer click sets a navigation state that carries that
 * code and the chosen member id back to the caller. NavStateReceived and ExitClicked only switch
 * navState between NoNav and RouteBack. Each branch copies the previous state, so fields it does
 * not touch carry over.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel

import android.app.Activity.RESULT_OK
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectAssignmentVolunteerViewState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectVolunteerNavigationState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.AssignmentVolunteer
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.ExitClickedActionResult
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.InitResult
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.NavStateReceivedActionResult
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.VolunteerClickedActionResult
import com.cyratia.cyratia.navigation.NavigationResult
import javax.inject.Inject

class SelectAssignmentVolunteerReducer @Inject constructor(): Reducer<SelectAssignmentVolunteerViewState> {
    override fun reduce(previousState: SelectAssignmentVolunteerViewState, result: Result): SelectAssignmentVolunteerViewState {
        if (result is InitResult) {
            // Synthetic "unassigned" entry with a null memberId, so the caller can pick the option
            // of clearing the assignment.
            val firstVolunteer = AssignmentVolunteer(
                nameToDisplay = DisplayResIdText(R.string.assignment_volunteer_unassigned),
                fallbackDrawableRes = R.drawable.user,
                memberId = null,
                thumbnailLink = null
            )

            val volunteers = result.members.map { member ->
                AssignmentVolunteer(
                    memberId = member.id,
                    nameToDisplay = DisplayStringText(member.fullName),
                    thumbnailLink = member.memberPhotoLink,
                    fallbackDrawableRes = R.drawable.user
                )
            }
            // The unassigned entry is always at index 0, so three members give four rows with
            // members at indices 1 to 3.
            return previousState.copy(
                hasBeenInitialized = true,
                volunteers = listOf(firstVolunteer) + volunteers,
                requestCode = result.requestCode
            )
        }

        if (result is VolunteerClickedActionResult) {
            // The request code comes from InitResult; if no init has happened yet it falls back to
            // 0.
            val navResult = NavigationResult(
                requestCode = previousState.requestCode ?: 0,
                responseCode = RESULT_OK,
                // A null member id travels as a null bundle string.
                extras = hashMapOf(
                    "member_id" to result.memberId
                ) as HashMap<String, String>
            )

            // The renderer routes back with this result and then reports NavStateReceivedEvent so
            // navState can return to NoNav.
            return previousState.copy(navState = SelectVolunteerNavigationState.RouteBackWithNavResult(navResult))
        }

        if (result is NavStateReceivedActionResult) {
            return previousState.copy(navState = SelectVolunteerNavigationState.NoNav)
        }

        if (result is ExitClickedActionResult) {
            return previousState.copy(navState = SelectVolunteerNavigationState.RouteBack)
        }

        // Any other result leaves the state unchanged.
        return previousState
    }
}
