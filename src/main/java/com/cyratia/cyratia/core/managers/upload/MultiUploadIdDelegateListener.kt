/*
 * Merges per-upload callbacks into one batch listener. Each success or error is passed on, and
 * each success, error or completion removes that upload's id from a pending list. When the list is
 * empty, onAllCompleted fires once with the original ids.
 */
package com.cyratia.cyratia.core.managers.upload

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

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
     * Guards against a second onAllCompleted: an upload can report both onSuccess or onError and
     * then onCompleted, so the list can be found empty again.
     */
    private var madeTheCompletedCall: Boolean = false

    private val _allUploadIds: MutableList<String> = allUploadIds.toMutableList()

    override fun onSuccess(uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        listener.onSingleUploadSuccess(uploadInfo, serverResponse)
        removeIdAndCheckForComplete(uploadInfo.uploadId)
    }

    override fun onError(uploadInfo: UploadInfo, exception: Throwable) {
        listener.onSingleUploadError(uploadInfo, exception)
        removeIdAndCheckForComplete(uploadInfo.uploadId)
    }

    override fun onCompleted(uploadId: String) {
        removeIdAndCheckForComplete(uploadId)
    }

    override fun onProgress(uploadInfo: UploadInfo) {
        //Do nothing
    }

    private fun removeIdAndCheckForComplete(uploadId: String) {
        // Removing an id that is already gone or unknown does nothing, so repeated callbacks for
        // one upload are harmless.
        _allUploadIds.removeAll { it == uploadId }
        checkIfAllCompleted()
    }

    private fun checkIfAllCompleted() {
        if (_allUploadIds.isEmpty() && !madeTheCompletedCall) {
            madeTheCompletedCall = true
            // Passes the constructor's set, not the working copy, which is empty by this point.
            listener.onAllCompleted(allUploadIds.toList())
        }
    }
}
