/*
 * Subscribes each request in a batch with its own delegate. All delegates share one aggregating
 * listener, so the caller gets per-upload results plus one all-completed call.
 */
package com.cyratia.cyratia.core.managers.upload

import android.content.Context
import androidx.lifecycle.LifecycleOwner

fun MultiUploadRequest.subscribe(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    multiUploadIdListener: MultiUploadIdDelegateListener.Listener
) {
    // The set merges duplicate ids. Two requests sharing an id count as one pending entry, and the
    // first completion of either clears it.
    val uploadIds = uploadRequests.map { it.uploadId }.toSet()

    val listener = MultiUploadIdDelegateListener(uploadIds, multiUploadIdListener)

    uploadRequests.forEach { singleUploadRequest ->
        val delegate = UploadIdRequestObserverDelegate(
            uploadId = singleUploadRequest.uploadId,
            listener = listener
        )
        singleUploadRequest.request.subscribe(context, lifecycleOwner, delegate)
    }
}
