/*
 * Cancels one batch invoice through the invoices client and removes its entry from the item cache.
 * It fills in the hooks that DeleteTask declares and wraps each outcome in a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.data.task.get.task.GetBatchInvoicingInvoicesTask

/**
 * This cancels the batch invoice.
 */
class CancelBatchInvoicingInvoiceTask(
    private val api: InvoicesClient,
    private val batchInvoiceId: String,
    private val itemCache: ItemCache
): DeleteTask<SimpleResult>() {

    /**
     * The cache category is the fully qualified name of GetBatchInvoicingInvoicesTask, so removal
     * targets the entry filed under that class name with batchInvoiceId.
     */
    override val itemType = GetBatchInvoicingInvoicesTask::class.java.name


    override fun success(): SimpleResult = SimpleResult()

    /**
     * The throwable goes into the SimpleResult, while success passes nothing.
     */
    override fun error(throwable: Throwable): SimpleResult = SimpleResult(throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return api.cancelBatchInvoice(batchInvoiceId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, batchInvoiceId)
    }
}
