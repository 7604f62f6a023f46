/*
 * Adapts the upload library's RequestObserverDelegate to a smaller listener without Context.
 * Progress, success and error are forwarded unchanged. Both completion paths report the id given
 * at construction rather than one taken from UploadInfo.
 */
package com.cyratia.cyratia.core.managers.upload

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

class UploadIdRequestObserverDelegate(
    val uploadId: String,
    private val listener: Listener
) : RequestObserverDelegate {

    interface Listener {
        fun onProgress(uploadInfo: UploadInfo)
        fun onSuccess(uploadInfo: UploadInfo, serverResponse: ServerResponse)
        fun onError(uploadInfo: UploadInfo, exception: Throwable)
        fun onCompleted(uploadId: String)
    }

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        listener.onProgress(uploadInfo)
    }

    override fun onSuccess(
        context: Context,
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse
    ) {
        listener.onSuccess(uploadInfo, serverResponse)
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        listener.onError(uploadInfo, exception)
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        // Uses the stored id so this path and onCompletedWhileNotObserving report the same value.
        listener.onCompleted(uploadId)
    }

    /**
     * This callback carries no UploadInfo, so the stored id is the only way to name the upload.
     * Without this forward, a batch listener would never drop the id from its pending list.
     */
    override fun onCompletedWhileNotObserving() {
        listener.onCompleted(uploadId)
    }
}
