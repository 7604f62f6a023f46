// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API).
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

const val ACTION_CANCEL_UPLOAD = "net.gotev.uploadservice.broadcast.notification.action"

/** A broadcast that asks the upload with this id to stop (see MultipartUploadRequest.cancel). */
fun Context.getCancelUploadIntent(uploadId: String): PendingIntent = PendingIntent.getBroadcast(
    this,
    uploadId.hashCode(),
    Intent(ACTION_CANCEL_UPLOAD).setPackage(packageName).putExtra("action", "cancelUpload").putExtra("uploadId", uploadId),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
)

/** Stops a running upload by id. */
fun stopUpload(uploadId: String) = MultipartUploadRequest.cancel(uploadId)
