/*
 * Forwards the message data list from each result and ignores results whose error is set, so
 * observers see only lists from error-free results.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetMessageDataResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.MessageData

class MessageDataMediatorLiveData : ClearableMediatorLiveData<List<MessageData>>() {
    fun setResultSource(resultLiveData: LiveData<GetMessageDataResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            // Under postValue, the latest pending value wins.
            postValue(it.messageData)
        }
    }
}
