/*
 * Defines the closed set of user and lifecycle events for editing a schedule assignment as one
 * sealed hierarchy implementing UiEvent, so a `when` over it can be checked exhaustively. Dialog
 * events sit in nested sealed groups, each covering showing, dismissal and the chosen option.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.UiEvent

sealed class ScheduleAssignmentsUiEvent : UiEvent {
    /**
     * Carries the four non-null identifiers and the request code needed to set up the screen.
     */
    data class InitEvent(
        val roleId: String,
        val teamId: String,
        val eventId: String,
        val assignmentId: String,
        val requestCode: Int
    ) : ScheduleAssignmentsUiEvent()

    /**
     * The description text is nullable, so a handler must cope with no text being supplied.
     */
    data class ExitAssignmentClickedUiEvent(val uiDescription: String?) : ScheduleAssignmentsUiEvent()
    object NavigationStateReceived : ScheduleAssignmentsUiEvent()
    object AssignmentVolunteerClickedEvent : ScheduleAssignmentsUiEvent()

    data class SaveAssignmentClickedUiEvent(val uiDescription: String?) : ScheduleAssignmentsUiEvent()

    data class AssignmentDescriptionFocusChanged(val hasFocus: Boolean) : ScheduleAssignmentsUiEvent()

    data class UpdateDescriptionEvent(val newTitle: String) : ScheduleAssignmentsUiEvent()

    object DeleteAssignmentClickedUiEvent : ScheduleAssignmentsUiEvent()

    sealed class DeleteAssignmentDialogEvent : ScheduleAssignmentsUiEvent() {
        object DeleteChangesDialogIsShowingEvent : DeleteAssignmentDialogEvent()
        object DeleteChangesDialogIsDismissedEvent : DeleteAssignmentDialogEvent()
        data class DeleteChangesDialogSelectedOptionEvent(
            val optionChosen: DeleteChangesDialogOptions
        ) : DeleteAssignmentDialogEvent()
    }

    sealed class DiscardChangesDialogEvent : ScheduleAssignmentsUiEvent() {
        object DiscardChangesDialogIsShowingUiEvent : DiscardChangesDialogEvent()
        object DiscardChangesDialogIsDismissedUiEvent : DiscardChangesDialogEvent()
        data class DiscardChangesDialogSelectedUiEvent(
            val discardChangesDialogOptions: DiscardChangesDialogOptions
        ) : DiscardChangesDialogEvent()
    }

    /**
     * These options are not ScheduleAssignmentsUiEvent subclasses; they only travel as the payload
     * of DeleteChangesDialogSelectedOptionEvent.
     */
    sealed class DeleteChangesDialogOptions {
        object DeleteClicked : DeleteChangesDialogOptions()
        object CancelDeleteClicked : DeleteChangesDialogOptions()
    }

    /**
     * These options are likewise only the payload of DiscardChangesDialogSelectedUiEvent.
     */
    sealed class DiscardChangesDialogOptions {
        object KeepEditingClicked : DiscardChangesDialogOptions()
        object DiscardClicked : DiscardChangesDialogOptions()
    }
}
