/*
 * Declares the Retrofit endpoints for team members, their contacts and the contacts' email
 * addresses and phone numbers, custom data, invoices, preferences and invites. Retrofit builds the
 * implementation, so each method becomes one HTTP request against the configured base URL. Most
 * calls are suspend functions that yield a NetworkResponse, with CJCollection as the success type
 * (Unit for deletes) and ErrorResponseBody as the error type. A few return an RxJava Single of
 * Result instead. Bodies arrive as ready-made okhttp RequestBody values, so callers do the
 * encoding, and the interface keeps no state, so calls need no particular order.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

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

interface MembersClient {

    /**
     * The body is sent exactly as the caller built it, and the reply is typed as a CJCollection.
     */
    @PUT("members/{memberId}")
    suspend fun updateMember(
            @Path("memberId") memberId: String,
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * rosterAddMode travels as the roster_add_mode query parameter alongside the body;
     * rxCreateMember further down sends the identical request for RxJava callers.
     */
    @POST("members")
    suspend fun createMember(
            @Query("roster_add_mode") rosterAddMode: String,
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped, unlike the relative member routes around it; the Unit success
     * type means only the outcome is used.
     */
    @DELETE("/members/{memberId}")
    suspend fun deleteMember(
            @Path("memberId") memberId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @GET("members/{memberId}")
    suspend fun getMember(
            @Path("memberId") memberId: String
    ):NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Lists a team's members through the search route, filtered only by team_id.
     */
    @GET("members/search")
    suspend fun getMembers(
            @Query("team_id") teamId: String
    ):NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * All three ids travel as query parameters on a POST with no body, and none is nullable, so
     * each must be supplied.
     */
    @POST("teams/invite")
    suspend fun invite(
            @Query("team_id") teamId: String,
            @Query("member_id") memberId: String,
            @Query("notify_as_member_id") notifyAsMemberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Sends the same request as invite. The Result carries HTTP error replies and network failures
     * alike, so the Single itself succeeds and callers must inspect the Result to tell the
     * outcome.
     */
    @POST("teams/invite")
    fun rxInvite(
            @Query("team_id") teamId: String,
            @Query("member_id") memberId: String,
            @Query("notify_as_member_id") notifyAsMemberId: String
    ): Single<Result<CJCollection>>

    @GET("contact_email_addresses/search")
    suspend fun getContactEmailAddresses(
            @Query("contact_id") contactId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * If notifyMemberId is null, Retrofit leaves notify_as_member_id out of the URL.
     * contactEmailAddressIds is a single string, so any joining of several ids is done by the
     * caller.
     */
    @POST("contact_email_addresses/invite")
    suspend fun inviteContacts(
            @Query("team_id") teamId: String,
            @Query("contact_id") contactId: String,
            @Query("notify_as_member_id") notifyMemberId: String?,
            @Query("contact_email_address_ids") contactEmailAddressIds: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * This method and the three below it share contacts/search and differ only in the query key
     * that filters results: user_id, member_id, team_id or id.
     */
    @GET("contacts/search")
    suspend fun getContactsForUserId(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contact_email_addresses/search")
    suspend fun getContactEmailAddressesForMember(@Query("member_id") memberId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contacts/search")
    suspend fun getContactsForMember(@Query("member_id") memberId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contacts/search")
    suspend fun getContactsForTeam(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contacts/search")
    suspend fun getContactForRoleId(@Query("id") id: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Creating a contact email address comes in Rx and suspend forms that send the same request;
     * the phone number calls below repeat the pattern.
     */
    @POST("contact_email_addresses")
    fun rxCreateContactEmailAddress(@Body requestBody: RequestBody): Single<Result<CJCollection>>

    @POST("contact_email_addresses")
    suspend fun createContactEmailAddress(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("contact_email_addresses/{id}")
    suspend fun updateContactEmailAddress(@Path("id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Like deleteMember, the leading slash resolves this path from the host root.
     */
    @DELETE("/contact_email_addresses/{id}")
    suspend fun deleteContactEmailAddress(@Path("id") id: String): NetworkResponse<Unit, ErrorResponseBody>

    @POST("contact_phone_numbers")
    fun rxCreateContactPhoneNumber(@Body requestBody: RequestBody): Single<Result<CJCollection>>

    @POST("contact_phone_numbers")
    suspend fun createContactPhoneNumber(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("contact_phone_numbers/{id}")
    suspend fun updateContactPhoneNumber(@Path("id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The leading slash resolves this path from the host root, the same as the other
     * slash-prefixed deletes.
     */
    @DELETE("/contact_phone_numbers/{id}")
    suspend fun deleteContactPhoneNumber(@Path("id") id: String): NetworkResponse<Unit, ErrorResponseBody>

    @POST("members")
    fun rxCreateMember(
            @Query("roster_add_mode") rosterAddMode: String,
            @Body requestBody: RequestBody
    ): Single<Result<CJCollection>>

    @GET("invoice_recipients_invoices_aggregates/search")
    suspend fun getMemberInvoiceRecipientsInvoicesAggregates(
            @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contact_phone_numbers/search")
    suspend fun getContactPhoneNumbers(
            @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * custom_data and league_custom_data are parallel resources with matching search, update and
     * create calls; only the route prefix differs.
     */
    @GET("custom_data/search")
    suspend fun getCustomData(
            @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("league_custom_data/search")
    suspend fun getLeagueCustomData(
            @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("custom_data/{customDataId}")
    suspend fun updateCustomData(
            @Path("customDataId") customDataId: String,
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("league_custom_data/{customDataId}")
    suspend fun updateLeagueCustomData(
            @Path("customDataId") customDataId: String,
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("custom_data")
    suspend fun createCustomData(
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("league_custom_data")
    suspend fun createLeagueCustomData(
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Statistics are fetched for a whole team by team_id, not for one member.
     */
    @GET("member_statistics/search")
    suspend fun getTeamMembersStatistics(
            @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoices/search")
    suspend fun getMemberInvoices(
            @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Importable members are looked up by user_id rather than by team.
     */
    @GET("members/importable_members")
    suspend fun getImportableMembers(
            @Query("user_id") userId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Unlike the other contact calls, this read returns an RxJava Single of Result, so errors
     * arrive inside the Result rather than as a NetworkResponse.
     */
    @GET("contacts/{id}")
    fun getContact(
            @Path("id") contactId: String
    ): Single<Result<CJCollection>>

    @PUT("contacts/{id}")
    suspend fun updateContact(
            @Path("id") id: String,
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("contacts")
    suspend fun createContact(
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * With no leading slash, this path resolves under the base URL's path, unlike the
     * slash-prefixed deletes above.
     */
    @DELETE("contacts/{contactId}")
    suspend fun deleteContact(
            @Path("contactId") contactId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * Every parameter is a String sent in the query, including the send_invites flag and the
     * source member ids, so callers must format them. Retrofit sends an empty body with this POST.
     */
    @POST("members/import_from_team")
    suspend fun importMemberFromOtherTeam(
            @Query("roster_add_mode") rosterAddMode: String,
            @Query("source_member_ids") memberIds: String,
            @Query("destination_team_id") destinationTeamId: String,
            @Query("send_invites") sendInvites: String

    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("member_email_addresses")
    suspend fun createMemberEmailAddress(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("division_members/search")
    suspend fun getDivisionMembers(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("member_email_addresses/{id}")
    suspend fun updateMemberEmailAddress(
            @Path("id") id: String,
            @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("member_phone_numbers/{id}")
    suspend fun updateMemberPhoneNumber(
            @Path("id") id: String,
            @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("member_phone_numbers")
    suspend fun createMemberPhoneNumber(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members_preferences/{id}")
    suspend fun getMemberPreferences(
            @Path("id") id: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Preferences are read and replaced by the same id, and the update body comes whole from the
     * caller.
     */
    @PUT("members_preferences/{id}")
    suspend fun updateMemberPreferences(
            @Path("id") id: String,
            @Body body: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Paged contact fetch. Retrofit writes the Int page_number and page_size into the query as
     * decimal text.
     */
    @GET("contacts/search")
    fun getPagedContactsForTeam(
            @Query("team_id") teamId: String,
            @Query("page_number") pageNumber: Int,
            @Query("page_size") pageSize: Int
    ): Single<Result<CJCollection>>

    /**
     * A bodyless POST that identifies the member by the member_id query parameter and replies with
     * a CJCollection.
     */
    @POST("members/remove_member_photo")
    suspend fun removeMemberPhoto(
            @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
