/*
 * Declares two Retrofit calls for partner preferences: a search filtered by user, team and partner
 * name, and a POST that writes preferences.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PartnersClient {
    @GET("partners_preferences/search")
    suspend fun getPartnersPreferences(
            @Query("user_id") userId: String,
            @Query("team_id") teamId: String,
            @Query("partner_name") partnerName: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Writes go to partners_user_preferences, a different path from the partners_preferences
     * resource that is searched.
     */
    @POST("partners_user_preferences")
    suspend fun updatePartnersPreferences(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>
}
