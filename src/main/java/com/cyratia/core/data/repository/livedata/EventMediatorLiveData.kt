/*
 * Picks the first event out of a GetEventsResultCompat source, calling clearSources before
 * attaching the new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Event

internal class EventMediatorLiveData : ClearableMediatorLiveData<Event?>() {

    fun setResultSource(resultLiveData: LiveData<GetEventsResultCompat>) {
        clearSources()
        addSource(resultLiveData) { result ->
            result.events.firstOrNull()?.let {
                postValue(it)
            }
        }
    }
}
