/*
 * Publishes the divisions from a GetDivisionsResult source given to setSource, calling
 * clearSources before attaching it.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetDivisionsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Division

internal class DivisionsMediatorLiveData : ClearableMediatorLiveData<List<Division>?>() {

    fun setSource(divisionsResultLiveData: LiveData<GetDivisionsResult>) {
        clearSources()
        addSource(divisionsResultLiveData) {
            // Posts only error-free results; a failure leaves the previous division list in place.
            if (it.error == null) {
                postValue(it.divisions)
            }
        }
    }
}
