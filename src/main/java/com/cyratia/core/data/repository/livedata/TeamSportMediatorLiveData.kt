/*
 * Resolves a team's sport by matching the team's sportId against a sports list, re-checking
 * whenever either source emits. Each callback reads the other source's current value, so whichever
 * arrives second completes the match.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData

import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team

internal class TeamSportMediatorLiveData : ClearableMediatorLiveData<Sport>() {

    fun setResultSources(teamLiveData: LiveData<Team>, sportsResultLiveData: LiveData<List<Sport>>) {
        clearSources()
        addSource(teamLiveData) { team ->
            findAndPostSport(team, sportsResultLiveData.value)
        }
        addSource(sportsResultLiveData) { sports ->
            findAndPostSport(teamLiveData.value, sports)
        }
    }

    /**
     * Nothing is posted when the team, its sportId, the list or a matching id is missing, so the
     * last sport stays.
     */
    private fun findAndPostSport(team: Team?, sports: List<Sport>?) {
        team?.sportId?.let { sportId ->
            sports?.firstOrNull { sport ->
                sport.id == sportId
            }?.let { sport ->
                postValue(sport)
            }
        }
    }
}
