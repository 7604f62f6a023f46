/*
 * Models three invoicing actions as a closed, Serializable hierarchy; each carries the batch
 * invoice id, and only ResendInvoice also carries a member id.
 */
package com.cyratia.cyratia.features.invoicing.models

import java.io.Serializable

sealed class InvoicingAction(val batchInvoiceId: String): Serializable {

    class AddRecipients(batchInvoiceId: String): InvoicingAction(batchInvoiceId)
    class ResendInvoice(batchInvoiceId: String, val memberId: String): InvoicingAction(batchInvoiceId)
    class ResendBatchInvoices(batchInvoiceId: String): InvoicingAction(batchInvoiceId)
}
