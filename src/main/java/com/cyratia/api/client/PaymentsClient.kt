/*
 * Declares Retrofit calls for a Stripe payments account and its form fields. Each call takes its
 * whole target through @Url instead of a fixed path, so an absolute URL from the caller replaces
 * the base URL.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface PaymentsClient {
    @GET
    suspend fun getStripePaymentsAccount(@Url url: String): NetworkResponse<StripePaymentAccountsResponse, ErrorResponseBody>

    /**
     * Returns the same response type as the GET, so the account state after the update comes back
     * in the same shape.
     */
    @PUT
    suspend fun putStripePaymentsAccount(@Url url: String, @Body body: RequestBody): NetworkResponse<StripePaymentAccountsResponse, ErrorResponseBody>

    @GET
    suspend fun getStripeFormFields(@Url url: String): NetworkResponse<StripeStageTwoFieldsResponse, ErrorResponseBody>
}
