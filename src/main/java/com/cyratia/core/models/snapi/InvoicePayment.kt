/*
 * Builds an immutable payment record from a generic Item keyed by snake_case field names through
 * the companion factory fromItem. Amount fields are read with zero-valued defaults, refund flags
 * become Booleans, and the raw last-transacted text stays private, exposed only as a parsed
 * DateTime.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

data class InvoicePayment (
        val id: String,
        val invoiceId: String,
        val initialPaymentProviderId: String,
        val initialPaymentProviderName: String,
        val status: String,
        val detail : String,
        val amount: String,
        val amountWithCurrency: String,
        val amountWithProcessingFee: String,
        val amountWithProcessingFeeWithCurrency: String,
        val processingFeeWithCurrency : String,
        val paymentType: String,
        private val lastTransactedAt: String,
        val isRefundable: Boolean,
        val isRefundableOnline : Boolean) {

        companion object {
                fun fromItem(item: Item): InvoicePayment {

                        // Read without defaults so null or empty maps to false below; toBoolean is
                        // true only for "true" in any case, so "yes" gives false.
                        val isRefundable = item.get("is_refundable")
                        val isRefundableOnline = item.get("is_refundable_online")

                        // Arguments are positional and must follow constructor order; swapping two
                        // String keys still compiles.
                        return InvoicePayment(
                                item.get("id"),
                                item.get("invoice_id"),
                                item.get("initial_payment_provider_id"),
                                item.get("initial_payment_provider_name"),
                                item.get("status"),
                                item.get("detail"),
                                item.get("amount", "0.0"),
                                item.get("amount_with_currency", "$0.00"),
                                item.get("amount_with_processing_fee", "0.0"),
                                item.get("amount_with_processing_fee_with_currency", "$0.00"),
                                item.get("processing_fee_with_currency"),
                                item.get("payment_type"),
                                item.get("last_transacted_at"),
                                if (isRefundable == null || isRefundable.isEmpty()) false else isRefundable.toBoolean(),
                                if (isRefundableOnline == null || isRefundableOnline.isEmpty()) false else isRefundableOnline.toBoolean()
                        )
                }
        }

        val lastTransactedAtDateAsLocalDate: DateTime
                get() {
                        // Parsed again on each access; the !! throws NullPointerException when
                        // toDateTime returns null.
                        return lastTransactedAt.toDateTime()!!
                }
}
