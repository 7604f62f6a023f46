/*
 * Caches one invoice-recipient aggregate from the models layer as a Room row in
 * member_invoice_recipient_invoice_aggregate and converts it back. The secondary constructor
 * copies a model into the entity for writing, and toData rebuilds the model after a read. Both
 * must list the same fields for the data to round-trip without loss. Amounts and counts stay as
 * the text the model carries, and nothing here parses or sums them.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

@Stable
@Entity(
    tableName = "member_invoice_recipient_invoice_aggregate"
)
/**
 * id is the only primary key, so memberId can repeat across rows. photoUrl is the only nullable
 * column, and a null passes through both conversions unchanged.
 */
data class MemberInvoiceRecipientsInvoicesAggregateEntity(
    @PrimaryKey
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
    val photoUrl: String?
) : CacheEntity<InvoiceRecipientsInvoicesAggregate>() {

    /**
     * Named arguments make the order of photoUrl and paidInvoicesCount here irrelevant. A field
     * added to the model must be added here and in toData too.
     */
    constructor(invoiceRecipientInvoiceAggregate: InvoiceRecipientsInvoicesAggregate):
            this(
                id = invoiceRecipientInvoiceAggregate.id,
                memberId = invoiceRecipientInvoiceAggregate.memberId,
                amountCollectedWithCurrency = invoiceRecipientInvoiceAggregate.amountCollectedWithCurrency,
                amountInvoicedWithCurrency = invoiceRecipientInvoiceAggregate.amountInvoicedWithCurrency,
                amountDueWithCurrency = invoiceRecipientInvoiceAggregate.amountDueWithCurrency,
                amountCollected = invoiceRecipientInvoiceAggregate.amountCollected,
                amountInvoiced = invoiceRecipientInvoiceAggregate.amountInvoiced,
                invoiceTo = invoiceRecipientInvoiceAggregate.invoiceTo,
                openInvoicesCount = invoiceRecipientInvoiceAggregate.openInvoicesCount,
                photoUrl = invoiceRecipientInvoiceAggregate.photoUrl,
                paidInvoicesCount = invoiceRecipientInvoiceAggregate.paidInvoicesCount
            )

    override fun toData(): InvoiceRecipientsInvoicesAggregate =
        InvoiceRecipientsInvoicesAggregate(
            id = id,
            memberId = memberId,
            amountCollectedWithCurrency = amountCollectedWithCurrency,
            amountInvoicedWithCurrency = amountInvoicedWithCurrency,
            amountDueWithCurrency = amountDueWithCurrency,
            amountCollected = amountCollected,
            amountInvoiced = amountInvoiced,
            invoiceTo = invoiceTo,
            openInvoicesCount = openInvoicesCount,
            photoUrl = photoUrl,
            paidInvoicesCount = paidInvoicesCount
        )
}
