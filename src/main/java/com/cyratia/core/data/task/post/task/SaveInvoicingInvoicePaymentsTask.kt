/*
 * Records an offline payment against one invoice and turns each returned item into an
 * InvoicePayment for the success result. The isCash flag picks the cash or the check endpoint. The
 * invoice id, amount and notes go to the client unchanged, and the invoice id also forms itemType.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.SaveInvoicePaymentResult
import com.cyratia.core.models.snapi.InvoicePayment

class SaveInvoicingInvoicePaymentsTask(
    private val invoiceClient: InvoicesClient,
    private val invoiceId: String,
    private val amount: String,
    private val notes: String,
    private val isCash: Boolean,
    itemCache: ItemCache) : PutPostTask<InvoicePayment, SaveInvoicePaymentResult>(itemCache) {

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {

        // Only isCash picks the endpoint, and both calls take the same three arguments, so false
        // always sends a check payment.
        if (isCash) {
            return invoiceClient.payOfflineCash(invoiceId, amount, notes)
        }

        return invoiceClient.payOfflineCheck(invoiceId, amount, notes)
    }

    /**
     * Keeps every mapped payment, but the stale flag is not passed on.
     */
    override fun success(items: List<InvoicePayment>, isStale: Boolean) = SaveInvoicePaymentResult(items)


    override fun error(throwable: Throwable) = SaveInvoicePaymentResult(error = throwable)

    override
    fun map(item: Item) = InvoicePayment.fromItem(item)


    /**
     * For invoice id 42 this gives invoicing_invoice_payments_42.
     */
    override val itemType: String = "invoicing_invoice_payments_" + invoiceId
}
