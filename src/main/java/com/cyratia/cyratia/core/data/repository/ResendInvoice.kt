/*
 * Resends a batch invoice either to listed members or to everyone with a given status, passing
 * each call's result through throwOnError.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.extensions.throwOnError

internal suspend fun TeamRepository.resendInvoice(
    status: String,
    batchInvoiceId: String,
    memberIds: String,
    subject: String,
    body: String,
) {
    // Without a status the invoice is resent to the given members
    when {
        // Any non-empty status takes the other branch, where memberIds is ignored.
        status.isEmpty() -> networkingManager.invoicesClient.resendInvoiceForMember(
            batchInvoiceId,
            memberIds,
            subject,
            body
        ).throwOnError()
        else -> networkingManager.invoicesClient.resendInvoiceForStatus(
            batchInvoiceId,
            status,
            subject,
            body
        ).throwOnError()
    }
}
