/*
 * Takes the first location of a GetLocationsResult source as the event's location, calling
 * clearSources before attaching it.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Location

internal class EventLocationMediatorLiveData : ClearableMediatorLiveData<Location?>() {

    fun setResultSource(resultLiveData: LiveData<GetLocationsResult>) {
        clearSources()
        addSource(resultLiveData) {
            // An empty locations list posts nothing; the error field is not consulted.
            it.locations.firstOrNull()?.let {
                postValue(it)
            }
        }
    }
}
