/*
 * Publishes the divisions from a GetDivisionsResult source, calling clearSources in setSource
 * before attaching the new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetDivisionsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Division

internal class ChildDivisionsMediatorLiveData: ClearableMediatorLiveData<List<Division>?>() {

    fun setSource(resultLiveData: LiveData<GetDivisionsResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Results with an error are ignored, so observers keep the previously posted division
            // list.
            if (it.error == null) {
                postValue(it.divisions)
            }
        }
    }
}
