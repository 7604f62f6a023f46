package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.NpsSurveySubmitRequest
import com.cyratia.android.mojito.library.openapi.model.Platform
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Data access api endpoint interface for Survey data. */
interface SurveyService {
  /** Call the API POST survey submit endpoint, with no return. */
  @POST("nps-survey/submit")
  suspend fun submit(
      @Header("x-ts-platform") xTsPlatform: Platform,
      @Body npsSurveySubmitRequest: NpsSurveySubmitRequest,
  ): Response<Unit>
}
