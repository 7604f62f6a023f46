/*
 * Models one payment transaction against an invoice, holding every value as a string read from an
 * Item. fromItem maps snake_case keys onto the constructor, and a helper parses the transaction
 * time.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

data class InvoicePaymentTransaction(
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
    val transactedAt: String
) {
    /**
     * Parses transactedAt with the shared toDateTime extension; the result is nullable, so callers
     * must handle null.
     */
    fun getTransactedAtDateAsLocalDate(): DateTime? = transactedAt.toDateTime()

    companion object {
        const val REFUND_OFFLINE_CASH = "refund_offline_cash"
        const val REFUND_OFFLINE_CHECK = "refund_offline_check"

        fun fromItem(item: Item): InvoicePaymentTransaction {
            // Arguments are positional, so their order must match the constructor's field order.
            // The six money fields fall back to "0.0" or "$0.00" when their keys are absent.
            return InvoicePaymentTransaction(
                item.get("id"),
                item.get("invoice_id"),
                item.get("invoice_payment_id"),
                item.get("payment_provider_id"),
                item.get("payment_type"),
                item.get("status"),
                item.get("detail"),
                item.get("amount", "0.0"),
                item.get("amount_with_currency", "$0.00"),
                item.get("processing_fee", "0.0"),
                item.get("processing_fee_with_currency", "$0.00"),
                item.get("amount_with_processing_fee", "0.0"),
                item.get("amount_with_processing_fee_with_currency", "$0.00"),
                item.get("transacted_at")
            )
        }
    }
}
