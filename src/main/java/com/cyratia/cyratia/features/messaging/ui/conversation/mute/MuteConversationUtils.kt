/*
 * Maps a conversation's stored mute state and whether the app may post notifications to the state
 * the UI shows; disabled notifications override any mute state.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.cyratia.cyratia.core.CoreApplication
import com.cyratia.cyratia.core.models.ConversationMuteState
import org.joda.time.DateTimeUtils

fun getDisplayMuteState(
    conversationMuteState: ConversationMuteState,
    areNotificationEnabled: Boolean = areNotificationsEnabled()
): DisplayMuteState {
    return if (areNotificationEnabled) {
        when (conversationMuteState) {
            is ConversationMuteState.MutedUntilDate -> {
                val currentDateInMillis = DateTimeUtils.currentTimeMillis()
                // A mute that ends exactly now or earlier counts as unmuted: with an end of 1000
                // and a current time of 1000, the result is UnMutedDisplay.
                if (conversationMuteState.endDateInMillis > currentDateInMillis) {
                    DisplayMuteState.MutedDisplay
                } else {
                    DisplayMuteState.UnMutedDisplay
                }
            }

            ConversationMuteState.UnMuted -> DisplayMuteState.UnMutedDisplay
        }
    } else {
        DisplayMuteState.NotificationDisabledDisplay
    }
}

fun areNotificationsEnabled(
    context: Context = CoreApplication.instance
): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}
