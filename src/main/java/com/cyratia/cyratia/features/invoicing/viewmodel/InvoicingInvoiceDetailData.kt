/*
 * Holds the parts of one invoice detail view, where the recipient and payments may be absent, and
 * hasData counts it as ready only when both the invoice and its batch invoice are present.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient

data class InvoicingInvoiceDetailData(
    val invoice: Invoice? = null,
    val batchInvoice: BatchInvoice? = null,
    val invoiceRecipient: InvoiceRecipient? = null,
    val invoicePayments: List<InvoicePayment> = emptyList()
) {
    fun hasData(): Boolean {
        return invoice != null && batchInvoice != null
    }
}
