/*
 * Mirrors the events from a compat events-result LiveData as upcoming games, passing on only
 * results without an error.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData

import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Event

internal class UpcomingGamesMediatorLiveData : ClearableMediatorLiveData<List<Event>>() {

    fun setResultSource(resultLiveData: LiveData<GetEventsResultCompat>) {
        // The source feeds the mediator only while the mediator has active observers.
        clearSources()
        addSource(resultLiveData) { result ->
            if (result.error == null) {
                postValue(result.events)
            }
        }
    }
}
