/*
 * Cancels a single invoice through the invoices client and evicts it from the item cache. It fills
 * in DeleteTask's hooks and reports each outcome as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult

class CancelInvoicingInvoiceTask(
    private val api: InvoicesClient,
    private val invoiceId: String,
    private val itemCache: ItemCache
): DeleteTask<SimpleResult>() {

    /**
     * The category is built per invoice: invoiceId "42" gives "invoicing_invoices_42", and the
     * removal key is "42" again.
     */
    override val itemType = "invoicing_invoices_$invoiceId"


    override fun success(): SimpleResult = SimpleResult()

    override fun error(throwable: Throwable): SimpleResult = SimpleResult(throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return api.cancelInvoice(invoiceId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, invoiceId)
    }
}
