/*
 * Exposes the first user of a GetCurrentUserResult source, calling clearSources before attaching
 * the new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetCurrentUserResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.User

internal class CurrentUserMediatorLiveData : ClearableMediatorLiveData<User?>() {

    fun setResultSource(resultLiveData: LiveData<GetCurrentUserResult>) {
        clearSources()
        addSource(resultLiveData) { result ->
            if (result.error == null) {
                // Posts nothing when the result has an error or an empty users list, so the
                // previous user stays as the value.
                result.users.firstOrNull()?.let {
                    postValue(it)
                }
            }
        }
    }
}
