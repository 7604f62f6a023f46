/*
 * Creates the app's notification channels through the system NotificationManager.
 * setupNotificationChannel deletes the legacy channel and then adds a default-importance channel
 * with a bundled sound. setupNotificationChannelForPhotoUpload adds a low-importance channel. Each
 * creation is skipped when a channel with that id already exists, so repeated calls change
 * nothing. If the system service isn't a NotificationManager, both calls do nothing.
 */
package com.cyratia.cyratia.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import com.cyratia.cyratia.R

object TsNotificationChannelHelper {
    const val NOTIFICATION_CHANNEL_ID = "cyratia_notification_channel_with_audio"
    private const val NOTIFICATION_CHANNEL_NAME = "Sample App Notifications"

    private const val LEGACY_NOTIFICATION_CHANNEL_ID =  "cyratia_notification_channel"

    const val PHOTO_UPLOAD_CHANNEL_ID = "cyratia_notification_photo_upload"
    private const val PHOTO_UPLOAD_CHANNEL_NAME = "Sample App Photo Upload Notifications"

    fun setupNotificationChannel(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
            // The legacy channel is deleted before its replacement is created, so the two don't
            // coexist after setup.
            removeLegacyChannel()
            addChannelIfMissing(context)
        }
    }

    fun setupNotificationChannelForPhotoUpload(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
            if (getNotificationChannel(PHOTO_UPLOAD_CHANNEL_ID) == null) {
                createNotificationChannel(createPhotoUploadChannel())
            }
        }
    }

    private fun NotificationManager.addChannelIfMissing(context: Context) {
        // An existing channel is left untouched, so settings the user changed on it are kept.
        if (getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            createNotificationChannel(createChannel(context))
        }
    }

    /**
     * Low importance posts notifications without sound.
     */
    private fun createPhotoUploadChannel() = NotificationChannel(
        PHOTO_UPLOAD_CHANNEL_ID,
        PHOTO_UPLOAD_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_LOW
    )

    private fun createChannel(context: Context): NotificationChannel {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The sound comes from the raw resource through getSoundUri and is tagged with
        // notification usage.
        notificationChannel.setSound(
            getSoundUri(context, R.raw.cyratia_notification_pop),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        )
        return notificationChannel
    }

    // Removes the old, unused channel
    private fun NotificationManager.removeLegacyChannel() {
        // Deletion is only requested when the channel is actually present.
        if (getNotificationChannel(LEGACY_NOTIFICATION_CHANNEL_ID) != null) {
            deleteNotificationChannel(LEGACY_NOTIFICATION_CHANNEL_ID)
        }
    }
}
