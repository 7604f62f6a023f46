/*
 * Requests a Stripe payments account from the given URL through PaymentsClient and maps the
 * outcome to GetStripePaymentsAccountResult. api supplies the network response, success checks the
 * payload it is given, and error wraps a throwable.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.PaymentsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.core.data.task.StripeTask
import com.cyratia.core.data.task.get.result.GetStripePaymentsAccountResult

class GetStripePaymentsAccountTask(
        private val stripePaymentClient: PaymentsClient,
        private val url: String
) : StripeTask<GetStripePaymentsAccountResult>() {

    override suspend fun api(): NetworkResponse<out Any, ErrorResponseBody> {
        return stripePaymentClient.getStripePaymentsAccount(url)
    }

    override fun success(data: Any): GetStripePaymentsAccountResult {
        // Because api returns an untyped payload, only a StripePaymentAccountsResponse yields
        // Success. An unexpected payload type is reported as an Error rather than thrown.
        return when (data) {
            is StripePaymentAccountsResponse -> {
                GetStripePaymentsAccountResult.Success(data)
            }
            else -> {
                GetStripePaymentsAccountResult.Error(Exception("Error fetching data"))
            }
        }
    }

    override fun error(throwable: Throwable): GetStripePaymentsAccountResult {
        // The throwable is kept as it is, so callers can inspect the original cause.
        return GetStripePaymentsAccountResult.Error(throwable)
    }
}
