/*
 * Creates a batch invoice together with its invoices from a CreateInvoiceRequestBody. Returned
 * Items are mapped into BatchInvoice objects.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResult
import com.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.core.models.snapi.CreateInvoiceRequestBody

class CreateBatchInvoiceWithInvoicesTask(
    private val invoicesClient: InvoicesClient,
    private val body: CreateInvoiceRequestBody
) : PutPostTask<BatchInvoice, GetBatchInvoicesResult>(null) {

    override fun map(item: Item) = BatchInvoice.fromItem(item)

    override fun success(items: List<BatchInvoice>, isStale: Boolean) = GetBatchInvoicesResult(items)

    /**
     * apply returns the error result itself, so the stack trace is printed as a side effect before
     * it is returned.
     */
    override fun error(throwable: Throwable) = GetBatchInvoicesResult(error = throwable).apply {
        throwable.printStackTrace()
    }

    override suspend fun api() = invoicesClient.createBatchInvoiceWithInvoices(body.generateRequestBody())

}
