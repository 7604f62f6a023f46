/*
 * Declares the team-scoped HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each suspend method turns its arguments into the path, query string or body
 * of one request, resolved against the base URL of the Retrofit instance. Every method returns
 * NetworkResponse with ErrorResponseBody as its error type. The success type is CJCollection,
 * except for the three DELETE methods and sendDesktopSiteEmail, which use Unit. Callers build
 * every RequestBody themselves, so its content and media type are set outside this interface.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamsClient {

    /**
     * teamIds is a single String, so Retrofit sends it as one id parameter. If several ids are
     * needed, the caller must already have combined them into that one value.
     */
    @GET("teams/search")
    suspend fun getTeams(@Query("id") teamIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams/{id}")
    suspend fun getTeam(@Path("id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The fixed types=location stays in the URL and Retrofit appends team_id after it, so teamIds
     * "7" produces bulk_load?types=location&team_id=7.
     */
    @GET("bulk_load?types=location")
    suspend fun bulkLocations(@Query("team_id") teamIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Calls the same endpoint as bulkLocations with a different fixed types value. The team_id
     * handling is identical.
     */
    @GET("bulk_load?types=opponent")
    suspend fun bulkOpponents(@Query("team_id") teamIds: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("plans/search")
    suspend fun getTeamPlans(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("teams_results/search")
    suspend fun getTeamResults(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Both filters are non-null Strings, so every request carries user_id and team_id together.
     */
    @GET("partnership_offers/search")
    suspend fun getPartnershipOffers(
        @Query("user_id") userId: String,
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The RequestBody is sent unchanged; its media type and encoding come entirely from the
     * caller.
     */
    @POST("partnership_offers/submit_offer_data")
    suspend fun submitOfferData(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("statistics/search")
    suspend fun getTeamStatistics(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("statistic_groups/search")
    suspend fun getTeamStatisticsGroups(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("member_payments/search")
    suspend fun getMemberPayments(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Retrofit substitutes memberPaymentId into the path and URL-encodes it, so an id containing a
     * slash still occupies one path segment.
     */
    @PUT("member_payments/{memberPaymentId}")
    suspend fun putMemberPayment(
        @Path("memberPaymentId") memberPaymentId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("member_balances/search")
    suspend fun getMemberBalances(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("custom_fields/search")
    suspend fun getCustomFields(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("league_custom_fields/search")
    suspend fun getLeagueCustomFields(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * is_granted=true is fixed in the path with team_id appended after it, so this method cannot
     * request ungranted accounts.
     */
    @GET("wepay_accounts/search?is_granted=true")
    suspend fun getGrantedWepayAccounts(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("wepay_accounts/create_with_access")
    suspend fun createWePayAccountsWithAccess(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("wepay_accounts/send_confirmation")
    suspend fun sendWePayConfirmationEmail(@Query("id") wePayAccountId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("stripe_accounts/search")
    suspend fun getStripeAccounts(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * goalCents is sent as its decimal text, so 150000 becomes goal_cents=150000. No unit
     * conversion happens here.
     */
    @POST("teams/enable_fundraising")
    suspend fun enableFundraising(
        @Query("team_id") teamId: String,
        @Query("goal_cents") goalCents: Long
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("payment_notes")
    suspend fun createPaymentNote(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("payment_notes/search")
    suspend fun getPaymentNotes(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("teams")
    suspend fun createTeam(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("teams/{id}")
    suspend fun putTeam(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The request always asks for descending sort_due_at, and callers cannot change the order
     * through this method.
     */
    @GET("batch_invoices/search?sort_due_at=desc")
    suspend fun getBatchInvoices(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("batch_invoices_aggregates/search")
    suspend fun getBatchInvoicesAggregate(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_recipients_invoices_aggregates/search")
    suspend fun getInvoiceRecipientsInvoicesAggregate(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("team_media_groups/search")
    suspend fun getTeamMediaGroups(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Filters by team_media_group_id instead of team_id, so it needs a group id rather than a team
     * id.
     */
    @GET("team_media/search")
    suspend fun getTeamMedia(@Query("team_media_group_id") teamMediaGroupId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The success type is Unit, so a successful delete gives no CJCollection to read back. The
     * same holds for the other Unit-typed methods in this interface.
     */
    @DELETE("team_media_groups/{group_id}")
    suspend fun deleteTeamMediaGroup(@Path("group_id") groupId: String): NetworkResponse<Unit, ErrorResponseBody>

    @PUT("team_media_groups/{group_id}")
    suspend fun updateTeamMediaGroup(
        @Path("group_id") groupId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("team_media_groups")
    suspend fun createTeamMediaGroup(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Takes the same three query parameters as sendUpsellEmailFromOwner and differs only in the
     * endpoint path. Calling the wrong one reaches a different server action with identical
     * arguments.
     */
    @POST("teams/send_upsell_message_from_contact")
    suspend fun sendUpsellEmailToOwner(
        @Query("team_id") teamId: String,
        @Query("contact_id") contactId: String,
        @Query("feature") feature: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("teams/send_upsell_message_from_owner")
    suspend fun sendUpsellEmailFromOwner(
        @Query("team_id") teamId: String,
        @Query("contact_id") contactId: String,
        @Query("feature") feature: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("teams/request_desktop_site_email")
    suspend fun sendDesktopSiteEmail(@Query("team_id") teamId: String): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * Uses the same path as getTrackedItemStatuses. The only difference is the filter:
     * tracked_item_id here, team_id there.
     */
    @GET("tracked_item_statuses/search")
    suspend fun getTrackedItemStatusesForTrackedItem(@Query("tracked_item_id") trackedItemId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tracked_item_statuses/search")
    suspend fun getTrackedItemStatuses(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("tracked_item_statuses/{id}")
    suspend fun updateTrackedItemStatus(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("tracked_items/{id}")
    suspend fun updateTrackedItem(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tracked_items/{id}")
    suspend fun getTrackedItem(@Path("id") id: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("tracked_items/search")
    suspend fun getTrackedItems(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("tracked_items/{id}")
    suspend fun deleteTrackedItem(@Path("id") trackedItemId: String): NetworkResponse<Unit, ErrorResponseBody>

    @POST("tracked_items")
    suspend fun createTrackedItem(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("team_fees/search")
    suspend fun getTeamFees(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("team_fees")
    suspend fun createTeamFee(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("team_fees/{feeId}")
    suspend fun putTeamFee(
        @Path("feeId") feeId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("team_fees/{feeId}")
    suspend fun deleteTeamFee(@Path("feeId") feeId: String): NetworkResponse<Unit, ErrorResponseBody>

    @GET("teams_preferences/{teamId}")
    suspend fun getTeamPreferences(@Path("teamId") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("teams_preferences/{team_id}")
    suspend fun putTeamPreferences(
        @Path("team_id") id: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Reads preferences by a team_id query rather than a path segment.
     * UsersClient.getActiveTeamsPreferences uses the same path filtered by user_id.
     */
    @GET("teams_preferences/search")
    suspend fun searchTeamPreferences(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * locationIds is one String, so several source ids must already be combined into it by the
     * caller. The destination team is sent as a separate parameter.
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

    @GET("messaging_permissions")
    suspend fun getMessagingPermissions(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * offset_team_times=false is fixed in the path, so every call sends that flag unchanged. Only
     * team_id and time_zone vary per call.
     */
    @POST("teams/update_time_zone?offset_team_times=false")
    suspend fun updateTeamTimeZone(
        @Query("team_id") teamId: String,
        @Query("time_zone") timeZone: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
