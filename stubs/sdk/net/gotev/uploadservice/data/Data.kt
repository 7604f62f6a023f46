// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API): upload state and notification settings.
package net.gotev.uploadservice.data

import android.app.PendingIntent
import android.graphics.Bitmap

/**
 * Unlike Upload Service 4.x, whose UploadInfo also carries the list of files being uploaded, this
 * stub keeps only the id, start time, byte counts and retries.
 */
data class UploadInfo(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0,
) {
    val progressPercent: Int get() = if (totalBytes > 0) (uploadedBytes * 100 / totalBytes).toInt() else 0
    val elapsedTime: Long get() = System.currentTimeMillis() - startTime
}

data class UploadNotificationAction(
    val icon: Int,
    val title: CharSequence,
    val intent: PendingIntent,
)

data class UploadNotificationStatusConfig @JvmOverloads constructor(
    val title: String,
    val message: String,
    val iconResourceID: Int = android.R.drawable.ic_menu_upload,
    val iconColorResourceID: Int = 0,
    val largeIcon: Bitmap? = null,
    val clickIntent: PendingIntent? = null,
    val actions: ArrayList<UploadNotificationAction> = ArrayList(),
    val clearOnAction: Boolean = false,
    val autoClear: Boolean = false,
    val onDismissed: PendingIntent? = null,
)

data class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig,
)
