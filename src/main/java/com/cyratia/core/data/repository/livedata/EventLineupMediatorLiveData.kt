/*
 * Exposes the lineup of a GetEventLineupResult source, calling clearSources before attaching the
 * newest source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetEventLineupResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.EventLineup

internal class EventLineupMediatorLiveData : ClearableMediatorLiveData<EventLineup?>() {

    fun setResultSource(resultLiveData: LiveData<GetEventLineupResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Only the Success variant carries a lineup here; any other result type leaves the
            // current value unchanged.
            if (it is GetEventLineupResult.Success) {
                postValue(it.lineup)
            }
        }
    }
}
