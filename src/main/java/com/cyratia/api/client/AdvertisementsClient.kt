/*
 * Declares suspend Retrofit calls that fetch ad targeting data for a member, search
 * advertisements, and register a device advertising identifier, with each result wrapped in
 * NetworkResponse.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import kotlin.Unit

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdvertisementsClient {

    @GET("users/dsp_payload")
    suspend fun getMemberAdTargetingData(
        @Query("member_id") memberId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Uses the same search endpoint as getUserAdvertisements; only the query key differs, team_id
     * here.
     */
    @GET("advertisements/search")
    suspend fun getTeamAdvertisements(
        @Query("team_id") teamId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("advertisements/search")
    suspend fun getUserAdvertisements(
        @Query("user_id") userId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The identifier goes as a URL query parameter on this POST, not in a request body.
     */
    @POST("mobile_advertising_identities")
    suspend fun postAdvertisingId(
        @Query("device_advertising_uuid") deviceAdvertisingUuid: String,
    ): NetworkResponse<Unit, ErrorResponseBody>
}
