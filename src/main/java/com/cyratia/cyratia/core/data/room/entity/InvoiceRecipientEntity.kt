/*
 * Caches invoice recipients in Room and maps them back to the snapi model, keyed by a generated
 * row id that the model lacks.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient

@Entity(tableName = "invoice_recipient")
data class InvoiceRecipientEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val invoiceId: String,
    val batchInvoiceId: String,
    val invoiceableId: String,
    val invoiceableType: String,
    val invoiceTo: String,
    val photoUrl: String,
) : CacheEntity<InvoiceRecipient>() {

    /**
     * Id 0 tells Room to assign a new key on insert; no unique column is declared, so repeat
     * inserts add rows.
     */
    constructor(invoiceRecipient: InvoiceRecipient) : this(
        id = 0,
        invoiceId = invoiceRecipient.invoiceId,
        batchInvoiceId = invoiceRecipient.batchInvoiceId,
        invoiceableId = invoiceRecipient.invoiceableId,
        invoiceableType = invoiceRecipient.invoiceableType,
        invoiceTo = invoiceRecipient.invoiceTo,
        photoUrl = invoiceRecipient.photoUrl,
    )

    /**
     * The row id is dropped here, so the model cannot say which row it came from.
     */
    override fun toData() = InvoiceRecipient(
        invoiceId = invoiceId,
        batchInvoiceId = batchInvoiceId,
        invoiceableId = invoiceableId,
        invoiceableType = invoiceableType,
        invoiceTo = invoiceTo,
        photoUrl = photoUrl,
    )
}
