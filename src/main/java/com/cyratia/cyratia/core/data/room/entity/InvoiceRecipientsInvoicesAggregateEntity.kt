/*
 * Caches one invoice-recipient aggregate as a Room row and converts it back. The secondary
 * constructor copies every field from the domain model and adds a team id supplied by the caller.
 * toData copies the same fields back but passes no teamId, so the team scope lives only in the
 * stored row.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

/**
 * The key is id alone. teamId is not part of it, so two rows with the same id cannot both be
 * stored, even under different teams.
 */
@Entity(primaryKeys = ["id"])
data class InvoiceRecipientsInvoicesAggregateEntity(
    val id: String,
    val memberId: String,
    val amountCollectedWithCurrency: String,
    val amountInvoicedWithCurrency: String,
    val amountDueWithCurrency: String,
    val amountCollected: String,
    val amountInvoiced: String,
    val invoiceTo: String,
    val openInvoicesCount: String,
    val paidInvoicesCount: String,
    val photoUrl: String?,
    val teamId: String
): CacheEntity<InvoiceRecipientsInvoicesAggregate>(){

    /**
     * Builds a row from a fetched aggregate. teamId is taken from the caller rather than read from
     * the aggregate.
     */
    constructor(
        invoiceRecipientInvoiceAggregate: InvoiceRecipientsInvoicesAggregate,
        teamId: String
    ): this(
        id = invoiceRecipientInvoiceAggregate.id,
        memberId = invoiceRecipientInvoiceAggregate.memberId,
        amountCollectedWithCurrency = invoiceRecipientInvoiceAggregate.amountCollectedWithCurrency,
        amountInvoicedWithCurrency = invoiceRecipientInvoiceAggregate.amountInvoicedWithCurrency,
        amountDueWithCurrency = invoiceRecipientInvoiceAggregate.amountDueWithCurrency,
        amountCollected = invoiceRecipientInvoiceAggregate.amountCollected,
        amountInvoiced = invoiceRecipientInvoiceAggregate.amountInvoiced,
        invoiceTo = invoiceRecipientInvoiceAggregate.invoiceTo,
        openInvoicesCount = invoiceRecipientInvoiceAggregate.openInvoicesCount,
        paidInvoicesCount = invoiceRecipientInvoiceAggregate.paidInvoicesCount,
        photoUrl = invoiceRecipientInvoiceAggregate.photoUrl,
        teamId = teamId
    )

    /**
     * Amounts and counts are copied back as the stored strings without parsing, so the round trip
     * returns the same text. photoUrl may be null.
     */
    override fun toData(): InvoiceRecipientsInvoicesAggregate {
        return InvoiceRecipientsInvoicesAggregate(
            id = id,
            memberId = this.memberId,
            amountCollectedWithCurrency = this.amountCollectedWithCurrency,
            amountInvoicedWithCurrency = this.amountInvoicedWithCurrency,
            amountDueWithCurrency = this.amountDueWithCurrency,
            amountCollected = this.amountCollected,
            amountInvoiced = this.amountInvoiced,
            invoiceTo = this.invoiceTo,
            openInvoicesCount = this.openInvoicesCount,
            paidInvoicesCount = this.paidInvoicesCount,
            photoUrl = this.photoUrl
        )
    }
}
