/*
 * Declares one suspend Retrofit call that fetches cards for a contact and team, parsed as a
 * HoyleResponse rather than the CJCollection the other clients use.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.hoyle.HoyleResponse
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface HoyleClient {
    /**
     * The leading slash resolves from the host root. cardTypes and supportedActions are encoded =
     * true, so Retrofit sends them unencoded and the caller must encode them.
     */
    @GET("/cards/")
    suspend fun getHoyleCards(
        @Query("contact_id") contactId: String,
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("context") context: String,
        @Query("card_types", encoded = true) cardTypes: String,
        @Query("supported_actions", encoded = true) supportedActions: String,
        @Query("optimized_overview_ads") optimizedOverviewAds: Boolean,
        @Query("team_id") teamId: String
    ): NetworkResponse<HoyleResponse, ErrorResponseBody>
}
