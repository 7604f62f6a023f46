/*
 * Builds the notification setup for a photo upload: one channel, no ringtone, and a separate title
 * and message for each of the progress, success, error and cancelled states. The progress message
 * carries rate and progress placeholders, which the upload library fills in. It also offers a
 * cancel action bound to the given upload id. The success, error and cancelled notifications are
 * cleared when tapped, and only the success one also clears itself.
 */
package com.cyratia.cyratia.utils

import android.content.Context
import com.cyratia.cyratia.R
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.placeholders.Placeholder

/**
 * The non-null assertion throws if the library's default channel is unset when this is called. The
 * uploadId passed in decides which upload the cancel action stops.
 */
fun Context.getAppUploadNotificationConfig(uploadId: String): UploadNotificationConfig = UploadNotificationConfig(
    notificationChannelId = UploadServiceConfig.defaultNotificationChannel!!,
    isRingToneEnabled = false,
    progress = UploadNotificationStatusConfig(
        title = getString(R.string.photo_upload_notification_title),
        message = getString(
            R.string.photo_upload_notification_progress_message,
            Placeholder.UploadRate,
            Placeholder.Progress
        ),
        actions = arrayListOf(
            UploadNotificationAction(
                icon = android.R.drawable.ic_menu_close_clear_cancel,
                title = getString(R.string.global_cancel),
                intent = getCancelUploadIntent(uploadId)
            )
        ),
    ),
    success = UploadNotificationStatusConfig(
        title = getString(R.string.photo_upload_notification_title),
        message = getString(R.string.photo_upload_notification_completed_message, Placeholder.ElapsedTime),
        clearOnAction = true,
        autoClear = true,
    ),
    error = UploadNotificationStatusConfig(
        title = getString(R.string.photo_upload_notification_title),
        message = getString(R.string.photo_upload_notification_error_message),
        clearOnAction = true,
    ),
    cancelled = UploadNotificationStatusConfig(
        title = getString(R.string.photo_upload_notification_title),
        message = getString(R.string.photo_upload_notification_cancelled_message),
        clearOnAction = true,
    )
)
