/*
 * Reads a PushMessage from a startup intent and, driven by two boolean intent flags, logs an
 * analytics event for its type and removes its notification. The singleton keeps only an immutable
 * type-to-action map, and the application role is set from every message found before either flag
 * is checked.
 */
package com.cyratia.cyratia.features.startup.pushnotificationtracker

import android.content.Intent
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.features.notifications.NotificationListenerService

object AppStartUpPushNotificationTracker : StartUpPushNotificationTracker {

    // Push message type to analytics action
    private val pushMessageActionMap = mapOf(
        4 to "Game Added",
        5 to "Event Added",
        1 to "Game Updated",
        2 to "Event Updated",
        3 to "Availability Reminder",
        7 to "Final Score Update",
        6 to "Repeating Event Updated"
    )

    /**
     * Does nothing when the extra is missing or is not a PushMessage.
     */
    override fun trackPushMessageIfPresent(intent: Intent) {
        (intent.getSerializableExtra("push_message") as? PushMessage)?.let { pushMessage ->
            trackPushMessage(intent, pushMessage)
        }
    }

    private fun trackPushMessage(intent: Intent, pushMessage: PushMessage) {
        CyraTiaApplication.instance.setRoleFromPushMessage(pushMessage)

        if (intent.getBooleanExtra("arg_track_push_message", false)
            && pushMessage.type > -1
        ) {
            // Types missing from the map, such as 0 or 8, log nothing, and blank actions are
            // skipped too.
            pushMessageActionMap[pushMessage.type]?.let {
                if (it.isNotBlank()) {
                    Analytics.logEvent(
                        "Push Notification",
                        it
                    )
                }
            }
        }

        if (intent.getBooleanExtra("arg_remove_push_message_id", false))
            NotificationListenerService.removeNotification(pushMessage.id)
    }
}
