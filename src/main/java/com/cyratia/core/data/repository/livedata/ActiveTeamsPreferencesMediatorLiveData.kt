/*
 * Republishes the team preferences list from a GetTeamPreferencesResult source, calling
 * clearSources before attaching each new source given to setResultSource.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamPreferencesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.TeamsPreference

internal class ActiveTeamsPreferencesMediatorLiveData : ClearableMediatorLiveData<List<TeamsPreference>?>() {

    fun setResultSource(resultLiveData: LiveData<GetTeamPreferencesResult>) {
        clearSources()
        addSource(resultLiveData) {
            // A result with an error posts nothing, so observers keep the last successful list.
            if (it.error == null) {
                postValue(it.prefs)
            }
        }
    }
}
