/*
 * Turns GetAlertMessagesResult emissions into a plain list of alert messages, calling clearSources
 * before attaching the latest source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetAlertMessagesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Message

internal class AlertsMediatorLiveData : ClearableMediatorLiveData<List<Message>?>() {

    fun setResultSource(resultLiveData: LiveData<GetAlertMessagesResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Errored results are skipped, leaving the previous alerts list in place for
            // observers.
            if (it.error == null) {
                postValue(it.alerts)
            }
        }
    }
}
