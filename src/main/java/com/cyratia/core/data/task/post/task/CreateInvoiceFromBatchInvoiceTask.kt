/*
 * Posts a prepared okhttp RequestBody to InvoicesClient.createInvoiceFromBatchInvoice and reports
 * only success or failure as a SimpleResult.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import okhttp3.RequestBody

/**
 * Passes null instead of an ItemCache to PutPostTask, so no cache is handed to the base class for
 * this call.
 */
internal class CreateInvoiceFromBatchInvoiceTask(private val invoicesClient: InvoicesClient, private val body: RequestBody) : PutPostTask<Boolean, SimpleResult>(null) {
    override suspend fun api() =
        invoicesClient.createInvoiceFromBatchInvoice(body)

    override fun map(item: Item) = true

    override fun error(throwable: Throwable) = SimpleResult(throwable)
    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()
}
