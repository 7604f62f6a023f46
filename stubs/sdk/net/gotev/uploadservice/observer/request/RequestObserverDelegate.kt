// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API): the callbacks of one upload.
package net.gotev.uploadservice.observer.request

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)
    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)
    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)
    fun onCompleted(context: Context, uploadInfo: UploadInfo)
    fun onCompletedWhileNotObserving()
}

/** Stops delivering callbacks when removed or when its lifecycle is destroyed. */
class RequestObserver internal constructor(private val onRemove: () -> Unit) {
    fun unregister() = onRemove()
}
