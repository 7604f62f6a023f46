/*
 * Registers the app's notification channels with the system. setupNotificationChannel first
 * deletes the legacy channel ID if it exists. It then creates the default channel with sound, but
 * only when that ID isn't registered yet. setupNotificationChannelForPhotoUpload runs the same
 * existence check for a separate low-importance upload channel. Both do nothing if the
 * notification service can't be obtained as a NotificationManager. TsNotificationHelper builds its
 * notifications on the default channel ID and also uses its sound resource.
 */
package com.cyratia.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes

import com.cyratia.core.R

object TsNotificationChannelHelper {

    const val NOTIFICATION_CHANNEL_ID = "cyratia_notification_channel_with_audio"
    private const val LEGACY_NOTIFICATION_CHANNEL_ID = "cyratia_notification_channel"
    private const val NOTIFICATION_CHANNEL_NAME = "CyraTia Notifications"
    const val PHOTO_UPLOAD_CHANNEL_ID = "cyratia_notification_photo_upload"
    private const val PHOTO_UPLOAD_CHANNEL_NAME = "CyraTia Photo Upload Notifications"
    /**
     * Raw resource played by the default channel, also set on each built notification for systems
     * without channels.
     */
    val NOTIFICATION_SOUND_RES_ID = R.raw.cyratia_notification_pop

    fun setupNotificationChannel(context: Context) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        mNotificationManager?.apply {
            removeLegacyChannel(this)
            addChannelIfMissing(this, context)
        }
    }

    fun setupNotificationChannelForPhotoUpload(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.apply {
            if (notificationManager.getNotificationChannel(PHOTO_UPLOAD_CHANNEL_ID) == null) {
                createNotificationChannel(createPhotoUploadChannel(context))
            }
        }
    }

    /**
     * The platform keeps an existing channel's sound and importance, so changes in createChannel
     * reach only installs where this ID is not yet registered.
     */
    private fun addChannelIfMissing(mNotificationManager: NotificationManager, context: Context) {
        if (mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            mNotificationManager.createNotificationChannel(createChannel(context))
        }
    }

    /**
     * Low importance means the system plays no sound for notifications on this channel.
     */
    private fun createPhotoUploadChannel(context: Context): NotificationChannel {
        return NotificationChannel(PHOTO_UPLOAD_CHANNEL_ID,
            PHOTO_UPLOAD_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
    }

    private fun createChannel(context: Context): NotificationChannel {
        val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        mChannel.apply {
            setSound(getSoundUri(context, NOTIFICATION_SOUND_RES_ID), AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build())
        }
        return mChannel
    }

    private fun removeLegacyChannel(mNotificationManager: NotificationManager) {
        if (mNotificationManager.getNotificationChannel(LEGACY_NOTIFICATION_CHANNEL_ID) != null) {
            mNotificationManager.deleteNotificationChannel(LEGACY_NOTIFICATION_CHANNEL_ID)
        }
    }
}
