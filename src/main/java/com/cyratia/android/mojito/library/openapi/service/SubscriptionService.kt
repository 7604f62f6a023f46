/*
 * Declares suspend Retrofit endpoints for processing a purchase, fetching replacement info for a
 * desired product and reading a team's subscriptions. The subscription read sends the Platform in
 * the x-ts-platform header and declares a nullable body type, so even a successful Response may
 * carry a null body.
 */
package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.GetSubscriptionReplacementInfoResponse
import com.cyratia.android.mojito.library.openapi.model.GetSubscriptionsResponse
import com.cyratia.android.mojito.library.openapi.model.Platform
import com.cyratia.android.mojito.library.openapi.model.ProcessPurchaseResponse
import com.cyratia.android.mojito.library.openapi.model.PurchaseNotice
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Data access api endpoint interface for Subscription data. */
interface SubscriptionService {
  /**
   * The PurchaseNotice is sent as the body, and the call names no team, unlike the subscription
   * read below.
   */
  @POST("v1/purchase/process")
  suspend fun purchaseProcess(
      @Body purchaseNotice: PurchaseNotice,
  ): Response<ProcessPurchaseResponse>

  /** Fetches subscription replacement information for the desired product. */
  @GET("v1/purchase/replace")
  suspend fun getSubscriptionReplacementInfo(
      @Query("desiredProductId") desiredProductId: String,
  ): Response<GetSubscriptionReplacementInfoResponse>

  /** Call the API GET subscription endpoint. */
  @GET("v1/subscriptions")
  suspend fun getSubscription(
      @Header("x-ts-platform") xTsPlatform: Platform,
      @Query("teamId") teamId: Int,
  ): Response<GetSubscriptionsResponse?>
}
