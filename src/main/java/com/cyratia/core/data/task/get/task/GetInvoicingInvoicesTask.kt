package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.models.snapi.Invoice

class GetInvoicingInvoicesTask(private val invoiceClient: InvoicesClient, private val invoiceId: String, itemCache: ItemCache) :
        GetTask(itemCache, true) {
    /**
     * The cache key is this task's class name, so these invoices are not mixed with items stored
     * under the Invoice model name.
     */
    private val itemType: String = GetInvoicingInvoicesTask::class.java.name

    override fun getItemType(): String {
        return itemType
    }

    override fun map(item: Item): Invoice {
        return Invoice.fromItem(item)
    }

    override fun success(items: List<Invoice>, isStale: Boolean): GetInvoicesResult {
        return GetInvoicesResult(items, isStale = isStale)
    }

    override suspend fun cache(): Any? {
        // Matches on the invoice's own id, the same id sent to the API. Only invoices with this id
        // come back from the cache.
        return itemCache.get(getItemType(), { invoice: Invoice -> invoice.id == invoiceId }, this::map)
    }

    override fun error(throwable: Throwable): GetInvoicesResult {
        return GetInvoicesResult(throwable = throwable)
    }

    override suspend fun api(): Any? {
        return invoiceClient.getInvoicingInvoices(invoiceId)
    }
}
