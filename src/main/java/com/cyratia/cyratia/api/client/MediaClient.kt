/*
 * Declares one suspend Retrofit call that deletes a team media item by its id, with Unit as the
 * success type.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import retrofit2.http.DELETE
import retrofit2.http.Path

interface MediaClient {
    @DELETE("team_media/{id}")
    suspend fun deleteMedia(@Path("id") id: String): NetworkResponse<Unit, ErrorResponseBody>
}
