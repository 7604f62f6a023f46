/*
 * Lists and creates Android subscriptions through two suspend Retrofit calls; the create call
 * sends a RequestBody that the caller builds, so the caller also sets its content type and format.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AndroidSubscriptionsClient {

    @GET("android_subscriptions/search")
    suspend fun getAndroidSubscriptions(): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("android_subscriptions")
    suspend fun createAndroidSubscription(
        @Body requestBody: RequestBody,
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
