/*
 * Resends a batch invoice with a given subject and body, addressed either by status or by member
 * ids. Which call is made depends only on status, and the result is a plain SimpleResult that
 * carries at most an error.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class ResendInvoiceTask(
        private val invoicesClient: InvoicesClient,
        private val batchInvoiceId: String,
        private val subject: String,
        private val body: String,
        private val memberIds: String,
        private val status: String
) : PutPostTask<Boolean, SimpleResult>(null) {

    override fun map(item: Item): Boolean {
        return true
    }

    override fun success(items: List<Boolean>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    /**
     * A non-empty status wins and memberIds is ignored; when status is an empty string the
     * per-member call is used, passing memberIds as given.
     */
    override suspend fun api() =
        if (status.isNotEmpty()) {
            invoicesClient.resendInvoiceForStatus(
                    batchInvoiceId,
                    status,
                    subject,
                    body
            )
        } else {
            invoicesClient.resendInvoiceForMember(
                    batchInvoiceId,
                    memberIds,
                    subject,
                    body
            )
        }

}
