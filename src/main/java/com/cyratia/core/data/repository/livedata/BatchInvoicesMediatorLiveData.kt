/*
 * Exposes batch invoices from a GetBatchInvoicesResult source as a list, calling clearSources
 * before attaching the newest source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.BatchInvoice

internal class BatchInvoicesMediatorLiveData : ClearableMediatorLiveData<List<BatchInvoice>?>() {

    fun setResultSource(resultLiveData: LiveData<GetBatchInvoicesResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Only error-free results are posted, so a failed load keeps the last good invoice
            // list visible.
            if (it.error == null) {
                postValue(it.batchInvoices)
            }
        }
    }
}
