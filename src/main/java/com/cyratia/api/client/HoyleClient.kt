/*
 * Fetches Hoyle cards for a contact, platform, version, context and team in a single GET to
 * /cards/, which the leading slash resolves against the host root.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.HoyleResponse
import com.cyratia.api.models.snapi.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface HoyleClient {
    /**
     * card_types and supported_actions are marked encoded, so escapes the caller has already
     * applied are sent unchanged rather than encoded a second time.
     */
    @GET("/cards/")
    suspend fun getHoyleCards(
        @Query("contact_id") contactId: String,
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("context") context: String,
        @Query("card_types", encoded = true) cardTypes: String,
        @Query("supported_actions", encoded = true) supportedActions: String,
        @Query("team_id") teamId: String,
    ): NetworkResponse<HoyleResponse, ErrorResponseBody>
}
