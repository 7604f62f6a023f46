/*
 * Forwards team user names from a result LiveData, posting them only when the result carries no
 * error.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData

import com.cyratia.core.data.task.get.result.GetTeamUserNamesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.UserName

internal class TeamUserNamesMediatorLiveData : ClearableMediatorLiveData<List<UserName>>() {

    fun setResultSource(resultLiveData: LiveData<GetTeamUserNamesResult>) {
        clearSources()
        addSource(resultLiveData) { result ->
            if (result.error == null) {
                postValue(result.userNames)
            }
        }
    }
}
