/*
 * Republishes the invoice aggregate list from each result on the stream, skipping results with a
 * non-null error so an earlier list is not replaced.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetInvoicesAggregatesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.InvoicesAggregate

class InvoicesAggregatesMediatorLiveData : ClearableMediatorLiveData<List<InvoicesAggregate>>() {
    fun setResultSource(resultLiveData: LiveData<GetInvoicesAggregatesResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            // The value is posted rather than set, so delivery happens later on the main thread.
            postValue(it.invoicesAggregate)
        }
    }
}
