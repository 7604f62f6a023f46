/*
 * Requests a Firebase token for a team: the fixed version parameter in the path is kept, team_id
 * is appended after it, and project is left out when null.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface FirebaseClient {

    @GET("generate_firebase_token?version=1.2")
    suspend fun getFirebaseToken(
        @Query("team_id") teamId: String,
        @Query("project") project: String?,
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
