/*
 * Exposes one team result, the first entry in each result's results list; empty lists post
 * nothing, and no error check is made.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamResultsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.TeamResult

class TeamResultMediatorLiveData : ClearableMediatorLiveData<TeamResult>() {
    fun setResultSource(resultLiveData: LiveData<GetTeamResultsResult>) {
        clearSources()
        addSource(resultLiveData) { it.results.firstOrNull()?.let { postValue(it) } }
    }
}
