/*
 * Derives an error signal from a GetCurrentUserResult source: a Throwable when no user came back,
 * otherwise null.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetCurrentUserResult
import com.cyratia.core.livedata.ClearableMediatorLiveData

internal class CurrentUserErrorMediatorLiveData : ClearableMediatorLiveData<Throwable?>() {

    fun setResultSource(resultLiveData: LiveData<GetCurrentUserResult>) {
        clearSources()
        // Only the users list is checked, not the error field; an empty list posts the no-user
        // Throwable.
        addSource(resultLiveData) { result ->
            postValue(if (result.users.firstOrNull() == null) Throwable("No user found") else null)
        }
    }
}
