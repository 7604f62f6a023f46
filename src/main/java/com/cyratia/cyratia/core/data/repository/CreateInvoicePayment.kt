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
    // Cash payments return the client response as is and store nothing locally. Only check
    // payments are parsed and written to the database.
    if (isCash) {
        return networkingManager.invoicesClient.payOfflineCash(invoiceId, amount, notes)
    }

    val newInvoicePaymentResponse = networkingManager.invoicesClient.payOfflineCheck(invoiceId, amount, notes)
    val invoicePayments = newInvoicePaymentResponse.getItems { invoicePayment -> InvoicePayment.fromItem(invoicePayment) }
    appDatabase.invoicePaymentDao().addOrUpdateInvoicePayments(invoicePayments)

    return invoicePayments
}
