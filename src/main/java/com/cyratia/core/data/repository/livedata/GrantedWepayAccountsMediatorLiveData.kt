/*
 * Forwards the Wepay account list from each granted-accounts result, dropping results that carry
 * an error so the previously posted list stays visible.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetGrantedWepayAccountsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.WepayAccount

class GrantedWepayAccountsMediatorLiveData : ClearableMediatorLiveData<List<WepayAccount>>() {
    fun setResultSource(resultLiveData: LiveData<GetGrantedWepayAccountsResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            // postValue defers delivery, so if several lists are posted before it runs, only the
            // latest is delivered.
            postValue(it.wepayAccounts)
        }
    }
}
