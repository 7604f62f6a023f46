/*
 * Declares the Retrofit endpoints for messages, broadcast alerts and emails, and forum topics and
 * posts. Each suspend method makes one request and returns a NetworkResponse, with CJCollection as
 * the success type (Unit for the delete) and ErrorResponseBody for failures.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesClient {

    /**
     * The fixed message_type query is written into the path; Retrofit keeps it and appends
     * contact_id, so the alert and email reads differ only in that fixed value.
     */
    @GET("messages/search?message_type=alert")
    suspend fun getAlertMessages(
            @Query("contact_id") contactId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("messages/search?message_type=email")
    suspend fun getEmailMessages(
            @Query("contact_id") contactId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("broadcast_alerts")
    suspend fun createAlert(
            @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("broadcast_emails")
    suspend fun createEmail(
            @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The message id goes in the query of a bodyless POST rather than in the path.
     */
    @POST("messages/mark_as_read")
    suspend fun markMessageAsRead(
            @Query("id") messageId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("messages/{id}")
    suspend fun deleteMessage(
            @Path("id") messageId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @POST("forum_posts")
    suspend fun createForumPost(
            @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("forum_topics/search")
    suspend fun getForumTopics(
            @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("forum_topics")
    suspend fun createForumTopic(
            @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Both forum post searches use the same route; one filters by forum_topic_id, the other by
     * team_id.
     */
    @GET("forum_posts/search")
    suspend fun getForumPostsByTopicId(
            @Query("forum_topic_id") topicId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("forum_posts/search")
    suspend fun getForumPosts(
            @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
