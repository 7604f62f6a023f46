/*
 * Refunds an invoice payment and returns the resulting payment transactions. api() picks one of
 * three InvoicesClient refund calls by refundType, each given the payment id, amount and notes;
 * returned Items become InvoicePaymentTransaction values, and success passes the whole list on.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.RefundInvoicePaymentResult
import com.cyratia.core.models.snapi.InvoicePaymentTransaction

class RefundInvoicingInvoicePaymentTask(
        private val invoiceClient: InvoicesClient,
        private val invoicePaymentId: String,
        private val amount: String,
        private val notes: String,
        private val refundType:String,
        itemCache: ItemCache
) : PutPostTask<InvoicePaymentTransaction, RefundInvoicePaymentResult>(itemCache) {

    /**
     * The item type is the fully qualified name of this class, not a resource name.
     */
    override val itemType = RefundInvoicingInvoicePaymentTask::class.java.name

    override fun map(item: Item): InvoicePaymentTransaction {
        return InvoicePaymentTransaction.fromItem(item)
    }

    override fun success(items: List<InvoicePaymentTransaction>, isStale: Boolean): RefundInvoicePaymentResult {
        return RefundInvoicePaymentResult(items)
    }

    /**
     * Any refundType other than the two offline strings goes to refundOnlinePayment:
     * "refund_offline_check" calls refundOfflineCheck, while "refund_card" would call the online
     * refund.
     */
    override suspend fun api() =  when (refundType) {
        "refund_offline_cash" -> invoiceClient.refundOfflineCash(invoicePaymentId, amount, notes)
        "refund_offline_check" -> invoiceClient.refundOfflineCheck(invoicePaymentId, amount, notes)
        else -> invoiceClient.refundOnlinePayment(invoicePaymentId, amount, notes)
    }

    override fun error(throwable: Throwable): RefundInvoicePaymentResult {
        return RefundInvoicePaymentResult(error = throwable)
    }

}
