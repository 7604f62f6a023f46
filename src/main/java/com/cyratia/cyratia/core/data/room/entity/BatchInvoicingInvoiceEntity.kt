/*
 * Stores an Invoice as a Room row by copying each field one-to-one in the secondary constructor,
 * and copies them back in toData, so a cached invoice round-trips unchanged. Freshness comes from
 * the CacheEntity base. It stamps updatedAt at construction, and because ttl is not overridden
 * here, a row counts as stale after twelve hours.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Invoice

/**
 * Room names the table after the class because no tableName is given, and id is the primary key,
 * so two invoices with the same id cannot coexist in the table.
 */
@Entity
data class BatchInvoicingInvoiceEntity(
    @PrimaryKey val id: String,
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
): CacheEntity<Invoice>() {

    /**
     * Builds a row from a fetched invoice. updatedAt is not passed, so it takes the current time
     * and marks the row fresh at the moment of caching.
     */
    constructor(invoice: Invoice): this(
        id = invoice.id,
        userId = invoice.userId,
        invoiceFrom = invoice.invoiceFrom,
        invoiceTo = invoice.invoiceTo,
        dueAt = invoice.dueAt,
        balanceWithCurrency = invoice.balanceWithCurrency,
        title = invoice.title,
        paymentUrl = invoice.paymentUrl,
        batchInvoiceId = invoice.batchInvoiceId,
        status = invoice.status,
        amountCollecteWithCurrency = invoice.amountCollecteWithCurrency,
        subTotalWithCurrency = invoice.subTotalWithCurrency,
        amountCollected = invoice.amountCollected,
        subTotal = invoice.subTotal,
        isCancelable = invoice.isCancelable,
        processingFeesSubTotalWithCurrency = invoice.processingFeesSubTotalWithCurrency,
        balance = invoice.balance,
        sentAt = invoice.sentAt
    )

    /**
     * Rebuilds the Invoice field by field, leaving out updatedAt, so cache freshness is not
     * carried into the returned model.
     */
    override fun toData(): Invoice {
        return Invoice(
            id = id,
            userId = userId,
            invoiceFrom = invoiceFrom,
            invoiceTo = invoiceTo,
            dueAt = dueAt,
            balanceWithCurrency = balanceWithCurrency,
            title = title,
            paymentUrl = paymentUrl,
            batchInvoiceId = batchInvoiceId,
            status = status,
            amountCollecteWithCurrency = amountCollecteWithCurrency,
            subTotalWithCurrency = subTotalWithCurrency,
            amountCollected = amountCollected,
            subTotal = subTotal,
            isCancelable = isCancelable,
            processingFeesSubTotalWithCurrency = processingFeesSubTotalWithCurrency,
            balance = balance,
            sentAt = sentAt
        )
    }
}
