/*
 * Republishes the role list from a team roles result stream, skipping any result with a non-null
 * error so observers keep the last good list.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.TeamRole

class TeamRolesMediatorLiveData : ClearableMediatorLiveData<List<TeamRole>>() {
  fun setResultSource(rolesResultLiveData: LiveData<GetTeamRolesResult>) {
    clearSources()
    addSource(rolesResultLiveData) {
      if (it.error != null) return@addSource
      postValue(it.roles)
    }
  }
}
