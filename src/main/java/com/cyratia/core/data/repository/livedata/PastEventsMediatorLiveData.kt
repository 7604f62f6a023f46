/*
 * Republishes the event list from an events result stream, dropping any result with a non-null
 * error so the last good list persists.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Event

class PastEventsMediatorLiveData : ClearableMediatorLiveData<List<Event>>() {
    fun setResultSource(resultLiveData: LiveData<GetEventsResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            // The list is posted asynchronously.
            postValue(it.events)
        }
    }
}
