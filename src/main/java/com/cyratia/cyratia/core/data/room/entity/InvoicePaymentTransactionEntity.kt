/*
 * Maps an invoice payment transaction between the snapi model and a Room table row so it can be
 * cached locally. The secondary constructor copies every model field into the entity, and toData
 * copies the same fields back out, so a round trip returns the same values. All amounts, fees and
 * the timestamp are kept as strings exactly as received, and nothing here parses or formats them.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction

/**
 * The key is the transaction's own id rather than a generated one, so two writes with the same id
 * target the same row.
 */
@Entity(tableName = "invoice_payment_transaction", primaryKeys = ["id"])
data class InvoicePaymentTransactionEntity(
    val id: String,
    val invoiceId: String,
    val invoicePaymentId: String,
    val paymentProviderId: String,
    val paymentType: String,
    val status: String,
    val detail: String,
    val amount: String,
    val amountWithCurrency: String,
    val processingFee: String,
    val processingFeeWithCurrency: String,
    val amountWithProcessingFee: String,
    val amountWithProcessingFeeWithCurrency: String,
    val transactedAt: String,
) : CacheEntity<InvoicePaymentTransaction>() {

    constructor(transaction: InvoicePaymentTransaction) : this(
        id = transaction.id,
        invoiceId = transaction.invoiceId,
        invoicePaymentId = transaction.invoicePaymentId,
        paymentProviderId = transaction.paymentProviderId,
        paymentType = transaction.paymentType,
        status = transaction.status,
        detail = transaction.detail,
        amount = transaction.amount,
        amountWithCurrency = transaction.amountWithCurrency,
        processingFee = transaction.processingFee,
        processingFeeWithCurrency = transaction.processingFeeWithCurrency,
        amountWithProcessingFee = transaction.amountWithProcessingFee,
        amountWithProcessingFeeWithCurrency = transaction.amountWithProcessingFeeWithCurrency,
        transactedAt = transaction.transactedAt,
    )

    /**
     * Rebuilds the model from the stored columns; no field is dropped or derived.
     */
    override fun toData(): InvoicePaymentTransaction = InvoicePaymentTransaction(
            id = id,
            invoiceId = invoiceId,
            invoicePaymentId = invoicePaymentId,
            paymentProviderId = paymentProviderId,
            paymentType = paymentType,
            status = status,
            detail = detail,
            amount = amount,
            amountWithCurrency = amountWithCurrency,
            processingFee = processingFee,
            processingFeeWithCurrency = processingFeeWithCurrency,
            amountWithProcessingFee = amountWithProcessingFee,
            amountWithProcessingFeeWithCurrency = amountWithProcessingFeeWithCurrency,
            transactedAt = transactedAt,
        )
}
