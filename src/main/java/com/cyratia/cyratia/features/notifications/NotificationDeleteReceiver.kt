/*
 * Handles the broadcast sent when a push notification is dismissed and drops that message from
 * NotificationListenerService by its id. newIntent builds an explicit intent with the action and
 * the PushMessage as a serializable extra, and onReceive reads that same extra back.
 */
package com.cyratia.cyratia.features.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.cyratia.cyratia.core.models.PushMessage

import io.sentry.android.core.SentryLogcatAdapter

class NotificationDeleteReceiver : BroadcastReceiver() {

    companion object {
        private const val INTENT_FILTER = "com.cyratia.cyratia.NOTIFICATION_DELETED"
        private const val INTENT_NOTIFICATION_EXTRA = "notification"

        fun newIntent(context: Context, message: PushMessage): Intent {
            val intent = Intent(context, NotificationDeleteReceiver::class.java)
            intent.action = INTENT_FILTER
            intent.putExtra(INTENT_NOTIFICATION_EXTRA, message)
            return intent
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("NotificationDelete", "Receiver called")

        try {
            // A missing extra or one that is not a PushMessage makes this cast throw. The catch
            // below logs it instead of letting the receiver fail.
            val message = intent.getSerializableExtra(INTENT_NOTIFICATION_EXTRA) as PushMessage
            NotificationListenerService.removeNotification(message.id)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "NotificationDeleteReceiver",
                "Error with PushMessage parsing" + e.message
            )
        }
    }
}
