/*
 * A three-case screen state: one shared Loading object, a loaded Stripe payment accounts response,
 * or the Throwable that caused the failure.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse

sealed class StripeFinancialReviewState {
    object Loading : StripeFinancialReviewState()
    data class Success(val stripePaymentsAccount: StripePaymentAccountsResponse) : StripeFinancialReviewState()
    data class Error(val throwable: Throwable) : StripeFinancialReviewState()
}
