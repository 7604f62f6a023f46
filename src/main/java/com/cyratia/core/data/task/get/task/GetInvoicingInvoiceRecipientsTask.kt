/*
 * Loads the recipients of one invoice as a GetTask. api() fetches them from InvoicesClient by
 * invoiceId. cache() reads cached recipients whose invoiceId matches. map() converts each raw Item
 * into an InvoiceRecipient. success() or error() packs the outcome into a
 * GetInvoiceRecipientsResult. The constructor's invoiceId is the one value that selects both the
 * remote list and the cached subset.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsResult
import com.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetInvoicingInvoiceRecipientsTask(private val invoiceClient: InvoicesClient, private val invoiceId: String, itemCache: ItemCache) :
        GetTask<InvoiceRecipient, GetInvoiceRecipientsResult>(itemCache, true) {
    /**
     * This cache group name is this task's class name, so it differs from the group used by tasks
     * keyed on a model class.
     */
    override val itemType: String = GetInvoicingInvoiceRecipientsTask::class.java.name


    override fun map(item: Item): InvoiceRecipient {
        return InvoiceRecipient.fromItem(item)
    }

    override fun success(items: List<InvoiceRecipient>, isStale: Boolean): GetInvoiceRecipientsResult {
        // isStale is dropped here, so the result is built from the items alone.
        return GetInvoiceRecipientsResult(items)
    }

    override suspend fun cache(): ItemCacheResult<InvoiceRecipient> {
        // Only recipients of this invoice pass. For example, invoiceId "A1" keeps a recipient with
        // invoiceId "A1" and skips one with "A2".
        return itemCache.get(itemType, { recipient: InvoiceRecipient -> recipient.invoiceId == invoiceId }, this::map)
    }

    override fun error(throwable: Throwable): GetInvoiceRecipientsResult {
        return GetInvoiceRecipientsResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return invoiceClient.getInvoicingInvoiceRecipients(invoiceId)
    }
}
