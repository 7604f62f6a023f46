/*
 * Loads invoices for a given invoiceId as a GetTask. api() calls
 * InvoicesClient.getInvoicingInvoices with that id. cache() reads cached invoices whose own id
 * matches. map() builds each Invoice from a raw Item. success() or error() wraps the outcome in a
 * GetInvoicesResult. The same invoiceId selects both the network request and the cached entries.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.models.snapi.Invoice
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetInvoicingInvoicesTask(private val invoiceClient: InvoicesClient, private val invoiceId: String, itemCache: ItemCache) :
        GetTask<Invoice, GetInvoicesResult>(itemCache, true) {
    /**
     * The group read from itemCache is named after this task's class, not the Invoice model.
     */
    override val itemType: String = GetInvoicingInvoicesTask::class.java.name


    override fun map(item: Item): Invoice {
        return Invoice.fromItem(item)
    }

    override fun success(items: List<Invoice>, isStale: Boolean): GetInvoicesResult {
        // The stale flag is forwarded, so the result shows whether GetTask marked these items as
        // stale.
        return GetInvoicesResult(items, isStale = isStale)
    }

    override suspend fun cache(): ItemCacheResult<Invoice> {
        // The predicate matches on the invoice's own id, while the other invoicing tasks here
        // match a parent id. For example, invoiceId "7" passes only cached invoices whose id is
        // "7".
        return itemCache.get(itemType, { invoice: Invoice -> invoice.id == invoiceId }, this::map)
    }

    override fun error(throwable: Throwable): GetInvoicesResult {
        return GetInvoicesResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return invoiceClient.getInvoicingInvoices(invoiceId)
    }
}
