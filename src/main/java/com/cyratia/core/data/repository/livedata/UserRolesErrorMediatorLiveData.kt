/*
 * Extracts only the error from team-roles results, so observers see failures alone.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData

import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData

internal class UserRolesErrorMediatorLiveData : ClearableMediatorLiveData<Throwable>() {

    fun setResultSource(rolesResultLiveData: LiveData<GetTeamRolesResult>) {
        clearSources()
        // Only a non-null error is posted; a successful result leaves the last error in place.
        addSource(rolesResultLiveData) { result ->
            result.error?.let { postValue(it) }
        }
    }
}
