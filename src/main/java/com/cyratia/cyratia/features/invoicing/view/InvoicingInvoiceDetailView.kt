/*
 * Declares the invoice detail screen's contract: header binding in collapsed and expanded forms, a
 * status label, nullable money lines (fee, subtotal, total, payments, balance), toggles for the
 * action button, cancel menu option and transaction log, and a save-completed callback.
 */
package com.cyratia.cyratia.features.invoicing.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView

interface InvoicingInvoiceDetailView : IView, IBaseContainerView {
    fun bindToCollapsedHeader(name: String)
    fun bindToExpandedHeader(@ColorRes progressColor: Int, status: String, description: String, paidProgress: Int, openLabel: String, openValue: String, paidLabel: String, paidValue: String)
    /**
     * textColor defaults to 0, so callers may pass only the text and the background drawable.
     */
    fun setStatusLabel(text: String?, @DrawableRes backgroundRes: Int, @ColorRes textColor: Int = 0)
    fun hideStatusLabel()
    fun showStatusLabel()
    fun setProcessingFee(fee: String?)
    fun setSubtotal(subtotal: String?)
    fun setTotal(total: String?)
    fun setPayments(payments: String?)
    fun setBalance(balance: String?)
    fun showInternetError(closeDetail: Boolean)
    fun showFab()
    fun hideFab()
    fun showCancelMenuOption()
    fun hideCancelMenuOption()
    fun showTransactionLog()
    fun hideTransactionLog()
    fun configureTransactionLog(items: List<InvoicePayment>)
    fun onSaveCompleted()
}
