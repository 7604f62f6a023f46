/*
 * Holds one payment, its transactions and refund flags, all defaulting to null or false.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction

data class PaymentDetailData(
    val invoicePayment: InvoicePayment? = null,
    val invoicePaymentTransactions: MutableList<InvoicePaymentTransaction>? = null,
    val isRefundable: Boolean = false,
    val isRefundableOnline: Boolean = false
){
    /**
     * An empty transaction list counts as no data.
     */
    fun hasData() = (invoicePayment != null && !invoicePaymentTransactions.isNullOrEmpty())
}
