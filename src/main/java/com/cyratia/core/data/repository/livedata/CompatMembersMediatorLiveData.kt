/*
 * Republishes the compatMembers list of a GetMembersResult source, calling clearSources before
 * attaching the new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.api.models.items.Member
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.livedata.ClearableMediatorLiveData

internal class CompatMembersMediatorLiveData : ClearableMediatorLiveData<List<Member>?>() {

    fun setResultSource(resultLiveData: LiveData<GetMembersResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Failed results post nothing; the mediator keeps its last successful member list.
            if (it.error == null) {
                postValue(it.compatMembers)
            }
        }
    }
}
