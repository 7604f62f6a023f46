/*
 * Outcomes of sending an assignment reminder: show an error dialog, show a success snackbar, or do
 * nothing.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

sealed class AssignmentReminderResultState {
    data object ShowErrorDialog : AssignmentReminderResultState()
    data object ShowNotifySuccessSnackBar : AssignmentReminderResultState()
    data object None : AssignmentReminderResultState()
}
