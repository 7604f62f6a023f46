package com.cyratia.core.analytics

/**
 * The action for this category comes from the caller, not from a constant here.
 */
private const val CATEGORY_ASSIGNMENT = "Assignment Sponsorship"
private const val CATEGORY_MESSAGES = "Messages"

private const val ACTION_MUTE_NOTIFICATIONS = "Mute Notifications"
private const val ACTION_UNMUTE_NOTIFICATIONS = "Unmute Notifications"
private const val MUTE_DM_GM = "DM-GM"
private const val MUTE_TEAM_CHAT = "Team Chat"

private const val ACTION_ADD_REACTION = "Add Reaction"

private const val CATEGORY_ANNIVERSARY = "Anniversary Notifications"
private const val ACTION_ANNIVERSARY_SHOWN = "Anniversary Push Presented"
private const val ACTION_ANNIVERSARY_SHOWN_TAPPED = "Anniversary Push Tapped"

private const val CATEGORY_SCHEDULE = "Schedule"
/**
 * Both repeating-event delete events share this action; only the label tells them apart.
 */
private const val ACTION_DELETE_EVENT_FEATURE = "Delete Event"
private const val ACTION_EDIT_AVAILABILITY_NOTE = "Edit Availability Note"
private const val LABEL_DELETE_SINGLE_REPEATING_EVENT = "Delete Single Repeating Event"
private const val LABEL_DELETE_ALL_REPEATING_EVENTS = "Delete Repeating Event Series"
private const val LABEL_AVAILABILITY_NOTE_SCHEDULE_DETAIL = "Schedule Detail"

private const val CATEGORY_CALENDAR_SYNC_DIALOG = "Sync Calendar"
/**
 * The dismiss and "Learn How" events both use this action; the label distinguishes them.
 */
private const val ACTION_CALENDAR_SYNC_BOTTOM_SHEET_DISMISS = "Bottom Sheet Dialog"
private const val LABEL_CALENDAR_SYNC_BOTTOM_SHEET_DISMISS = "No Thanks"
private const val LABEL_CALENDAR_SYNC_BOTTOM_SHEET_CLICKED = "Learn How"

private const val CATEGORY_REGSAVER = "Regsaver"
/**
 * Regsaver events are sent with no label.
 */
private const val ACTION_REGISTRATION_INSURANCE_NOT_IN_BETA_SHOWN = "Viewed Registration Insurance"
private const val ACTION_REGISTRATION_INSURANCE_NOT_IN_BETA_CLICKED = "Clicked Registration Insurance"

/**
 * Logs an assignment sponsorship event; nothing is logged without a label.
 */
fun Analytics.logAssignmentSponsorship(label: String?, action: String) {
  // A null label skips logging entirely, but an empty string is still logged.
  label?.let {
    logEvent(category = CATEGORY_ASSIGNMENT, action = action, label = it)
  }
}

/**
 * Logs when user taps on anniversary notification
 */
fun Analytics.logAnniversaryNotificationClicked() = logEvent(
  category = CATEGORY_ANNIVERSARY,
  action = ACTION_ANNIVERSARY_SHOWN_TAPPED
)

/**
 * Logs when anniversary notification is shown
 */
fun Analytics.logAnniversaryNotificationShown() = logEvent(
  category = CATEGORY_ANNIVERSARY,
  action = ACTION_ANNIVERSARY_SHOWN
)

/**
 * Logs when user selects mute options from conversation options menu
 * Saves default mute timer label
 * (isTeamChat ,muteNotificationLabel)
 */
fun Analytics.logMuteNotificationsClicked(isTeamChat: Boolean, muteNotificationLabel: MuteNotificationLabel) {
  // Chooses which MuteNotificationLabel property becomes the label. The action is the same for
  // both conversation types.
  if (isTeamChat) {
    logMuteTeamChatNotificationsClicked(muteNotificationLabel.teamChatLabel)
  } else {
    logMuteDmGmNotificationsClicked(muteNotificationLabel.dmGmLabel)
  }
}

/**
 * Logs when user selects unmute option from conversation options menu
 * (isTeamChat)
 */
fun Analytics.logUnMuteNotificationsClicked(isTeamChat: Boolean) {
  // Unmute has no timer, so the label only names the conversation type.
  if (isTeamChat) {
    logUnMuteTeamChatNotificationsClicked()
  } else {
    logUnMuteDmGmNotificationsClicked()
  }
}

