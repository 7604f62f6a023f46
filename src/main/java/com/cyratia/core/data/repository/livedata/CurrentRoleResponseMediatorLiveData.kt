/*
 * Wraps the lookup of one team role by id in a ResponseState, so observers learn of success, a
 * missing role or a failed load.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.ResponseState
import com.cyratia.core.models.snapi.TeamRole

internal class CurrentRoleResponseMediatorLiveData : ClearableMediatorLiveData<ResponseState<TeamRole>>() {

    fun setResultSource(roleId: String, rolesResultLiveData: LiveData<GetTeamRolesResult>) {
        clearSources()
        addSource(rolesResultLiveData) { result ->
            if (result.error == null) {
                // With roles a and b, roleId b posts Success(b) and returns; roleId c falls
                // through to the role-not-found error.
                result.roles.firstOrNull { it.id == roleId }?.let {
                    postValue(ResponseState.Success(it))
                    return@addSource
                }

                postValue(ResponseState.Error("Role not found"))
                return@addSource
            }

            // Reached only when the result carries an error, whatever roles it lists.
            postValue(ResponseState.Error("Error resolving team roles"))
        }
    }
}
