/*
 * Fetches the invoice recipients of one batch invoice through InvoicesClient and serves them via
 * GetTask. It reads cached recipients through an overridden cache() that filters them by batch.
 * map builds each InvoiceRecipient from an Item, and success or error wrap the outcome in
 * GetInvoiceRecipientsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsResult
import com.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetBatchInvoicingInvoiceRecipientsTask(
    private val invoiceClient: InvoicesClient,
    private val batchInvoiceId: String,
    itemCache: ItemCache
) : GetTask<InvoiceRecipient, GetInvoiceRecipientsResult>(
    clearCacheOnSuccess = true,
    itemCache = itemCache
) {
    /**
     * The key is the class's fully qualified name and does not include batchInvoiceId, so every
     * instance of this task reads and writes the same entry.
     */
    override val itemType: String = GetBatchInvoicingInvoiceRecipientsTask::class.java.name

    override fun map(item: Item) = InvoiceRecipient.fromItem(item)

    override fun success(items: List<InvoiceRecipient>, isStale: Boolean) =
        GetInvoiceRecipientsResult(items)

    override fun error(throwable: Throwable) = GetInvoiceRecipientsResult(error = throwable)

    // The cache entry is shared by all batch invoices, so keep only this batch's recipients.
    override suspend fun cache(): ItemCacheResult<InvoiceRecipient> {
        return itemCache.get(
            itemType = itemType,
            predicate = { recipient ->
                recipient.batchInvoiceId == batchInvoiceId
            },
            mappingFunction = ::map
        )
    }

    override suspend fun api() = invoiceClient.getBatchInvoicingInvoiceRecipients(batchInvoiceId)

}
