/*
 * Folds each result from the create-assignment screen into a new immutable view state, using
 * data-class copy so every branch returns either a fresh state or the previous one unchanged.
 * LoadedInitialCreateResult must arrive first: it stores the InitialData whose request code and ad
 * context later branches read, plus both copies of the suggestion list. Typing a description and
 * picking a suggestion decide whether an interstitial ad state is held, and a successful save
 * hands that held state to the exit navigation. Navigation requests are placed in navState and
 * reset to NoNavigation once the screen reports receiving them.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel

import android.app.Activity.RESULT_OK
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.CreateAssignmentResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateNavigationState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.InitialData
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ShowInterstitialState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionChangedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionFocusChangedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.ExitActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.CreateNavigationStateReceivedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.LoadedInitialCreateResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.SaveClickedDescriptionEmptyActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerClickedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerSelectedResult
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSelectedActionResult
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.getScheduleMemberList

import javax.inject.Inject

/**
 * Holds no fields, so its output depends only on the previous state and the result passed in.
 */
class CreateAssignmentReducer @Inject constructor(
): Reducer<CreateAssignmentViewState> {

    /**
     * Result types not matched below fall through to the else branch and return the previous state
     * unchanged.
     */
    override fun reduce(previousState: CreateAssignmentViewState, result: Result): CreateAssignmentViewState {
        return when(result) {
            is LoadedInitialCreateResult -> {
                // Members who can manage the team start with no volunteer and may pick one; anyone
                // else is fixed to role.parentId, e.g. a role with parentId 7 preselects member 7
                // and disables the picker.
                val memberId = if (result.role.canManageTeam) null else result.role.parentId
                // If no loaded member matches memberId, the label falls back to the unassigned
                // string resource.
                val memberText = result.members.find { it.id == memberId }?.fullName?.let {
                    DisplayStringText(it)
                } ?: DisplayResIdText(R.string.assignment_volunteer_unassigned)

                // suggestedAssignments is the list shown to the user, while
                // allSuggestedAssignments keeps the full list that later description changes
                // filter against.
                previousState.copy(
                    initialized = true,
                    descriptionState = previousState.descriptionState.copy(
                        suggestedAssignments = result.allSuggestionsList,
                        allSuggestedAssignments = result.allSuggestionsList
                    ),
                    volunteerState = previousState.volunteerState.copy(
                        enableVolunteer = result.role.canManageTeam,
                        volunteerNameToDisplay = memberText,
                        selectedMemberId = memberId,
                    ),
                    initialData = InitialData(
                        teamId = result.teamId,
                        eventId = result.eventId,
                        role = result.role,
                        requestCode = result.requestCode,
                        adContext = result.adContext
                    )
                )
            }
            is CreateAssignmentResult -> {
                // On success the exit carries whatever interstitial state is held, possibly null,
                // plus an OK result; on error the state is returned as is.
                if (result.error == null) {
                    previousState.copy(
                        navState = CreateNavigationState.ShowInterstitialAndExitWithNavResult(
                            previousState.interstitialState,
                            getNavResult(previousState.initialData?.requestCode)
                        )
                    )
                } else {
                    previousState
                }
            }
            is SaveClickedDescriptionEmptyActionResult -> {
                // Only the error is set here; the next description change clears it again.
                previousState.copy(
                    descriptionState = previousState.descriptionState.copy(
                        descriptionError = DisplayResIdText(R.string.assignment_description_empty_error)
                    )
                )
            }
            is VolunteerSelectedResult -> {
                // The label comes straight from the result's description, not from a lookup in the
                // member list.
                previousState.copy(
                    volunteerState = previousState.volunteerState.copy(
                        volunteerNameToDisplay = result.description,
                        selectedMemberId = result.memberId
                    )
                )
            }
            is VolunteerClickedActionResult -> {
                previousState.copy(
                    navState = CreateNavigationState.NavigateToDestination(
                        getScheduleMemberList(
                            result.roleId,
                            result.teamId,
                            41
                        )
                    )
                )
            }
            is DescriptionChangedActionResult -> {
                // Filtering always starts from the full list, so deleting characters widens the
                // suggestions again.
                val allSuggestions = previousState.descriptionState.allSuggestedAssignments
                val filteredAssignments = allSuggestions.filter {
                    // The prefix match ignores case: typing "set" keeps both "Setup" and
                    // "setlist".
                    it.name.startsWith(result.newDescription, true)
                }
                // Unlike the filter, this lookup needs an exact, case-sensitive name match, so
                // "setup" does not match "Setup".
                val assignment = allSuggestions.firstOrNull {
                    it.name == result.newDescription
                }
                val interstitialState: ShowInterstitialState? = if (assignment != null) {
                    // An interstitial already held is kept as long as the text exactly names some
                    // suggestion, even a different one; text that names no suggestion clears it.
                    if (previousState.interstitialState != null) {
                        previousState.interstitialState
                    } else {
                        val adUnitId = assignment.adUnitId
                        val adContext = previousState.initialData?.adContext
                        // Only sponsored suggestions get an interstitial, and only with a non-blank
                        // ad unit id and a context that can display ads.
                        if (assignment.isSponsored && adUnitId != null && !adUnitId.isBlank() && adContext != null && adContext.canDisplayAds()) {
                            ShowInterstitialState(
                                adRequest = AdRequest.InterstitialAdRequest.AssignmentInterstitialAdRequest(adUnitId),
                                adContext = adContext
                            )
                        } else {
                            null
                        }
                    }
                } else null

                previousState.copy(
                    descriptionState = previousState.descriptionState.copy(
                        description = result.newDescription,
                        suggestedAssignments = filteredAssignments,
                        descriptionError = null,
                    ),
                    interstitialState = interstitialState
                )
            }
            is DescriptionFocusChangedActionResult -> {
                // Focus drives both flags together, so losing focus also hides the suggestion
                // list.
                previousState.copy(
                    descriptionState = previousState.descriptionState.copy(
                        userIsEditingDescription = result.hasFocus,
                        showSuggestionList = result.hasFocus
                    )
                )
            }
            is AssignmentSelectedActionResult -> {
                val adUnitId = result.suggestedAssignment.adUnitId
                val context = previousState.initialData?.adContext
                // Same sponsorship and ad-availability test as the exact typed match, but any
                // earlier interstitial is replaced rather than kept, so picking a non-sponsored
                // suggestion clears it.
                val interstitialState = if (result.suggestedAssignment.isSponsored) {
                    if (adUnitId != null && !adUnitId.isBlank() && context != null && context.canDisplayAds()) {
                        ShowInterstitialState(
                            adRequest = AdRequest.InterstitialAdRequest.AssignmentInterstitialAdRequest(adUnitId),
                            adContext = context
                        )
                    } else null
                } else null

                // The filtered suggestion list is left as it was; only the description text and
                // list visibility change.
                previousState.copy(
                    descriptionState = previousState.descriptionState.copy(
                        description = result.suggestedAssignment.name,
                        showSuggestionList = false,
                    ),
                    interstitialState = interstitialState
                )
            }
            is CreateNavigationStateReceivedActionResult -> {
                // Resets the navigation request after the screen reports receiving it, so the same
                // request is not seen again.
                previousState.copy(
                    navState = CreateNavigationState.NoNavigation
                )
            }
            is ExitActionResult -> {
                previousState.copy(
                    navState = CreateNavigationState.RouteBack
                )
            }
            else -> {
                previousState
            }
        }
    }

    /**
     * A missing request code, e.g. before initial data has loaded, falls back to 0; both trailing
     * fields are sent as null.
     */
    private fun getNavResult(requestCode: Int?): NavigationResult {
        return NavigationResult(
            requestCode ?: 0,
            RESULT_OK,
            null,
            null
        )
    }
}
