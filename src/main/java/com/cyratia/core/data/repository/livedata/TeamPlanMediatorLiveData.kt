/*
 * Exposes one plan, the first of each result's plans list; an empty list posts nothing, and no
 * error check is made before posting.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamPlanResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Plan

class TeamPlanMediatorLiveData : ClearableMediatorLiveData<Plan>() {
    fun setResultSource(resultLiveData: LiveData<GetTeamPlanResult>) {
        clearSources()
        addSource(resultLiveData) { it.plans.firstOrNull()?.let { postValue(it) } }
    }
}
