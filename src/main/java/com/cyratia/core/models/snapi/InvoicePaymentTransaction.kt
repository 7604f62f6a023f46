/*
 * Holds one invoice payment transaction read from a SnAPI Item, keeping each amount as a string in
 * both raw and currency-formatted form. fromItem maps snake_case item keys to constructor fields
 * in order. The transaction timestamp stays private as text and is exposed only as a parsed
 * DateTime.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

/**
 * Data model for an Invoice Payment Transaction returned from the SnAPI
 */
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
    val ProcessingFeeWithCurrency: String,
    val amountWithProcessingFee: String,
    val amountWithProcessingFeeWithCurrency: String,
    private val transactedAt: String
) {
    companion object {
        const val REFUND_OFFLINE_CASH = "refund_offline_cash"
        const val REFUND_OFFLINE_CHECK = "refund_offline_check"

        /**
         * Arguments are positional, so their order must match the constructor. Only the six amount
         * keys pass a fallback: raw amounts default to "0.0" and formatted ones to "$0.00".
         */
        fun fromItem(item: Item): InvoicePaymentTransaction {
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

    /**
     * Parses transactedAt again on every access. The !! throws a NullPointerException when
     * toDateTime returns null, so a bad timestamp fails here on read rather than when the object
     * is built.
     */
    val transactedAtDateAsLocalDate: DateTime
        get() = transactedAt.toDateTime()!!

}
