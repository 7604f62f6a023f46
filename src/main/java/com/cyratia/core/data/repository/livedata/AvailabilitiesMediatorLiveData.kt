/*
 * Forwards the availabilities list from a GetAvailabilitiesResultCompat source, calling
 * clearSources before attaching each new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Availability

internal class AvailabilitiesMediatorLiveData : ClearableMediatorLiveData<List<Availability>?>() {

    fun setResultSource(resultLiveData: LiveData<GetAvailabilitiesResultCompat>) {
        clearSources()
        // The error field is not checked, so whatever availabilities value a result holds is
        // posted.
        addSource(resultLiveData) { postValue(it.availabilities) }
    }
}
