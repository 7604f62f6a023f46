/*
 * Publishes the teams list from a GetTeamsResultCompat source, calling clearSources in setSource
 * before attaching the new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Team

internal class DivisionalTeamsMediatorLiveData: ClearableMediatorLiveData<List<Team>?>() {
    fun setSource(resultLiveData: LiveData<GetTeamsResultCompat>) {
        clearSources()
        addSource(resultLiveData) {
            // Errored results are dropped, so observers keep the last successful team list.
            if (it.error == null) {
                postValue(it.teams)
            }
        }
    }
}
