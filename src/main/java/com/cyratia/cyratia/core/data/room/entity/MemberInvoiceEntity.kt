/*
 * Stores an invoice as a cache row tied to a member and converts it back. The secondary
 * constructor copies each invoice field by the same name and adds the caller's memberId. toData
 * copies the fields back and leaves memberId out.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Invoice

/**
 * All amounts, dates and status are kept as the same String values the invoice carries; no parsing
 * or formatting happens here.
 */
data class MemberInvoiceEntity(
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
    val sentAt: String,
    val memberId: String,
) : CacheEntity<Invoice>() {
    /**
     * A field added to Invoice must also be added here, to the primary constructor and to toData,
     * or it is lost on the round trip through the cache.
     */
    constructor(invoice: Invoice, memberId: String) : this(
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
        sentAt = invoice.sentAt,
        memberId = memberId
    )

    /**
     * Rebuilding an entity from the returned Invoice needs the memberId again, since it is not
     * passed to Invoice.
     */
    override fun toData(): Invoice = Invoice(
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
        sentAt = sentAt,
    )
}
