/*
 * Republishes the teams list from a compat teams-result LiveData, skipping any result that has an
 * error.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData

import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Team

internal class TeamsMediatorLiveData : ClearableMediatorLiveData<List<Team>>() {

    fun setResultSource(teamsResultLiveData: LiveData<GetTeamsResultCompat>) {
        clearSources()
        addSource(teamsResultLiveData) { teamResultCompat ->
            if (teamResultCompat.error == null) {
                postValue(teamResultCompat.teams)
            }
        }
    }
}
