/*
 * Declares suspend Retrofit calls for sign-in, sign-up, magic-link email and password reset, each
 * typing failures as ErrorResponseBody. Login, sign-up and reset send a RequestBody the caller
 * builds, while the magic-link call sends only query parameters.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.auth.Authorization
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthorizationClient {

    @POST("oauth/token")
    suspend fun login(@Body requestBody: RequestBody): NetworkResponse<Authorization, ErrorResponseBody>

    /**
     * Kotlin callers can omit redirectUri and scope to take the defaults. All four values go in
     * the query of a bodyless POST, and success is typed as Unit.
     */
    @POST("magic_links")
    suspend fun sendMagicLinkEmail(
        @Query("email") email: String,
        @Query("client_id") clientId: String,
        @Query("redirect_uri") redirectUri: String = "app://redirect.example/startup",
        @Query("scope") scope: String = "read write"
    ): NetworkResponse<Unit, ErrorResponseBody>

    @POST("users")
    suspend fun signUp(@Body requestBody: RequestBody): NetworkResponse<Authorization, ErrorResponseBody>

    @POST("password_resets")
    suspend fun resetPassword(@Body requestBody: RequestBody): NetworkResponse<Unit, ErrorResponseBody>
}
