/*
 * Lets the presenter show the bank details it fetched, or report a failed fetch.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.core.mvp.IToolbarView
import com.cyratia.core.mvp.IView

interface InvoicingStripeFinancialReviewView : IView, IToolbarView {

    fun setupFinancialReviewView(bankAccountNumber: String, routingNumber: String)
    fun showErrorGettingBankInfo()
}
