/*
 * Logs availability events under the category "Availability". The action names what was done (edit
 * availability, edit note, send reminder, filter), and the label names the screen or the filter
 * choice. Each public function sends one fixed event, with no branching and no stored state.
 */
package com.cyratia.core.analytics

private const val CATEGORY = "Availability"

// Editing
private const val ACTION_EDIT_AVAIL = "Edit Availability"
/**
 * Note edits reuse the screen labels of availability edits, plus "FAB", so only the action
 * separates the two kinds of edit.
 */
private const val ACTION_EDIT_AVAIL_NOTE = "Edit Availability Note"

// Sending an Availability Reminder
private const val ACTION_SEND_AVAIL_REMINDER = "Send Availability Reminder"

// Filtering Availability
private const val ACTION_FILTER_AVAIL = "Filter Availability"

// Editing Availability

fun Analytics.logEditAvailabilityFromScheduleDetail() {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL, "Schedule Detail")
}

fun Analytics.logEditAvailabilityFromAvailabilityList() {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL, "Availability List")
}

fun Analytics.logEditAvailabilityFromScheduleList() {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL, "Schedule List")
}

fun Analytics.logEditAvailabilityFromOverview(isGame: Boolean) {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL, "Overview")
}

// Editing Availability Note
fun Analytics.logEditAvailabilityNoteFromScheduleDetail() {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL_NOTE, "Schedule Detail")
}

fun Analytics.logEditAvailabilityNoteFromFab() {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL_NOTE, "FAB")
}

fun Analytics.logEditAvailabilityNoteFromAvailabilityList() {
    logEvent(CATEGORY, ACTION_EDIT_AVAIL_NOTE, "Availability List")
}

// Sending an Availability Reminder
fun Analytics.logSendAvailabilityReminder() {
    logEvent(CATEGORY, ACTION_SEND_AVAIL_REMINDER, "Email")
}

// Filtering Availability
fun Analytics.logFilterAvailabilityToEveryone() {
    logEvent(CATEGORY, ACTION_FILTER_AVAIL, "Everyone")
}

fun Analytics.logFilterAvailabilityToPlayers() {
    logEvent(CATEGORY, ACTION_FILTER_AVAIL, "Players")
}

fun Analytics.logFilterAvailabilityToNonPlayers() {
    logEvent(CATEGORY, ACTION_FILTER_AVAIL, "Non-Players")
}
