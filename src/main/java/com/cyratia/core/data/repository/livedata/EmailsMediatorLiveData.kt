/*
 * Republishes the email messages from a GetEmailMessagesResult source, calling clearSources before
 * attaching each new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetEmailMessagesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Message

internal class EmailsMediatorLiveData: ClearableMediatorLiveData<List<Message>?>() {
    fun setResultSource(resultLiveData: LiveData<GetEmailMessagesResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Results with an error post nothing, so the last successful email list remains
            // visible.
            if (it.error == null) {
                postValue(it.emails)
            }
        }
    }
}
