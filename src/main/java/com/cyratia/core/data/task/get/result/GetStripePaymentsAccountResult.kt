/*
 * Wraps the outcome of loading Stripe payment accounts as a sealed type, so a when over Success
 * and Error needs no else branch.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.core.models.Result

sealed class GetStripePaymentsAccountResult : Result {
	data class Success(val paymentsAccount: StripePaymentAccountsResponse) : GetStripePaymentsAccountResult()
	data class Error(val error: Throwable) : GetStripePaymentsAccountResult()
}
