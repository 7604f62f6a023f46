/*
 * Declares the user-scoped HTTP endpoints for Retrofit, each building one request from the given
 * ids or bodies against the configured base URL. All methods but one are suspend functions
 * returning NetworkResponse with ErrorResponseBody as the error type. The exception is
 * getNextPayableInvoice, which returns an RxJava Single of Retrofit's Result. It runs only when
 * subscribed and needs the RxJava2 call adapter registered on the Retrofit instance. Several
 * methods share a path and differ only in the filter they send.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

import io.reactivex.Single

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A Retrofit interface for performing user actions in CyraTia.
 */
interface UsersClient {

    /**
     * memberIds is sent as a single id parameter, so multiple ids must be combined by the caller
     * first.
     */
    @GET("members/search")
    suspend fun getMembers(@Query("id") memberIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams/active")
    suspend fun getActiveTeams(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * is_active=true is fixed and division_id is appended after it, so only the division filter
     * varies per call.
     */
    @GET("teams/search?is_active=true")
    suspend fun getDivisionalTeams(@Query("division_id") divisionId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("divisions/active")
    suspend fun getActiveDivisions(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("divisions/children")
    suspend fun getChildDivisions(@Query("id") divisionId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams_preferences/search")
    suspend fun getActiveTeamsPreferences(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("teams/toggle_team_visibility_on_dashboard")
    suspend fun toggleTeamVisibility(
        @Query("team_ids") teamIds: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoices_aggregates/search")
    suspend fun getInvoicesAggregates(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * page_size=1, ascending due-date order and status=open together request at most the
     * earliest-due open invoice. Result holds either the response or the failure, so network
     * errors arrive as a value instead of an onError signal.
     */
    @GET("invoices/search?page_size=1&sort_due_at=asc&status=open")
    fun getNextPayableInvoice(@Query("user_id") userId: String): Single<Result<CJCollection>>

    /**
     * Uses the same filters and order as getNextPayableInvoice but without page_size, so the page
     * length is left to the server's default.
     */
    @GET("invoices/search?sort_due_at=asc&status=open")
    suspend fun getPayableInvoice(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("message_data/search")
    suspend fun getMessageData(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * getUserContacts and getTeamContacts share contacts/search. Both send user_id and differ only
     * in sending member_id versus team_id.
     */
    @GET("contacts/search")
    suspend fun getUserContacts(
        @Query("user_id") userId: String,
        @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contacts/search")
    suspend fun getTeamContacts(
        @Query("user_id") userId: String,
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("user_delete_requests/{id}")
    suspend fun getAccountDeletionRequestStatus(@Path("id") id: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("user_delete_requests")
    suspend fun createAccountDeletionRequest(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Takes the same id used by getAccountDeletionRequestStatus. The success type is Unit, so a
     * cancel gives no CJCollection to read.
     */
    @DELETE("user_delete_requests/{id}")
    suspend fun cancelAccountDeletionRequest(@Path("id") id: String): NetworkResponse<Unit, ErrorResponseBody>

    @GET("stripe_identities/search")
    suspend fun getStripeIdentityVerificationStatus(
        @Query("user_id") userId: String,
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members/personas")
    suspend fun getPersonas(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members/commissioners")
    suspend fun getCommissioners(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("stripe_identities")
    suspend fun createStripeIdentityVerificationSession(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The id is placed in the path and the caller-built body is sent unchanged. userTslMetadata
     * reads the same resource filtered by user_id.
     */
    @PUT("tsl_metadata/{id}")
    suspend fun updateTslMetadata(@Path("id") id: String, @Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tsl_metadata/search")
    suspend fun userTslMetadata(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>
}
