/*
 * Stores an InvoiceRecipient as a cache row with an extra numeric id that the model lacks; the
 * secondary constructor fills the other fields from the model, and toData copies them back.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient

data class BatchInvoiceRecipientEntity(
    val id: Long,
    val invoiceId: String,
    val batchInvoiceId: String,
    val invoiceableId: String,
    val invoiceableType: String,
    val invoiceTo: String,
    val photoUrl: String
) : CacheEntity<InvoiceRecipient>() {
    /**
     * Every row built from a model starts with id 0L, and toData leaves the id out again.
     */
    constructor(invoiceRecipient: InvoiceRecipient) : this(
        0L,
        invoiceRecipient.invoiceId,
        invoiceRecipient.batchInvoiceId,
        invoiceRecipient.invoiceableId,
        invoiceRecipient.invoiceableType,
        invoiceRecipient.invoiceTo,
        invoiceRecipient.photoUrl
    )

    override fun toData(): InvoiceRecipient =
        InvoiceRecipient(
            invoiceId,
            batchInvoiceId,
            invoiceableId,
            invoiceableType,
            invoiceTo,
            photoUrl
        )
}
