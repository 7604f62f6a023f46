/*
 * Immutable snapshot of notification settings: two reminder choices typed by the view model's
 * ReminderValue, plus three on/off toggles.
 */
package com.cyratia.cyratia.features.notifications.preferences.state

import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel

data class NotificationPreferencesData (
    val scheduleReminders: NotificationPreferencesViewModel.ReminderValue,
    val playerAvailability: NotificationPreferencesViewModel.ReminderValue,
    val alertScheduleChangesEnabled: Boolean,
    val scorePushEnabled: Boolean,
    val liveChatsEnabled: Boolean
)
