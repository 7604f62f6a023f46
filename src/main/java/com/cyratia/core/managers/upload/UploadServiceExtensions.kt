package com.cyratia.core.managers.upload

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Subscribes to a Multi-Upload request and uses the given lifecycle owner and the
 * listener given to listen to the results
 */
fun MultiUploadRequest.subscribe(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    multiUploadIdListener: MultiUploadIdDelegateListener.Listener
) {
    // Create an UploadIdRequestObserverDelegate for each upload request.  This way, a single listener
    // can listen to the results and notice when they're all complete.
    val ids = uploadRequests.map { it.uploadId }.toSet()
    // One shared listener sees every ID. Duplicate IDs collapse into one pending entry in the set.
    val listener = MultiUploadIdDelegateListener(ids, multiUploadIdListener)

    uploadRequests.forEach {
        val eachListener = UploadIdRequestObserverDelegate(it.uploadId, listener)
        // Each observer is tied to lifecycleOwner.
        it.request.subscribe(context, lifecycleOwner, eachListener)
    }

}
