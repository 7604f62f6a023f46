/*
 * Tracks a single team role chosen by id out of a GetTeamRolesResult source, calling clearSources
 * before attaching the new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.TeamRole

internal class CurrentRoleMediatorLiveData : ClearableMediatorLiveData<TeamRole?>() {

    fun setResultSource(roleId: String, rolesResultLiveData: LiveData<GetTeamRolesResult>) {
        clearSources()
        addSource(rolesResultLiveData) { result ->
            if (result.error == null) {
                // First role whose id equals roleId wins; with roles a and b and roleId c nothing
                // is posted, and neither is anything on error.
                result.roles.firstOrNull { it.id == roleId }?.let {
                    postValue(it)
                }
            }
        }
    }
}
