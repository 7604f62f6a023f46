/*
 * Holds one immutable snapshot of the edit-assignment screen, implementing ViewState. It nests the
 * description, volunteer, dialog, interstitial and navigation sub-states, with the last saved form
 * data alongside.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.features.schedule.assignments.model.DialogState

/**
 * The defaults give a screen that has not yet initialized. No delete button shows, both dialogs
 * use their default state, there is no interstitial or navigation, and initialData is null.
 */
data class EditAssignmentViewState(
    val hasInitialized: Boolean = false,
    val showDeleteButton: Boolean = false,
    val userIsEditingDescription: Boolean = false,
    val descriptionState: AssignmentDescriptionState = AssignmentDescriptionState(),
    val volunteerSate: AssignmentVolunteerState = AssignmentVolunteerState(),
    val discardChangesDialogState: DialogState = DialogState(),
    val deleteDialogState: DialogState = DialogState(),
    val assignedInterstitialState: AssignedInterstitialState = AssignedInterstitialState.NoAssignedInterstitialState,
    val savedFormDataItem: ScheduleAssignmentsFormDataItem = ScheduleAssignmentsFormDataItem(),
    val navigationState: NavigationState = NavigationState.NoNavigation,
    val initialData: InitialData? = null,
) : ViewState
