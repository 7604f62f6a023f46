/*
 * Reads and writes partner preferences through two Retrofit suspend calls, each returning a
 * NetworkResponse of CJCollection.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PartnersClient {

    /**
     * The write is a POST to the preferences collection, not a PUT to one item.
     */
    @POST("partners_user_preferences")
    suspend fun updatePartnersPreferences(
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * All three filters are non-null and required.
     */
    @GET("partners_preferences/search")
    suspend fun getPartnersPreferences(
            @Query("user_id") userId: String,
            @Query("team_id") teamId: String,
            @Query("partner_name") partnerName: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
