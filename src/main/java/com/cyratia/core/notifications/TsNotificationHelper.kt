/*
 * Posts push messages as system notifications and counts how many have arrived per notification
 * ID. handleBackgroundNotification builds a notification from the message on the default channel
 * and records the message in sNotifications. When earlier messages with the same ID are still
 * recorded, it swaps the body for a count summary before posting under that ID, replacing the
 * notification already shown. remove resets the count for one ID; clear resets all of them and
 * also cancels every notification the app is showing.
 */
package com.cyratia.core.notifications

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.models.PushMessage

import java.util.Random
import java.util.concurrent.ConcurrentHashMap

object TsNotificationHelper {

    private val notificationIcon = R.drawable.ic_stat_whiteasterik // The icon at top left of notifications
    /**
     * Messages received per notification ID since that ID's count was last reset; the list size
     * drives the multi-message text.
     */
    private val sNotifications = ConcurrentHashMap<Int, MutableList<PushMessage>>()

    fun handleBackgroundNotification(message: PushMessage) {

        val context: Context = CoreApplication.getInstance()

        val builder = getNotificationBuilder(context, message)

        val notificationManager = NotificationManagerCompat.from(context)

        // Support for multiple notifications for the same ID
        val id = message.id
        // The list is the same object stored in the map, so its size after the add below already
        // counts this message. Example: a first message with ID 5 stores [m1] and shows its own
        // text; a second with ID 5 makes the list [m1, m2] and the body shows the count 2.
        var matchingNotifications : MutableList<PushMessage>? = sNotifications[id]

        if (matchingNotifications != null && matchingNotifications.isNotEmpty()) {
            sNotifications[id]?.add(message)
            updateBuilderForMultiNotificationsWithSameId(builder, context, message, matchingNotifications.size)
        } else {
            matchingNotifications = mutableListOf(message)
            sNotifications[id] = matchingNotifications
        }

        // Posting with an ID that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(id, builder.build())
    }

    fun remove(id: Int) {
        sNotifications.remove(id)
    }

    /**
     * Resets every ID's count, so the next message for any ID shows its own text again.
     */
    fun clear(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
        sNotifications.clear()
    }

    private fun getNotificationBuilder(context: Context, message: PushMessage): NotificationCompat.Builder {
        val notificationFont: Int = ContextCompat.getColor(context, R.color.notification_orange)
        val spanned = getSpannedForPush(message)

        // Priority and sound set here apply on systems without channels; where channels exist, the
        // channel's importance and sound are used instead.
        return NotificationCompat.Builder(context, TsNotificationChannelHelper.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(message.title)
            .setContentText(spanned)
            .setStyle(NotificationCompat.BigTextStyle().bigText(spanned))
            .setSmallIcon(notificationIcon)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(notificationFont)
            .setAutoCancel(true)
            .setDeleteIntent(getDeleteIntent(context, message))
            .setContentIntent(getContentIntent(context, message))
            .setSound(getSoundUri(context = context, TsNotificationChannelHelper.NOTIFICATION_SOUND_RES_ID))
    }

    private fun updateBuilderForMultiNotificationsWithSameId(builder: NotificationCompat.Builder,
                                                        context: Context,
                                                        message: PushMessage,
                                                        matchingNotificationsSize: Int) {
        // Only TSL and DM messages get a count text; for any other type the builder keeps the
        // single message's text.
        val multiContentText = if (message.isTSL()) {
            (if (message.eventId == null) {
                // Team chat
                context.getString(R.string.notification_team_chat_multi_content,
                    matchingNotificationsSize
                )
            } else {
                // Event chat
                context.getString(R.string.notification_tsl_multi_content,
                    matchingNotificationsSize
                )
            })
        } else if (message.isDM()) {
            context.getString(R.string.notification_dm_multi_content,
                matchingNotificationsSize
            )
        } else null

        multiContentText?.apply {
            builder.setContentText(this)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(this))
        }
    }

    private fun getDeleteIntent(context: Context, message: PushMessage): PendingIntent {
        // The notification ID as request code keeps each ID's delete intent apart. An existing
        // PendingIntent for the same ID is returned unchanged, and its first extras carry that ID.
        return PendingIntent.getBroadcast(
            context, message.id, TSLNotificationDeleteReceiver.newIntent(context, message), PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getContentIntent(context: Context, message: PushMessage): PendingIntent {
        val intent = CoreApplication.getInstance().getIntentForNotification(context, message, false)
        // Unique per message, otherwise most recent pending intent wins for each notification
        intent.setAction(System.currentTimeMillis().toString())

        if (message.isMessage()) {
            // FLAG_ONE_SHOT lets this PendingIntent fire only once. Android 12 and later refuse a
            // PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE, here and below.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Other messages get a PendingIntent that opens the target with its parent activities
        // behind it, so Back leads up the app's hierarchy.
        val stackBuilder = TaskStackBuilder.create(context)
        // Adds the back/parent stack for the Intent
        stackBuilder.addNextIntentWithParentStack(intent)
        // Get a PendingIntent containing the entire back stack
        val flags = when {
            message.isTSL() -> {
                // Update the current PendingIntent's with the new intent's data.
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            else -> {
                PendingIntent.FLAG_ONE_SHOT
            }
        }
        // A random request code makes it unlikely that two notifications share one PendingIntent;
        // getPendingIntent is non-null here because FLAG_NO_CREATE isn't passed.
        return stackBuilder.getPendingIntent(Random().nextInt(), flags or PendingIntent.FLAG_IMMUTABLE)!!
    }
}
