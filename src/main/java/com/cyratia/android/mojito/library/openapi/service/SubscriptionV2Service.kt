package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.EntitlementsResponse
import com.cyratia.android.mojito.library.openapi.model.Platform
import com.cyratia.android.mojito.library.openapi.model.SubscriptionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/** Data access api endpoint interface for Subscription data. */
interface SubscriptionV2Service {
  /** Call the API GET subscriptions endpoint. */
  @GET("v2/subscriptions")
  suspend fun getSubscriptions(
      @Header("x-ts-platform") xTsPlatform: Platform
  ): Response<SubscriptionsResponse>

  /** Call the API GET entitlements endpoint. */
  @GET("v2/entitlements") suspend fun getEntitlements(): Response<EntitlementsResponse>
}
