/*
 * Converts between an Invoice model and a flat cache record holding the same eighteen values. The
 * secondary constructor copies each Invoice property into the entity, and toData builds an Invoice
 * back from the stored fields, both by position.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Invoice

/**
 * Amounts, balances and dates stay as the strings received; nothing here parses, formats or checks
 * them.
 */
data class InvoicingInvoiceEntity(
    val id: String,
    val userId: String,
    val invoiceFrom: String,
    val invoiceTo: String,
    val dueAt: String,
    val balanceWithCurrency: String,
    val title: String,
    val paymentUrl: String,
    val batchInvoiceId: String,
    val status: String,
    val amountCollecteWithCurrency: String,
    val subTotalWithCurrency: String,
    val amountCollected: String,
    val subTotal: String,
    val isCancelable: Boolean,
    val processingFeesSubTotalWithCurrency: String,
    val balance: String,
    val sentAt: String
) : CacheEntity<Invoice>() {

    /**
     * Arguments map by position, so a new or reordered Invoice property must change this list, the
     * primary constructor and toData together, or values land in the wrong fields.
     */
    constructor(invoice: Invoice) : this(
        invoice.id,
        invoice.userId,
        invoice.invoiceFrom,
        invoice.invoiceTo,
        invoice.dueAt,
        invoice.balanceWithCurrency,
        invoice.title,
        invoice.paymentUrl,
        invoice.batchInvoiceId,
        invoice.status,
        invoice.amountCollecteWithCurrency,
        invoice.subTotalWithCurrency,
        invoice.amountCollected,
        invoice.subTotal,
        invoice.isCancelable,
        invoice.processingFeesSubTotalWithCurrency,
        invoice.balance,
        invoice.sentAt
    )

    /**
     * Reads only this entity's own fields, so each call builds a new Invoice with the same values.
     */
    override fun toData(): Invoice {
        return Invoice(
            id,
            userId,
            invoiceFrom,
            invoiceTo,
            dueAt,
            balanceWithCurrency,
            title,
            paymentUrl,
            batchInvoiceId,
            status,
            amountCollecteWithCurrency,
            subTotalWithCurrency,
            amountCollected,
            subTotal,
            isCancelable,
            processingFeesSubTotalWithCurrency,
            balance,
            sentAt
        )
    }
}
