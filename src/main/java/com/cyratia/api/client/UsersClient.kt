/*
 * Declares Retrofit endpoints keyed mainly on a user or member: personas, contacts, active teams
 * and divisions, invoices, message data and metadata records. As in TeamsClient, most methods are
 * suspend functions returning NetworkResponse with CJCollection or ErrorResponseBody, and one
 * returns an RxJava Single of Result. Several annotations carry fixed query parameters, and
 * Retrofit appends each method's own parameters after them.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersClient {

    @GET("members/personas")
    suspend fun getPersonas(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * One of three methods on contacts/search. This one filters by member_id alone,
     * getUserContacts by user_id and member_id, and getTeamContacts by user_id and team_id.
     */
    @GET("contacts/search")
    suspend fun getMemberContacts(@Query("member_id") memberIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members/search")
    suspend fun getMembers(@Query("id") memberIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * is_active=true is fixed, so only active teams of the division are requested.
     */
    @GET("teams/search?is_active=true")
    suspend fun getDivisionalTeams(@Query("division_id") divisionId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Same endpoint as TeamsClient.getActiveTeams, in suspend form.
     */
    @GET("teams/active")
    suspend fun getActiveTeams(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams_preferences/search")
    suspend fun getActiveTeamsPreferences(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("divisions/active")
    suspend fun getActiveDivisions(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("divisions/children")
    suspend fun getChildDivisions(@Query("id") divisionId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("message_data/search")
    suspend fun getMessageData(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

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

    @GET("members/commissioners")
    suspend fun getCommissioners(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoices_aggregates/search")
    suspend fun getInvoicesAggregates(
        @Query("user_id") userId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * page_size=1 with sort_due_at=asc and status=open asks for at most one invoice: the open one
     * due soonest. getPayableInvoice drops page_size, so no page size is requested there.
     */
    @GET("invoices/search?page_size=1&sort_due_at=asc&status=open")
    fun getNextPayableInvoice(
        @Query("user_id") userId: String
    ): Single<Result<CJCollection>>

    @GET("invoices/search?sort_due_at=asc&status=open")
    suspend fun getPayableInvoice(
        @Query("user_id") userId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The ids travel as one query parameter on a POST with no body.
     */
    @POST("teams/toggle_team_visibility_on_dashboard")
    suspend fun toggleTeamVisibility(
        @Query("team_ids") teamIds: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The fixed types list keeps its commas as written. contact__user_id and user__id are sent
     * under exactly those names, after types and scope_to.
     */
    @GET("q?types=member__personas,contact,user&scope_to=user")
    suspend fun bulkLoadRoles(
        @Query("contact__user_id") contactUserId: String,
        @Query("user__id") userId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tsl_metadata/search")
    suspend fun userTslMetadata(
        @Query("user_id") userId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The id is URL-encoded into the path, and the raw body is sent unchanged.
     */
    @PUT("tsl_metadata/{id}")
    suspend fun updateTslMetadata(
        @Path("id") id: String,
        @Body body: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
