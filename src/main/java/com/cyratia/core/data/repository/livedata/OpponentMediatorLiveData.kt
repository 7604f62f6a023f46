/*
 * Exposes a single opponent: the first entry of each result's opponents list. An empty list posts
 * nothing, and no error field is checked.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetOpponentResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Opponent

class OpponentMediatorLiveData : ClearableMediatorLiveData<Opponent>() {
    fun setResultSource(resultLiveData: LiveData<GetOpponentResult>) {
        clearSources()
        addSource(resultLiveData) { it.opponents.firstOrNull()?.let { postValue(it) } }
    }
}
