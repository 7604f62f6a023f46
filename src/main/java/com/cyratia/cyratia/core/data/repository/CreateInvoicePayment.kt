package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.InvoicePayment

/**
 * Creates an invoice payment
 * @param isCash: Boolean: true for creating a cash payment or false for a check payment
 * @param invoiceId: String
 * @param amount: String
 * @param notes: String
 */
suspend fun TeamRepository.createInvoicePayment(
    isCash: Boolean,
    invoiceId: String,
    amount: String,
    notes: String
): Any {
    // Cash and check payments are both parsed and written to the database.
    val newInvoicePaymentResponse = if (isCash) {
        networkingManager.invoicesClient.payOfflineCash(invoiceId, amount, notes)
    } else {
        networkingManager.invoicesClient.payOfflineCheck(invoiceId, amount, notes)
    }
    val invoicePayments = newInvoicePaymentResponse.getItems { invoicePayment -> InvoicePayment.fromItem(invoicePayment) }
    appDatabase.invoicePaymentDao().addOrUpdateInvoicePayments(invoicePayments)

    return invoicePayments
}
