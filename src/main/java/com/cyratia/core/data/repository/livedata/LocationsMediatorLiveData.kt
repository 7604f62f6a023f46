/*
 * Forwards the locations list of every result on the stream without filtering; no field of the
 * result is checked before posting.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Location

class LocationsMediatorLiveData : ClearableMediatorLiveData<List<Location>>() {
    fun setResultSource(resultLiveData: LiveData<GetLocationsResult>) {
        clearSources()
        addSource(resultLiveData) { postValue(it.locations) }
    }
}
