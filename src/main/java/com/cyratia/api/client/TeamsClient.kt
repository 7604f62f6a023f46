/*
 * Declares the Retrofit endpoints for team-scoped resources: teams and their preferences, fees,
 * invoices and payments, statistics, forums, tracked items, media, imports and payment accounts.
 * Retrofit builds an implementation at runtime, and each call turns its arguments into one HTTP
 * request. Most methods are suspend functions returning NetworkResponse, with CJCollection as the
 * success body and ErrorResponseBody as the error body. Two methods return an RxJava Single of
 * Result instead. Request bodies are raw OkHttp RequestBody values, so no converter touches them
 * and callers build the payload and media type themselves.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import io.reactivex.Single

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
 * Paths carry no leading slash, so Retrofit resolves each one relative to the base URL rather than
 * replacing that URL's path.
 */
interface TeamsClient {

    /**
     * The value goes out as a single id parameter, URL-encoded. Any list of ids has to be joined
     * by the caller into one string.
     */
    @GET("teams/search")
    suspend fun getTeams(@Query("id") teamIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Same endpoint as UsersClient.getActiveTeams, but returned as a Single. Result wraps either
     * the Response or the thrown error, so network failures arrive as a value instead of an
     * onError signal, and HTTP error codes arrive inside the Response.
     */
    @GET("teams/active")
    fun getActiveTeams(@Query("user_id") userId: String): Single<Result<CJCollection>>

    /**
     * Filters by a team_id query, while getTeamPreferences addresses the record by an id in the
     * path. Both come back as a CJCollection.
     */
    @GET("teams_preferences/search")
    suspend fun searchTeamPreferences(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams_preferences/{teamId}")
    suspend fun getTeamPreferences(@Path("teamId") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The path value is URL-encoded, so an id containing a slash is sent as %2F rather than adding
     * a path segment. The body is sent exactly as the caller built it.
     */
    @PUT("teams_preferences/{team_id}")
    suspend fun putTeamPreferences(@Path("team_id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("team_fees/search")
    suspend fun getTeamFees(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("team_fees")
    suspend fun createTeamFee(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("team_fees/{feeId}")
    suspend fun putTeamFee(
        @Path("feeId") feeId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The success type is Unit, so no success payload reaches the caller.
     */
    @DELETE("team_fees/{feeId}")
    suspend fun deleteTeamFee(
        @Path("feeId") feeId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @GET("teams/{id}")
    suspend fun getTeam(@Path("id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("teams/{id}")
    suspend fun putTeam(@Path("id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The fixed offset_team_times=false stays in the URL, and Retrofit appends the annotated
     * parameters after it. For example, team 12 with zone UTC gives
     * teams/update_time_zone?offset_team_times=false&team_id=12&time_zone=UTC.
     */
    @POST("teams/update_time_zone?offset_team_times=false")
    suspend fun updateTeamTimeZone(
        @Query("team_id") teamId: String,
        @Query("time_zone") timeZone: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * sort_due_at=desc is fixed in the path, so every call asks for invoices ordered latest due
     * date first. team_id is appended after it.
     */
    @GET("batch_invoices/search?sort_due_at=desc")
    suspend fun getBatchInvoices(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_recipients_invoices_aggregates/search")
    suspend fun getInvoiceRecipientsInvoicesAggregate(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("batch_invoices_aggregates/search")
    suspend fun getBatchInvoicesAggregate(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("member_payments/search")
    suspend fun getMemberPayments(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("member_balances/search")
    suspend fun getMemberBalances(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("custom_fields/search")
    suspend fun getCustomFields(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("payment_notes/search")
    suspend fun getPaymentNotes(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("payment_notes")
    suspend fun createPaymentNote(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("member_payments/{memberPaymentId}")
    suspend fun putMemberPayment(
        @Path("memberPaymentId") memberPaymentId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("statistics/search")
    suspend fun getTeamStatistics(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("statistic_groups/search")
    suspend fun getTeamStatisticsGroups(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams_results/search")
    suspend fun getTeamResults(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Shares its path with getForumPostsByTopicId. Only the filter differs: team_id here,
     * forum_topic_id there.
     */
    @GET("forum_posts/search")
    suspend fun getForumPosts(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("forum_posts/search")
    suspend fun getForumPostsByTopicId(
        @Query("forum_topic_id") topicId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("forum_topics/search")
    suspend fun getForumTopics(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * is_granted=true is fixed in the annotation, so this method can only ask for granted
     * accounts.
     */
    @GET("wepay_accounts/search?is_granted=true")
    suspend fun getGrantedWepayAccounts(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("plans/search")
    suspend fun getTeamPlans(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tracked_items/{id}")
    suspend fun getTrackedItem(
        @Path("id") id: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tracked_items/search")
    suspend fun getTrackedItems(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("tracked_items")
    suspend fun createTrackedItem(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Updates the tracked item itself, while updateTrackedItemStatus writes to the separate
     * tracked_item_statuses resource keyed by the status id.
     */
    @PUT("tracked_items/{id}")
    suspend fun updateTrackedItem(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("tracked_item_statuses/{id}")
    suspend fun updateTrackedItemStatus(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("tracked_items/{id}")
    suspend fun deleteTrackedItem(
        @Path("id") trackedItemId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * Same path as getTrackedItemStatusesForTrackedItem, filtered by team rather than by a single
     * tracked item.
     */
    @GET("tracked_item_statuses/search")
    suspend fun getTrackedItemStatuses(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tracked_item_statuses/search")
    suspend fun getTrackedItemStatusesForTrackedItem(
        @Query("tracked_item_id") trackedItemId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("team_media_groups/search")
    suspend fun getTeamMediaGroups(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("team_media_groups")
    suspend fun createTeamMediaGroup(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Issues the same request as getTeamMedia. This form suspends and returns NetworkResponse for
     * coroutine callers, while getTeamMedia returns a Single of Result.
     */
    @GET("team_media/search")
    suspend fun getSuspendedTeamMedia(
        @Query("team_media_group_id") teamMediaGroupId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("team_media/search")
    fun getTeamMedia(
        @Query("team_media_group_id") teamMediaGroupId: String
    ): Single<Result<CJCollection>>

    /**
     * A POST with no body: both ids travel as query parameters. The source ids string is sent as
     * one parameter value, as given.
     */
    @POST("locations/import_from_team")
    suspend fun importLocations(
        @Query("destination_team_id") destinationTeamId: String,
        @Query("source_location_ids") locationIds: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("opponents/import_from_team")
    suspend fun importOpponents(
        @Query("destination_team_id") destinationTeamId: String,
        @Query("source_opponent_ids") opponentIds: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * types=location is fixed, and team_id is appended. bulkOpponents differs only in
     * types=opponent.
     */
    @GET("bulk_load?types=location")
    suspend fun bulkLocations(@Query("team_id") teamIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("bulk_load?types=opponent")
    suspend fun bulkOpponents(@Query("team_id") teamIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("wepay_accounts/create_with_access")
    suspend fun createWePayAccountsWithAccess(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Sends the account id as an id query parameter, with no request body.
     */
    @POST("wepay_accounts/send_confirmation")
    suspend fun sendWePayConfirmationEmail(@Query("id") wePayAccountId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("stripe_accounts/search")
    suspend fun getStripeAccounts(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Issues the same request as getTeamStatisticsGroups.
     */
    @GET("statistic_groups/search")
    suspend fun getStatisticGroups(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("messaging_permissions")
    suspend fun getMessagingPermissions(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("league_custom_fields/search")
    suspend fun getLeagueCustomFields(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
