/*
 * Requests invoice messages for a batch invoice and the given member ids. No cache is passed to
 * the base task, and the SimpleResult carries only a possible error.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class SendInvoiceMessagesTask(
    private val invoicesClient: InvoicesClient,
    private val batchInvoiceId: String,
    private val memberIds: String) : PutPostTask<Boolean, SimpleResult>(null) {
    /**
     * memberIds is a single String passed through as it is.
     */
    override suspend fun api() = invoicesClient.invoiceMessagesForMemberWithoutSubjectBody(batchInvoiceId, memberIds)

    override
    fun map(item: Item) = true

    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)

}
