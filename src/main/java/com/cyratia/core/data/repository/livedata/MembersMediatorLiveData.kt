/*
 * Republishes the member list from a members result stream, skipping any result with a non-null
 * error so observers keep the last good member list.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Member

class MembersMediatorLiveData : ClearableMediatorLiveData<List<Member>>() {
    fun setResultSource(resultLiveData: LiveData<GetMembersResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            postValue(it.members)
        }
    }
}
