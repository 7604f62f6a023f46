/*
 * Declares the payment detail screen's contract: a header, details and summary from nullable
 * strings, a transaction list, and a refund action given the collected total. It also includes an
 * internet error with a flag for closing the screen.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView
import java.math.BigDecimal

interface InvoicingPaymentDetailView : IView, IBaseContainerView {
    fun setHeader(status: String?, initialPaymentProviderName: String?, paymentId: String?)
    fun setDetails(detail: String?)
    fun setSummary(netCollected: String?, fees: String?, amount: String?)
    fun setTransactions(items: List<InvoicePaymentTransaction>)
    fun hideDetail()
    fun showInternetError(closeScreen: Boolean)
    fun onRefundCompleted()
    fun showRefundAction(totalCollected: BigDecimal, refundable: Boolean)
}
