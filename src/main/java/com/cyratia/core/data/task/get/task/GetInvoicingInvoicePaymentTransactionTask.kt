/*
 * Loads the transactions of one invoice payment through the GetTask hooks. api() asks
 * InvoicesClient for them by invoicePaymentId. cache() reads cached transactions filtered to that
 * same id. map() builds each InvoicePaymentTransaction from a raw Item. success() or error() wraps
 * the outcome in a GetInvoicePaymentTransactionResult. The single invoicePaymentId from the
 * constructor ties the network request and the cache filter to the same payment.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicePaymentTransactionResult
import com.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetInvoicingInvoicePaymentTransactionTask(private val invoiceClient: InvoicesClient, private val invoicePaymentId: String, itemCache: ItemCache) :
        GetTask<InvoicePaymentTransaction, GetInvoicePaymentTransactionResult>(itemCache, true) {
    /**
     * The group name given to itemCache.get is this task's class name, not the name of the
     * InvoicePaymentTransaction model.
     */
    override val itemType: String = GetInvoicingInvoicePaymentTransactionTask::class.java.name


    override fun map(item: Item): InvoicePaymentTransaction {
        return InvoicePaymentTransaction.fromItem(item)
    }

    override fun success(items: List<InvoicePaymentTransaction>, isStale: Boolean): GetInvoicePaymentTransactionResult {
        // The isStale argument is not forwarded, so the result holds only the items and keeps its
        // own default for the stale flag.
        return GetInvoicePaymentTransactionResult(items)
    }

    override suspend fun cache(): ItemCacheResult<InvoicePaymentTransaction> {
        // The predicate compares each transaction's invoicePaymentId, not an invoice id, so
        // transactions belonging to any other payment are left out. For example, "P1" keeps a
        // transaction of "P1" and skips one of "P2".
        return itemCache.get(itemType, { transaction: InvoicePaymentTransaction -> transaction.invoicePaymentId == invoicePaymentId }, this::map)
    }

    override fun error(throwable: Throwable): GetInvoicePaymentTransactionResult {
        return GetInvoicePaymentTransactionResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return invoiceClient.getInvoicingInvoicePaymentTransactions(invoicePaymentId)
    }
}
