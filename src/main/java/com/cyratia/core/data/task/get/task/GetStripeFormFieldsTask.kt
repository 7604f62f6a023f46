/*
 * Requests the Stripe form fields at a given URL through PaymentsClient and turns the outcome into
 * a Success or Error result. api supplies the network response, success receives its payload, and
 * error receives a throwable.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.PaymentsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.core.data.task.StripeTask
import com.cyratia.core.data.task.get.result.GetStripeFormFieldsResult

class GetStripeFormFieldsTask(
        private val stripePaymentClient: PaymentsClient,
        private val url: String
) : StripeTask<GetStripeFormFieldsResult>() {

    override suspend fun api(): NetworkResponse<out Any, ErrorResponseBody> {
        return stripePaymentClient.getStripeFormFields(url)
    }

    override fun success(data: Any): GetStripeFormFieldsResult {
        // The payload is typed as Any, so it is checked here. Only a StripeStageTwoFieldsResponse
        // counts as success, and any other type becomes an Error with a generic exception instead
        // of being cast.
        return when (data) {
            is StripeStageTwoFieldsResponse -> {
                GetStripeFormFieldsResult.Success(data)
            }
            else -> {
                GetStripeFormFieldsResult.Error(Exception("Error fetching data"))
            }
        }
    }

    override fun error(throwable: Throwable): GetStripeFormFieldsResult {
        return GetStripeFormFieldsResult.Error(throwable)
    }
}
