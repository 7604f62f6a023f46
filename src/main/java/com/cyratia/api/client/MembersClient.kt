/*
 * Declares the Retrofit endpoints for contacts, their email addresses and phone numbers, members
 * and their email addresses and phone numbers, member preferences, custom data, invoices and
 * importing members from another team. Retrofit turns each method into one HTTP request against
 * the client's base URL. Two calling styles coexist: suspend functions return NetworkResponse, and
 * the Rx methods return Single<Result<CJCollection>>. Write calls take a prebuilt okhttp
 * RequestBody, so the caller serializes the payload and sets its media type. Nothing is kept
 * between calls, so they can run in any order.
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

interface MembersClient {
    /**
     * Rx style: Result wraps either the HTTP response or the thrown I/O error. The Single
     * therefore succeeds even when the call fails, and callers must inspect the Result.
     */
    @GET("contacts/{id}")
    fun getContact(@Path("id") contactId: String): Single<Result<CJCollection>>

    /**
     * Uses the same endpoint as getContactEmailAddressesForMember and differs only in the filter
     * it sends, contact_id instead of member_id.
     */
    @GET("contact_email_addresses/search")
    suspend fun getContactEmailAddresses(@Query("contact_id") contactId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contact_email_addresses/search")
    suspend fun getContactEmailAddressesForMember(@Query("member_id") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contact_phone_numbers/search")
    suspend fun getContactPhoneNumbers(@Query("member_id") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * contacts/search is shared by getContactsForMember, getContactsForTeam,
     * getPagedContactsForTeam and getContactForRoleId. The server can tell them apart only by
     * which query parameter is set.
     */
    @GET("contacts/search")
    suspend fun getContactsForMember(@Query("member_id") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("contacts/search")
    suspend fun getContactsForTeam(@Query("team_id") teamId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * page_number and page_size are sent as plain integers. Their first value and limits are not
     * checked here.
     */
    @GET("contacts/search")
    fun getPagedContactsForTeam(
            @Query("team_id") teamId: String,
            @Query("page_number") pageNumber: Int,
            @Query("page_size") pageSize: Int
    ): Single<Result<CJCollection>>

    @PUT("contacts/{id}")
    suspend fun updateContact(@Path("id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("contact_email_addresses/{id}")
    suspend fun updateContactEmailAddress(@Path("id") id: String, @Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("contact_phone_numbers/{id}")
    suspend fun updateContactPhoneNumber(@Path("id") id: String, @Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("members/{memberId}")
    suspend fun updateMember(@Path("memberId") memberId: String, @Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped, unlike the relative paths used by most calls here.
     * deleteContactEmailAddress and deleteContactPhoneNumber do the same.
     */
    @DELETE("/members/{memberId}")
    suspend fun deleteMember(@Path("memberId") memberId: String):
            NetworkResponse<Unit, ErrorResponseBody>

    /**
     * The member id travels in the query string, and no body is sent with this POST.
     */
    @POST("members/remove_member_photo")
    suspend fun removeMemberPhoto(@Query("member_id") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("member_email_addresses")
    suspend fun createMemberEmailAddress(@Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("member_email_addresses/{id}")
    suspend fun updateMemberEmailAddress(@Path("id") id: String, @Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("member_phone_numbers")
    suspend fun createMemberPhoneNumber(@Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("member_phone_numbers/{id}")
    suspend fun updateMemberPhoneNumber(@Path("id") id: String, @Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null contactId or
     * notifyMemberId drops that parameter from the request. contactEmailAddressIds is a single
     * string, so the caller must join several ids into the format the server expects.
     */
    @POST("contact_email_addresses/invite")
    suspend fun inviteContacts(
            @Query("team_id") teamId: String,
            @Query("contact_id") contactId: String?,
            @Query("notify_as_member_id") notifyMemberId: String?,
            @Query("contact_email_address_ids") contactEmailAddressIds: String
    ):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("contacts")
    suspend fun createContact(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Rx twin of createContactEmailAddress: it sends the same POST, but failures arrive inside the
     * Result instead of a NetworkResponse.
     */
    @POST("contact_email_addresses")
    fun rxCreateContactEmailAddress(@Body requestBody: RequestBody): Single<Result<CJCollection>>

    @POST("contact_email_addresses")
    suspend fun createContactEmailAddress(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Rx twin of createContactPhoneNumber, with the same endpoint and a Result-wrapped outcome.
     */
    @POST("contact_phone_numbers")
    fun rxCreateContactPhoneNumber(@Body requestBody: RequestBody): Single<Result<CJCollection>>

    @POST("contact_phone_numbers")
    suspend fun createContactPhoneNumber(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Unlike inviteContacts, all three parameters are non-null Strings, so each one is always
     * sent.
     */
    @POST("teams/invite")
    fun invite(
            @Query("team_id") teamId: String,
            @Query("member_id") memberId: String,
            @Query("notify_as_member_id") notifyAsMemberId: String
    ): Single<Result<CJCollection>>

    @POST("members")
    suspend fun createMember(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Rx twin of createMember, posting to the same members endpoint.
     */
    @POST("members")
    fun rxCreateMember(@Body requestBody: RequestBody): Single<Result<CJCollection>>

    @GET("members_preferences/search")
    suspend fun getMemberPreferences(@Query("team_id") teamId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("members_preferences/{id}")
    suspend fun updateMemberPreferences(@Path("id") id: String, @Body body: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members/{memberId}")
    suspend fun getMember(@Path("memberId") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members/search")
    suspend fun getMembers(@Query("team_id") teamId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * custom_data and league_custom_data follow the same pattern. Search filters by member_id,
     * create posts a body, and update addresses the record by its customDataId path segment.
     */
    @GET("custom_data/search")
    suspend fun getCustomData(@Query("member_id") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("custom_data")
    suspend fun createCustomData(@Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("custom_data/{customDataId}")
    suspend fun updateCustomData(
        @Path("customDataId") customDataId: String,
        @Body requestBody: RequestBody
    ):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("league_custom_data/search")
    suspend fun getLeagueCustomData(@Query("member_id") memberId: String):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("league_custom_data")
    suspend fun createLeagueCustomData(@Body requestBody: RequestBody):
            NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("league_custom_data/{customDataId}")
    suspend fun updateLeagueCustomData(
            @Path("customDataId") customDataId: String,
            @Body requestBody: RequestBody
    ):
            NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Deletes type their success side as Unit, so no CJCollection is read back. This one uses a
     * relative path, unlike the slash-prefixed deletes below.
     */
    @DELETE("contacts/{contactId}")
    suspend fun deleteContact(
            @Path("contactId") contactId: String
    ):
            NetworkResponse<Unit, ErrorResponseBody>

    @DELETE("/contact_email_addresses/{id}")
    suspend fun deleteContactEmailAddress(
            @Path("id") id: String
    ):
            NetworkResponse<Unit, ErrorResponseBody>

    @DELETE("/contact_phone_numbers/{id}")
    suspend fun deleteContactPhoneNumber(
            @Path("id") id: String
    ):
            NetworkResponse<Unit, ErrorResponseBody>


    @GET("member_statistics/search")
    suspend fun getTeamMembersStatistics(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("division_members/search")
    suspend fun getDivisionMembers(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_recipients_invoices_aggregates/search")
    suspend fun getMemberInvoiceRecipientsInvoicesAggregates(
        @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoices/search")
    suspend fun getMemberInvoices(
        @Query("member_id") memberId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("members/importable_members")
    suspend fun getImportableMembers(
        @Query("user_id") userId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * memberIds and sendInvites are both plain strings sent as query parameters, so the caller
     * must format the id list and the flag as the server expects.
     */
    @POST("members/import_from_team")
    suspend fun importMemberFromOtherTeam(
        @Query("source_member_ids") memberIds: String,
        @Query("destination_team_id") destinationTeamId: String,
        @Query("send_invites") sendInvites: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Finds a contact through the search endpoint using the id query parameter, rather than the
     * contacts/{id} path used by getContact.
     */
    @GET("contacts/search")
    suspend fun getContactForRoleId(@Query("id") id: String): NetworkResponse<CJCollection, ErrorResponseBody>
}
