/*
 * Stores a BatchInvoice as a single flat Room row and turns it back into the model. The secondary
 * constructor copies each model field into a column when writing to the cache. toData, the
 * override required by CacheEntity, copies the same 31 values back when reading. No value is
 * converted in either direction: amounts, counts, flags, ids and timestamps keep the types and
 * text they had in the model.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.BatchInvoice

/**
 * With no table name given, Room names the table after the class. Because id is the primary key,
 * no two cached batch invoices can share an id. Every column is a plain String, Int or Boolean, so
 * Room needs no type converters. Amounts and dates stay strings, so their formatting survives
 * unchanged but they cannot be compared numerically in SQL.
 */
@Entity
data class TeamBatchInvoiceEntity(
    @PrimaryKey
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    val status: String,
    val dueAt: String,
    val isRecipientPayingTransactionFees: Boolean,
    val invoicesCount: Int,
    val invoicesNotCanceledCount: Int,
    val invoicesPaidCount: Int,
    val invoicesUnpaidCount: Int,
    val failedInvoicesCount: Int,
    val invoicesPastDueCount: Int,
    val amountPaid: String,
    val amountPaidWithCurrency: String,
    val amountDue: String,
    val amountDueWithCurrency: String,
    val amountInvoiced: String,
    val amountInvoicedWithCurrency: String,
    val paymentsAdjustedAmount: String,
    val paymentsAdjustedAmountWithCurrency: String,
    val amountCollected: String,
    val amountCollectedWithCurrency: String,
    val isCancelable: Boolean,
    val isDeletable: Boolean,
    val processingFeePaidBy: String,
    val lineItemsAmount: String,
    val lineItemsAmountWithCurrency: String,
    val divisionId: String,
    val teamId: String,
    val createdAt: String
): CacheEntity<BatchInvoice>() {
    /**
     * Maps the model into a row one field at a time, using named arguments so argument order does
     * not matter. If BatchInvoice gains a field, it must be added to the column list, here and in
     * toData, or it will be lost on a round trip through the cache.
     */
    constructor(batchInvoice: BatchInvoice): this(
        id = batchInvoice.id,
        type = batchInvoice.type,
        title = batchInvoice.title,
        description = batchInvoice.description,
        status = batchInvoice.status,
        dueAt = batchInvoice.dueAt,
        isRecipientPayingTransactionFees = batchInvoice.isRecipientPayingTransactionFees,
        invoicesCount = batchInvoice.invoicesCount,
        invoicesNotCanceledCount = batchInvoice.invoicesNotCanceledCount,
        invoicesPaidCount = batchInvoice.invoicesPaidCount,
        invoicesUnpaidCount = batchInvoice.invoicesUnpaidCount,
        failedInvoicesCount = batchInvoice.failedInvoicesCount,
        invoicesPastDueCount = batchInvoice.invoicesPastDueCount,
        amountPaid = batchInvoice.amountPaid,
        amountPaidWithCurrency = batchInvoice.amountPaidWithCurrency,
        amountDue = batchInvoice.amountDue,
        amountDueWithCurrency = batchInvoice.amountDueWithCurrency,
        amountInvoiced = batchInvoice.amountInvoiced,
        amountInvoicedWithCurrency = batchInvoice.amountInvoicedWithCurrency,
        paymentsAdjustedAmount = batchInvoice.paymentsAdjustedAmount,
        paymentsAdjustedAmountWithCurrency = batchInvoice.paymentsAdjustedAmountWithCurrency,
        amountCollected = batchInvoice.amountCollected,
        amountCollectedWithCurrency = batchInvoice.amountCollectedWithCurrency,
        isCancelable = batchInvoice.isCancelable,
        isDeletable = batchInvoice.isDeletable,
        processingFeePaidBy = batchInvoice.processingFeePaidBy,
        lineItemsAmount = batchInvoice.lineItemsAmount,
        lineItemsAmountWithCurrency = batchInvoice.lineItemsAmountWithCurrency,
        divisionId = batchInvoice.divisionId,
        teamId = batchInvoice.teamId,
        createdAt = batchInvoice.createdAt
    )
    /**
     * Reverses the secondary constructor by passing each column straight back under the same name.
     * For example, an entity built from a model with invoicesPaidCount 3 returns a model with
     * invoicesPaidCount 3.
     */
    override fun toData(): BatchInvoice {
        // Each call builds a new BatchInvoice, so changing the returned object does not change
        // this entity or its stored row.
        return BatchInvoice(
            id = id,
            type = type,
            title = title,
            description = description,
            status = status,
            dueAt = dueAt,
            isRecipientPayingTransactionFees = isRecipientPayingTransactionFees,
            invoicesCount = invoicesCount,
            invoicesNotCanceledCount = invoicesNotCanceledCount,
            invoicesPaidCount = invoicesPaidCount,
            invoicesUnpaidCount = invoicesUnpaidCount,
            failedInvoicesCount = failedInvoicesCount,
            invoicesPastDueCount = invoicesPastDueCount,
            amountPaid = amountPaid,
            amountPaidWithCurrency = amountPaidWithCurrency,
            amountDue = amountDue,
            amountDueWithCurrency = amountDueWithCurrency,
            amountInvoiced = amountInvoiced,
            amountInvoicedWithCurrency = amountInvoicedWithCurrency,
            paymentsAdjustedAmount = paymentsAdjustedAmount,
            paymentsAdjustedAmountWithCurrency = paymentsAdjustedAmountWithCurrency,
            amountCollected = amountCollected,
            amountCollectedWithCurrency = amountCollectedWithCurrency,
            isCancelable = isCancelable,
            isDeletable = isDeletable,
            processingFeePaidBy = processingFeePaidBy,
            lineItemsAmount = lineItemsAmount,
            lineItemsAmountWithCurrency = lineItemsAmountWithCurrency,
            divisionId = divisionId,
            teamId = teamId,
            createdAt = createdAt
        )
    }
}
