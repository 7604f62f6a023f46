/*
 * Holds the notification preferences screen as exactly one of four states: loading, empty, error,
 * or loaded. Only Loaded carries data: which preference rows to show, the reminder menu options,
 * whether a save is running, and three one-shot events.
 */
package com.cyratia.cyratia.features.notifications.preferences.state

import com.cyratia.cyratia.base.compose.effect.event.StateEvent
import com.cyratia.cyratia.base.compose.effect.event.StateEventWithContent
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue

sealed class NotificationPreferencesState {

    data object Loading : NotificationPreferencesState()

    data object Empty : NotificationPreferencesState()

    data object Error : NotificationPreferencesState()

    /**
     * The three events default to consumed, so building a Loaded without naming them fires
     * nothing. A consumer must set an event explicitly to deliver preference data, close the
     * screen, or report a save error.
     */
    data class Loaded(
        val showEmailNotifications: Boolean,
        val scheduleRemindersMenuValues: List<ReminderValue>,
        val playerAvailabilityVisible: Boolean,
        val playerAvailabilityMenuValues: List<ReminderValue>,
        val showAlertScheduleChangesPreference: Boolean,
        val showScorePushPreference: Boolean,
        val showLiveChatPreference: Boolean,
        val liveChatsPreferenceTitle: DisplayResIdText?,
        val isSaving: Boolean,
        val notificationPreferencesDataEvent: StateEventWithContent<NotificationPreferencesData> = consumed(),
        val closeNotificationPreferencesEvent: StateEvent = consumed,
        val showNotificationPreferencesSaveErrorEvent: StateEvent = consumed,
    ) : NotificationPreferencesState()
}
