/*
 * Mirrors a nullable AdContext LiveData, swapping in a new source on each setResultSource call.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.livedata.ClearableMediatorLiveData

internal class AdContextMediatorLiveData : ClearableMediatorLiveData<AdContext?>() {

    fun setResultSource(resultLiveData: LiveData<AdContext?>) {
        // Copies the current value synchronously so readers see it before the first posted update;
        // setting value requires the main thread.
        value = resultLiveData.value
        clearSources()
        addSource(resultLiveData) { postValue(it) }
    }
}
