/*
 * Posts each non-null error from a teams result stream and ignores error-free results, so
 * observers see the most recent failure.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData

class TeamErrorMediatorLiveData : ClearableMediatorLiveData<Throwable>() {
    fun setResultSource(resultLiveData: LiveData<GetTeamsResultCompat>) {
        clearSources()
        addSource(resultLiveData) { it.error?.let { postValue(it) } }
    }
}
