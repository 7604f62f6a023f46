/*
 * Fetches the invoices of one batch invoice through InvoicesClient and serves them via GetTask,
 * with cache() narrowed to that batch. map builds each Invoice from an Item. success forwards
 * isStale into GetInvoicesResult, while error carries only the throwable.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.models.snapi.Invoice
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetBatchInvoicingInvoicesTask(
    private val invoiceClient: InvoicesClient,
    private val batchInvoiceId: String,
    itemCache: ItemCache
) : GetTask<Invoice, GetInvoicesResult>(
    clearCacheOnSuccess = true,
    itemCache = itemCache
) {
    /**
     * The fully qualified class name is the key, with no batchInvoiceId in it, so instances for
     * different batches share one cache entry.
     */
    override val itemType: String = GetBatchInvoicingInvoicesTask::class.java.name

    override fun map(item: Item) = Invoice.fromItem(item)

    override fun success(items: List<Invoice>, isStale: Boolean) =
        GetInvoicesResult(items, isStale = isStale)

    override fun error(throwable: Throwable) =
        GetInvoicesResult(error = throwable)

    // The cache entry is shared by all batch invoices, so keep only this batch's invoices.
    override suspend fun cache(): ItemCacheResult<Invoice> {
        return itemCache.get(
            itemType = itemType,
            predicate = { invoice ->
                invoice.batchInvoiceId == batchInvoiceId
            },
            mappingFunction = ::map
        )
    }

    /**
     * batchInvoiceId is sent with the request and is also used to filter cached invoices in
     * cache().
     */
    override suspend fun api() = invoiceClient.getBatchInvoicingInvoices(batchInvoiceId)

}
