/*
 * Loads the payments of one invoice by filling in the GetTask hooks. api() asks InvoicesClient for
 * the payments of invoiceId. cache() reads cached payments and keeps those of the same invoice.
 * map() builds each InvoicePayment from a raw Item. success() or error() wraps the outcome in a
 * GetInvoicePaymentsResult. The invoiceId given to the constructor drives both the network call
 * and the cache filter, so both paths cover the same invoice.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicePaymentsResult
import com.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetInvoicingInvoicePaymentTask(private val invoiceClient: InvoicesClient, private val invoiceId: String, itemCache: ItemCache) :
        GetTask<InvoicePayment, GetInvoicePaymentsResult>(itemCache, true) {
    /**
     * This is the group name passed to itemCache.get, and it is this task's class name rather than
     * the model class name.
     */
    override val itemType: String = GetInvoicingInvoicePaymentTask::class.java.name


    override fun map(item: Item): InvoicePayment {
        return InvoicePayment.fromItem(item)
    }

    override fun success(items: List<InvoicePayment>, isStale: Boolean): GetInvoicePaymentsResult {
        // isStale is passed through unchanged, so the result carries whatever flag GetTask
        // supplies here.
        return GetInvoicePaymentsResult(items, isStale = isStale)
    }

    override suspend fun cache(): ItemCacheResult<InvoicePayment> {
        // Keeps only cached payments whose invoiceId equals this task's. For example, with
        // invoiceId "A1" a cached payment of invoice "B2" is dropped.
        return itemCache.get(itemType, { payment: InvoicePayment -> payment.invoiceId == invoiceId }, this::map)
    }

    override fun error(throwable: Throwable): GetInvoicePaymentsResult {
        return GetInvoicePaymentsResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return invoiceClient.getInvoicingInvoicePayments(invoiceId)
    }
}
