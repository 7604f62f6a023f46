/*
 * Holds an InvoicePayment as a flat CacheEntity of fifteen values. The secondary constructor
 * copies every model property in, and toData passes them back in the same order. Amounts, fees and
 * timestamps stay Strings throughout, so nothing is parsed or reformatted along the way.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.InvoicePayment

/**
 * The two Boolean flags are the only non-String fields; amount and its currency and fee variants
 * are kept exactly as the model supplied them.
 */
data class InvoicePaymentEntity(
        val id: String,
        val invoiceId: String,
        val initialPaymentProviderId: String,
        val initialPaymentProviderName: String,
        val status: String,
        val detail: String,
        val amount: String,
        val amountWithCurrency: String,
        val amountWithProcessingFee: String,
        val amountWithProcessingFeeWithCurrency: String,
        val processingFeeWithCurrency: String,
        val paymentType: String,
        val lastTransactedAt: String,
        val isRefundable: Boolean,
        val isRefundableOnline: Boolean
)  : CacheEntity<InvoicePayment>() {
    /**
     * Copies positionally, so this argument list must follow the primary constructor's parameter
     * order; a swap of two adjacent Strings would still compile.
     */
    constructor(invoicePayment: InvoicePayment) :
            this(
                    invoicePayment.id,
                    invoicePayment.invoiceId,
                    invoicePayment.initialPaymentProviderId,
                    invoicePayment.initialPaymentProviderName,
                    invoicePayment.status,
                    invoicePayment.detail,
                    invoicePayment.amount,
                    invoicePayment.amountWithCurrency,
                    invoicePayment.amountWithProcessingFee,
                    invoicePayment.amountWithProcessingFeeWithCurrency,
                    invoicePayment.processingFeeWithCurrency,
                    invoicePayment.paymentType,
                    invoicePayment.lastTransactedAt,
                    invoicePayment.isRefundable,
                    invoicePayment.isRefundableOnline
            )

    /**
     * Passes the fields in declaration order, matching the secondary constructor's list; a new
     * field has to be added in both places.
     */
    override fun toData(): InvoicePayment {
        return InvoicePayment(
                id,
                invoiceId,
                initialPaymentProviderId,
                initialPaymentProviderName,
                status,
                detail,
                amount,
                amountWithCurrency,
                amountWithProcessingFee,
                amountWithProcessingFeeWithCurrency,
                processingFeeWithCurrency,
                paymentType,
                lastTransactedAt,
                isRefundable,
                isRefundableOnline
        )
    }
}
