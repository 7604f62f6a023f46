/*
 * Republishes the roles from the most recently set GetTeamRolesResult source, dropping the earlier
 * source each time, and skips results that are null, carry an error, or have no roles.
 */
package com.cyratia.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.snapi.TeamRole

class TeamRolesMediatorLiveData : ClearableMediatorLiveData<List<TeamRole>>() {
    fun setResultSource(rolesResultLiveData: LiveData<GetTeamRolesResult>) {
        clearSources()
        addSource(rolesResultLiveData) { result ->
            if (result?.error == null && result != null) {
                // postValue lets a result arriving off the main thread still update observers.
                result.roles?.let { postValue(it) }
            }
        }
    }
}
