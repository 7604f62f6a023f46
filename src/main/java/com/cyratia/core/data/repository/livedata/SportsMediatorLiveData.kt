/*
 * Republishes the sport list from a sports result stream; results with a non-null error are
 * skipped, leaving the previously posted list for observers.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetSportsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Sport

class SportsMediatorLiveData : ClearableMediatorLiveData<List<Sport>>() {
    fun setResultSource(sportsResultLiveData: LiveData<GetSportsResultCompat>) {
        clearSources()
        addSource(sportsResultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            // Only error-free results reach this post.
            postValue(it.sports)
        }
    }
}
