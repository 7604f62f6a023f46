/*
 * Refunds an invoice payment through one of three invoice client calls chosen by payment type,
 * then parses the first returned item and stores it locally before returning it.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction

internal suspend fun TeamRepository.refundInvoicePaymentTransaction(
    paymentType: String,
    invoicePaymentId: String,
    amount: String,
    note: String,
): InvoicePaymentTransaction {
    // Any type other than the two offline strings, including an empty one, goes to the online
    // refund. If getFirstItem yields null, the non-null cast throws.
    val result = when (paymentType) {
        "refund_offline_cash" -> networkingManager.invoicesClient.refundOfflineCash(
            invoicePaymentId,
            amount,
            note
        )
        "refund_offline_check" -> networkingManager.invoicesClient.refundOfflineCheck(
            invoicePaymentId,
            amount,
            note
        )
        else -> networkingManager.invoicesClient.refundOnlinePayment(
            invoicePaymentId,
            amount,
            note
        )
    }.getFirstItem { InvoicePaymentTransaction.fromItem(it) } as InvoicePaymentTransaction

    // Saving before returning keeps the local copy equal to what the caller receives.
    appDatabase.invoicePaymentTransactionDao().addOrUpdateInvoicePaymentTransaction(result)

    return result
}
