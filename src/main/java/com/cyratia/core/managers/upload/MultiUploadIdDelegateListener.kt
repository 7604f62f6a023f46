package com.cyratia.core.managers.upload

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

/**
 * This class listens to a set of upload requests by their IDs.  Single successes and errors are
 * passed on to the listener, and once every request has been completed the listener is told so
 * exactly once.  When a single listener listens to them all, it's much easier to tell when
 * they've all been completed.
 */
class MultiUploadIdDelegateListener(
    private val allUploadIds: Set<String>,
    private val listener: Listener
) : UploadIdRequestObserverDelegate.Listener {

    interface Listener {
        fun onSingleUploadSuccess(uploadInfo: UploadInfo, serverResponse: ServerResponse)
        fun onSingleUploadError(uploadInfo: UploadInfo, exception: Throwable)
        fun onAllCompleted(allUploadIds: List<String>)
    }

    /**
     * Mutable copy of the pending IDs; the constructor set stays whole so onAllCompleted can
     * report every ID.
     */
    private val _allUploadIds: MutableList<String> = allUploadIds.toMutableList()
    /**
     * Success or error and then onCompleted each remove the same ID, so later events hit an empty
     * list again; this flag keeps onAllCompleted to one call.
     */
    private var madeTheCompletedCall = false

    override fun onSuccess(uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        listener.onSingleUploadSuccess(uploadInfo, serverResponse)
        // The single result is forwarded before removal, so it reaches the listener before
        // onAllCompleted.
        removeIdAndCheckForComplete(uploadInfo.uploadId)
    }

    override fun onError(uploadInfo: UploadInfo, exception: Throwable) {
        listener.onSingleUploadError(uploadInfo, exception)
        removeIdAndCheckForComplete(uploadInfo.uploadId)
    }

    override fun onCompleted(uploadId: String) {
        removeIdAndCheckForComplete(uploadId)
    }

    private fun removeIdAndCheckForComplete(uploadId: String) {
        // IDs that are unknown or already removed are ignored.
        _allUploadIds.removeAll { it == uploadId }
        checkIfAllCompleted()
    }

    private fun checkIfAllCompleted() {
        // This runs only on an event, so an empty ID set reports nothing until some event arrives.
        if (this._allUploadIds.isEmpty() && !madeTheCompletedCall) {
            madeTheCompletedCall = true
            listener.onAllCompleted(this.allUploadIds.toList())
        }
    }

    override fun onProgress(uploadInfo: UploadInfo) {
        // Progress isn't used at the moment.
    }

}
