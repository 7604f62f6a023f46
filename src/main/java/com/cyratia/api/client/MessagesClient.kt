/*
 * Declares Retrofit endpoints for sending broadcast emails and alerts, creating forum topics and
 * posts, and listing, marking as read and deleting messages. Every call is a suspend function
 * returning NetworkResponse, and bodies are prebuilt RequestBody objects.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesClient {
    @POST("broadcast_emails")
    suspend fun createEmail(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("broadcast_alerts")
    suspend fun createAlert(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("messages/mark_as_read")
    suspend fun markMessageAsRead(@Query("id") messageId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Retrofit keeps the fixed message_type written in the path and appends contact_id after it.
     * One search endpoint therefore serves both the email list and the alert list.
     */
    @GET("messages/search?message_type=email")
    suspend fun getEmailMessages(@Query("contact_id") contactId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("messages/search?message_type=alert")
    suspend fun getAlertMessages(@Query("contact_id") contactId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("forum_topics")
    suspend fun createForumTopic(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("forum_posts")
    suspend fun createForumPost(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The success side is Unit, so nothing is parsed from the response body.
     */
    @DELETE("messages/{id}")
    suspend fun deleteMessage(@Path("id") messageId: String): NetworkResponse<Unit, ErrorResponseBody>
}
