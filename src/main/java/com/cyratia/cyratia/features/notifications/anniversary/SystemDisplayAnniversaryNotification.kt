/*
 * Builds and posts the anniversary system notification for a team. showAnniversaryNotification
 * builds the notification with a fixed channel, icon, colour and text that includes the team name.
 * It then posts it under a fixed id, so a second call replaces the shown notification instead of
 * adding another. Tapping it opens a web view, and the notification dismisses itself.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.MVPWebViewActivity
import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification
import com.cyratia.cyratia.features.user.UserActivity

class SystemDisplayAnniversaryNotification : DisplayAnniversaryNotification {

    companion object {
        private const val ANNIVERSARY_SITE_ON_TAP = "https://www.club-app.example/anniversary"
        /**
         * Public, so other code can cancel or replace this same notification by id.
         */
        const val ANNIVERSARY_NOTIFICATION_ID = 12
        private const val ANNIVERSARY_NOTIFICATION_WEB_VIEW_SCREEN_NAME = "In-App Anniversary Promotion"
    }

    override fun showAnniversaryNotification(context: Context, anniversaryNotification: AnniversaryNotification) {
        getNotificationManager(context).notify(
            ANNIVERSARY_NOTIFICATION_ID,
            getAnniversaryNotification(context, anniversaryNotification)
        )
    }

    override fun anniversaryNotificationClicked(context: Context) {
    }

    private fun getAnniversaryNotification(context: Context, anniversaryNotification: AnniversaryNotification): Notification {
        // On Android 8 and later the notification only appears if a channel with this id has been
        // created.
        return NotificationCompat.Builder(context, "cyratia_notification_channel_with_audio")
            .setSmallIcon(getNotificationIcon())
            .setColor(ContextCompat.getColor(context, R.color.notification_orange))
            .setContentTitle(context.getString(R.string.anniversary_notification_title, anniversaryNotification.teamName))
            .setContentText(context.getString(R.string.anniversary_notification_description))
            .setContentIntent(getIntentToLaunchOnTap(context))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.anniversary_notification_description)))
            .setAutoCancel(true)
            .build()
    }

    // Builds a back stack so leaving the web view returns to the user screen
    private fun getIntentToLaunchOnTap(context: Context): PendingIntent {
        // addParentStack pulls in UserActivity's declared parent activities, then UserActivity and
        // the web view are stacked on top, so the web view opens first.
        return TaskStackBuilder.create(context)
            .addParentStack(UserActivity::class.java)
            .addNextIntent(UserActivity.newIntent(context))
            .addNextIntent(getWebIntent(context))
            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getWebIntent(context: Context): Intent {
        val title = context.getString(R.string.anniversary_web_view_title)

        return MVPWebViewActivity.newIntent(
            context,
            title,
            ANNIVERSARY_NOTIFICATION_WEB_VIEW_SCREEN_NAME,
            ANNIVERSARY_SITE_ON_TAP,
            "",
            true
        )
    }

    private fun getNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    @DrawableRes
    private fun getNotificationIcon(): Int {
        return R.drawable.whiteasterik
    }

}
