/*
 * Wraps the outcome of loading Stripe stage-two form fields; callers branch on the sealed subtype
 * to get the response or the failure.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.core.models.Result

sealed class GetStripeFormFieldsResult : Result {
	data class Success(val stageTwoFieldsResponse : StripeStageTwoFieldsResponse) : GetStripeFormFieldsResult()
	/**
	 * Holds the thrown failure in place of a response.
	 */
	data class Error(val error: Throwable) : GetStripeFormFieldsResult()
}
