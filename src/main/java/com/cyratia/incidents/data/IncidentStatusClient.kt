/*
 * Declares the status request, a GET whose leading slash resolves against the host root rather
 * than the base URL's path.
 */
package com.cyratia.incidents.data

import com.cyratia.incidents.model.IncidentStatusResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface IncidentStatusClient {
  @GET("/") @Headers("Accept: application/json") suspend fun getStatus(): IncidentStatusResponse
}
