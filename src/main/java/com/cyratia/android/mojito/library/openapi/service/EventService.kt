/*
 * Retrofit interface that fetches one team event by its two IDs and returns the raw HTTP response.
 */
package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.GetEventResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventService {
    /**
     * Retrofit leaves out the variant query parameter when it is null.
     */
    @GET("v1/teams/{teamId}/events/{eventId}")
    suspend fun getEvent(
        @Path("teamId") teamId: Int,
        @Path("eventId") eventId: Int,
        @Query("variant") variant: String? = null,
    ): Response<GetEventResponse>
}
