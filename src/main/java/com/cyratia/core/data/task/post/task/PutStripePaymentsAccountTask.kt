/*
 * Sends a prepared request body to a caller-given URL through PaymentsClient and turns the
 * response into a GetStripePaymentsAccountResult. Unlike the other tasks here it extends
 * StripeTask, takes no item cache, and its success hook receives the response data untyped.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.PaymentsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.core.data.task.StripeTask
import com.cyratia.core.data.task.get.result.GetStripePaymentsAccountResult
import okhttp3.RequestBody

class PutStripePaymentsAccountTask(
        private val stripePaymentClient: PaymentsClient,
        private val url: String,
        private val body: RequestBody
) : StripeTask<GetStripePaymentsAccountResult>() {

    override fun success(data: Any): GetStripePaymentsAccountResult {
        // Only a StripePaymentAccountsResponse counts as success; data of any other type becomes
        // an Error with a fixed message.
        return when (data) {
            is StripePaymentAccountsResponse -> GetStripePaymentsAccountResult.Success(data)
            else -> GetStripePaymentsAccountResult.Error(Exception("Error submitting data"))
        }
    }

    override fun error(throwable: Throwable): GetStripePaymentsAccountResult {
        return GetStripePaymentsAccountResult.Error(throwable)
    }

    override suspend fun api(): NetworkResponse<out Any, ErrorResponseBody> =
            stripePaymentClient.putStripePaymentsAccount(url, body)


}
