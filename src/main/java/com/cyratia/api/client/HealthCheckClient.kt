/*
 * Reads questionnaire templates and their questions from URLs the caller supplies, and searches
 * and updates health check questionnaires by event and member; every call suspends and returns
 * NetworkResponse.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface HealthCheckClient {
    // region Health Check Questionnaire Template
    @GET
    suspend fun getHealthCheckQuestionnaireTemplate(@Url url: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET
    suspend fun getHealthCheckQuestionnaireTemplateQuestions(@Url url: String): NetworkResponse<CJCollection, ErrorResponseBody>
    // endregion

    // region Health Check Questionnaire
    @GET("/health_check_questionnaires/search")
    suspend fun getHealthCheckQuestionnaireForMember(
        @Query("event_id") eventId: String,
        @Query("member_id") memberId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Paths with a leading slash resolve against the host root and ignore any path in the base
     * URL; this search filters by event only, unlike the member-scoped one above.
     */
    @GET("/health_check_questionnaires/search")
    suspend fun getHealthCheckQuestionnairesForEvent(
        @Query("event_id") eventId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("/health_check_questionnaires/{id}")
    suspend fun putHealthCheckQuestionnaire(
        @Path("id") id: String,
        @Body body: RequestBody,
    ): NetworkResponse<CJCollection, ErrorResponseBody>
    // endregion
}
