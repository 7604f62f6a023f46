/*
 * Stores one invoice recipient's invoice aggregate in a cache form that also records the team it
 * belongs to. The secondary constructor copies each model field and adds teamId. toData builds the
 * model again from the same fields but leaves teamId out. A round trip therefore gives back a
 * model with the same values, while teamId exists only on the entity.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

data class TeamInvoiceRecipientsInvoicesAggregateEntity(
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
) : CacheEntity<InvoiceRecipientsInvoicesAggregate>() {
    /**
     * teamId is a separate argument because no team id is read from the aggregate, so the caller
     * must supply the team this record is cached under.
     */
    constructor(
        invoiceRecipientInvoiceAggregate: InvoiceRecipientsInvoicesAggregate,
        teamId: String
    ) : this(
        invoiceRecipientInvoiceAggregate.id,
        invoiceRecipientInvoiceAggregate.memberId,
        invoiceRecipientInvoiceAggregate.amountCollectedWithCurrency,
        invoiceRecipientInvoiceAggregate.amountInvoicedWithCurrency,
        invoiceRecipientInvoiceAggregate.amountDueWithCurrency,
        invoiceRecipientInvoiceAggregate.amountCollected,
        invoiceRecipientInvoiceAggregate.amountInvoiced,
        invoiceRecipientInvoiceAggregate.invoiceTo,
        invoiceRecipientInvoiceAggregate.openInvoicesCount,
        invoiceRecipientInvoiceAggregate.paidInvoicesCount,
        invoiceRecipientInvoiceAggregate.photoUrl,
        teamId
    )

    override fun toData(): InvoiceRecipientsInvoicesAggregate {
        // Named arguments tie each value to its parameter even if the model's constructor order
        // changes. photoUrl may be null and is passed through as it is, and teamId is left out.
        return InvoiceRecipientsInvoicesAggregate(
            id = id,
            memberId = memberId,
            amountCollectedWithCurrency = amountCollectedWithCurrency,
            amountInvoicedWithCurrency = amountInvoicedWithCurrency,
            amountDueWithCurrency = amountDueWithCurrency,
            amountCollected = amountCollected,
            amountInvoiced = amountInvoiced,
            invoiceTo = invoiceTo,
            openInvoicesCount = openInvoicesCount,
            paidInvoicesCount = paidInvoicesCount,
            photoUrl = photoUrl,
        )
    }
}
