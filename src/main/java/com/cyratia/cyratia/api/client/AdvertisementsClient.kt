/*
 * Declares suspend Retrofit calls that fetch ad data as a CJCollection: a member's targeting
 * payload, or ads searched by user or by team.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface AdvertisementsClient {
    @GET("users/dsp_payload")
    suspend fun getMemberAdTargetingData(@Query("member_id") memberId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Shares its search path with getTeamAdvertisements; only the query key, user_id versus
     * team_id, decides whose ads are searched.
     */
    @GET("advertisements/search")
    suspend fun getUserAdvertisements(@Query("user_id") userId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("advertisements/search")
    suspend fun getTeamAdvertisements(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>
}
