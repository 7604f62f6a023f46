/*
 * Compat counterpart of the batch-invoice task: it fetches one batch's invoices and yields each
 * one as both a core BatchInvoice and an api-models BatchInvoice. Its key is its own class name,
 * which keeps its cache entries apart from the other task's. It uses the same one-hour age check
 * for forced refresh and reads the cache filtered to this batch.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResultCompat
import com.cyratia.core.models.snapi.BatchInvoice

import org.joda.time.Hours

class GetInvoicingBatchInvoicesTaskCompat(
    private val invoicesClient: InvoicesClient,
    internal val batchInvoiceId: String,
    itemCache: ItemCache
) : GetTaskCompat<BatchInvoice, com.cyratia.api.models.items.BatchInvoice, GetBatchInvoicesResultCompat>(itemCache, true) {

    override val itemType = GetInvoicingBatchInvoicesTaskCompat::class.java.name


    override fun map(item: Item) = BatchInvoice.fromItem(item)

    override fun success(
        items: List<BatchInvoice>,
        compatItems: List<com.cyratia.api.models.items.BatchInvoice>,
        isStale: Boolean
    ) = GetBatchInvoicesResultCompat(items, compatItems)

    override fun error(throwable: Throwable) = GetBatchInvoicesResultCompat(error = throwable)

    override suspend fun api() = invoicesClient.getInvoicingBatchInvoices(batchInvoiceId)

    override fun shouldForceRefresh(): Boolean {
        return itemCache.isOlderThan(Hours.ONE, itemType)
    }

    /**
     * Wraps the Item's toCompatItem() form in the api-models BatchInvoice.
     */
    override fun mapCompat(item: Item) = com.cyratia.api.models.items.BatchInvoice(item.toCompatItem())

    override suspend fun cache() : ItemCacheResultCompat<BatchInvoice, com.cyratia.api.models.items.BatchInvoice>  {
        // Reads the cache twice with the same key and id predicate, once through map and once
        // through mapCompat. It keeps only the items from each read and then pairs the two lists.
        val items = itemCache.get(itemType, { it.id == batchInvoiceId }, ::map).items
        val compatItems = itemCache.get(itemType, { it.id == batchInvoiceId }, ::mapCompat).items
        return ItemCacheResultCompat(items, compatItems)
    }
}
