/*
 * Declares a Retrofit service for health-check questionnaires. Two GETs take their whole address
 * at call time, two query one search endpoint by event, or by event and member, and a PUT sends a
 * prebuilt body to a questionnaire by id. Every call suspends and returns a NetworkResponse that
 * holds either a CJCollection or an ErrorResponseBody.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface HealthCheckClient {
    @GET
    suspend fun getHealthCheckQuestionnaireTemplate(@Url url: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET
    suspend fun getHealthCheckQuestionnaireTemplateQuestions(@Url url: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("/health_check_questionnaires/search")
    suspend fun getHealthCheckQuestionnairesForEvent(@Query("event_id") eventId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * This is the same search path as the event query, with member_id sent as a second query
     * parameter.
     */
    @GET("/health_check_questionnaires/search")
    suspend fun getHealthCheckQuestionnaireForMember(
        @Query("event_id") eventId: String,
        @Query("member_id") memberId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("/health_check_questionnaires/{id}")
    suspend fun putHealthCheckQuestionnaire(
        @Path("id") id: String,
        @Body requestBody: RequestBody,
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