/**
 * Logs when user taps mute option from Conversation options menu
 */
private fun Analytics.logMuteTeamChatNotificationsClicked(labelString: String) {
  // This produces the same event as the DM-GM variant; only the label passed in differs.
  logEvent(
    category = CATEGORY_MESSAGES,
    action = ACTION_MUTE_NOTIFICATIONS,
    label = labelString
  )
}

/**
 * Logs when user taps mute option from Conversation options menu
 */
private fun Analytics.logMuteDmGmNotificationsClicked(labelString: String) {
  logEvent(
    category = CATEGORY_MESSAGES,
    action = ACTION_MUTE_NOTIFICATIONS,
    label = labelString
  )
}

/**
 * Logs when user taps unmute option from Conversation options menu
 */
private fun Analytics.logUnMuteTeamChatNotificationsClicked() {
  // A fixed label is used, unlike mute, whose label comes from MuteNotificationLabel.
  logEvent(
    category = CATEGORY_MESSAGES,
    action = ACTION_UNMUTE_NOTIFICATIONS,
    label = MUTE_TEAM_CHAT
  )
}

/**
 * Logs when user taps unmute option from Conversation options menu
 */
private fun Analytics.logUnMuteDmGmNotificationsClicked() {
  logEvent(
    category = CATEGORY_MESSAGES,
    action = ACTION_UNMUTE_NOTIFICATIONS,
    label = MUTE_DM_GM
  )
}

/**
 * Logs when user add Reaction to a conversation
 */
fun Analytics.logReactionAdded(reactionLabel: String) {
  // The caller's reaction label is sent unchanged, so each distinct label is reported separately.
  logEvent(
    category = CATEGORY_MESSAGES,
    action = ACTION_ADD_REACTION,
    label = reactionLabel
  )
}

/**
 * Logs when user clicks delete this event instance
 */
fun Analytics.logDeleteRepeatingThisEventOnly() = logEvent(
  category = CATEGORY_SCHEDULE,
  action = ACTION_DELETE_EVENT_FEATURE,
  label = LABEL_DELETE_SINGLE_REPEATING_EVENT
)

/**
 * Logs when user clicks delete this and future event instances
 */
fun Analytics.logDeleteRepeatingThisAndFutureEvents() = logEvent(
  category = CATEGORY_SCHEDULE,
  action = ACTION_DELETE_EVENT_FEATURE,
  label = LABEL_DELETE_ALL_REPEATING_EVENTS
)

/**
 * Logs when user saves the availability note for repeating event
 */
fun Analytics.logSaveAvailabilityNote() = logEvent(
  category = CATEGORY_SCHEDULE,
  action = ACTION_EDIT_AVAILABILITY_NOTE,
  label = LABEL_AVAILABILITY_NOTE_SCHEDULE_DETAIL
)

/**
 * Logs when user has interacted with the calendar sync dialog.
 */
fun Analytics.logCalendarFeatureDiscoveryClicked() = logEvent(
  category = CATEGORY_CALENDAR_SYNC_DIALOG,
  action = ACTION_CALENDAR_SYNC_BOTTOM_SHEET_DISMISS,
  label = LABEL_CALENDAR_SYNC_BOTTOM_SHEET_CLICKED
)

/**
 * Logs when user dismissed the calendar sync dialog.
 */
fun Analytics.logCalendarFeatureDiscoveryDismissed() = logEvent(
  category = CATEGORY_CALENDAR_SYNC_DIALOG,
  action = ACTION_CALENDAR_SYNC_BOTTOM_SHEET_DISMISS,
  label = LABEL_CALENDAR_SYNC_BOTTOM_SHEET_DISMISS
)

/**
 * Logs when user viewed the registration insurance option
 */
fun Analytics.logViewRegistrationInsuranceItem() =
  logEvent(category = CATEGORY_REGSAVER, action = ACTION_REGISTRATION_INSURANCE_NOT_IN_BETA_SHOWN)

/**
 * Logs when user clicked the registration insurance option
 */
fun Analytics.logClickedRegistrationInsuranceItem() =
  logEvent(category = CATEGORY_REGSAVER, action = ACTION_REGISTRATION_INSURANCE_NOT_IN_BETA_CLICKED)
