package com.cyratia.android.mojito.library.openapi.service

import retrofit2.Response
import retrofit2.http.GET

/** Data access api endpoint interface for basic system data. */
internal interface SystemService {
  /** Call the API health check GET endpoint. */
  @GET("healthcheck") suspend fun healthcheck(): Response<Unit>
}
