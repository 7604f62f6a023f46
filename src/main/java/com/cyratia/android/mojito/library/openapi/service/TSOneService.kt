package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.GetTSOneTeamsResponse
import retrofit2.Response
import retrofit2.http.GET

/** Data access api endpoint interface for TSOne data. */
interface TSOneService {
  /** Call the API GET one teams endpoint. */
  @GET("v2/one/teams") suspend fun getTSOneTeams(): Response<GetTSOneTeamsResponse>
}
