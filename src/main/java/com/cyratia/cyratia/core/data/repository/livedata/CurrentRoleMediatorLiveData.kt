package com.cyratia.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.snapi.TeamRole

/**
 * Holds the user's role with the given id, taken from the roles stream. A failed load is passed to
 * [onError] and leaves the previous role current; so does a stream without that role.
 */
class CurrentRoleMediatorLiveData(
    private val onError: (Throwable) -> Unit = {},
) : ClearableMediatorLiveData<TeamRole?>() {

    fun setResultSource(roleId: String, rolesResultLiveData: LiveData<GetTeamRolesResult>) {
        // Only the most recent roles stream feeds this value.
        clearSources()
        addSource(rolesResultLiveData) { result ->
            val error = result?.error
            if (error != null) {
                onError(error)
            } else {
                result?.roles?.firstOrNull { it.id == roleId }?.let { postValue(it) }
            }
        }
    }
}
