/*
 * Exposes one team from a teams result stream: results with a non-null error are skipped, and
 * otherwise the first team is posted; an empty list posts nothing.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Team

class TeamMediatorLiveData : ClearableMediatorLiveData<Team>() {
    fun setResultSource(resultLiveData: LiveData<GetTeamsResultCompat>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            it.teams.firstOrNull()?.let { postValue(it) }
        }
    }
}
