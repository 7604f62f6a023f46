package com.cyratia.core.managers.upload

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

/**
 * A UploadIdRequestObserverDelegate listens to all the relevant events for this request.  The
 * listener is then notified of the event with the ID.  This is so a single listener can listen
 * to all requests in a scenario like multi upload.  Since we can listen to all requests, it's
 * easier to tell when they're all completed.
 */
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

    /**
     * The Context is dropped; listeners get only the upload data.
     */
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

    /**
     * The stored uploadId is reported rather than the one in uploadInfo, so completion matches the
     * ID this delegate was created with.
     */
    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        listener.onCompleted(uploadId)
    }

    /**
     * No UploadInfo exists here, so the stored ID is reported; otherwise the ID would stay pending
     * and onAllCompleted never fire.
     */
    override fun onCompletedWhileNotObserving() {
        listener.onCompleted(uploadId)
    }
}
