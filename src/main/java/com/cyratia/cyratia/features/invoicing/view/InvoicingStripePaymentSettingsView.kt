/*
 * Lists the calls a presenter makes on the payment settings screen: building the second-stage
 * form, reporting fetch, submit, bank and personal-info errors, and moving on to the financial
 * review.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.core.mvp.IToolbarView
import com.cyratia.core.mvp.IView

interface InvoicingStripePaymentSettingsView : IView, IToolbarView {
    fun setupStageTwoStripeForm(stripeStageTwoResponse: StripeStageTwoFieldsResponse)
    fun showErrorGettingFormFields()
    /**
     * The message may be null when there is no text to show.
     */
    fun showErrorSubmittingFormFields(errorMessage: String?)
    fun showBankInfoError()
    fun showPiiError()
    fun navigateToFinancialReview()
}
