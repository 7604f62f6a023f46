/*
 * Declares the Retrofit endpoints for events and the records tied to them: availabilities,
 * assignments, locations, opponents, lineups and statistics. Nearly every method is a suspend call
 * returning NetworkResponse, with a CJCollection on success and ErrorResponseBody on failure,
 * while the delete calls type success as Unit. Write calls take a RequestBody the caller must
 * serialize, so this interface fixes only verbs, paths and parameter names. getEventsOverview
 * alone uses RxJava, returning a Single of Result instead of suspending.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsClient {

    @GET("events/{id}")
    suspend fun getEvent(@Path("id") eventId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("availabilities/search")
    suspend fun getAvailabilities(@Query("event_id") eventId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * With encoded = true, Retrofit does not percent-encode memberId, so reserved characters in it
     * reach the server unchanged and the caller must encode anything that needs it.
     */
    @GET("availabilities/search")
    suspend fun getMemberAvailabilities(@Query("member_id", encoded = true) memberId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("availabilities/{id}")
    suspend fun putAvailability(@Path("id") availabilityId: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Both ids are non-null, so every search sends event_id and team_id together.
     */
    @GET("assignments/search")
    suspend fun getAssignments(
        @Query("event_id") eventId: String,
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("assignments")
    suspend fun createAssignment(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("assignments/{assignmentId}")
    suspend fun updateAssignment(
        @Path("assignmentId") assignmentId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("assignments/{assignmentId}")
    suspend fun deleteAssignment(@Path("assignmentId") assignmentId: String): NetworkResponse<Unit, ErrorResponseBody>

    @POST("events/update_final_score")
    suspend fun updateFinalScore(
        @Query("id") eventId: String,
        @Query("points_for_team") pointsForTeam: String,
        @Query("points_for_opponent") pointsForOpponent: String,
        @Query("is_overtime") isOvertime: Boolean? = null,
        @Query("is_shootout") isShootout: Boolean? = null,
        @Query("shootout_points_for_team") shootoutPointsForTeam: String? = null,
        @Query("shootout_points_for_opponent") shootoutPointsForOpponent: String? = null
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("events")
    suspend fun createEvent(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * getEventsBefore and getEventsAfter hit the same search path and differ only in the bound's
     * key; the bound string is sent exactly as the caller formats it.
     */
    @GET("events/search")
    suspend fun getEventsBefore(
        @Query("team_id") teamId: String,
        @Query("started_before") startedBefore: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("events/search")
    suspend fun getEventsAfter(
        @Query("team_id") teamId: String,
        @Query("started_after") startedAfter: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Uses the same PUT events/{id} as notifyEventMember below; the two calls differ only in what
     * the caller puts in the body.
     */
    @PUT("events/{id}")
    suspend fun updateEvent(
        @Path("id") eventId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @HTTP(method = "DELETE", path = "events/{id}", hasBody = true)
    suspend fun deleteRepeatingEvent(
        @Path("id") eventId: String, @Body requestBody: RequestBody
    ): NetworkResponse<Unit, ErrorResponseBody>

    @HTTP(method = "DELETE", path = "events/{id}", hasBody = false)
    suspend fun deleteEvent(
        @Path("id") eventId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @GET("division_locations/search")
    suspend fun getDivisionLocations(
        @Query("division_id") divisionId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * @param locationId of the division_location
     */
    @GET("division_locations/{id}")
    suspend fun getDivisionLocation(
        @Path("id") locationId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Locations and opponents follow one pattern: POST to create, search by team_id, then GET, PUT
     * or DELETE by the record's own id.
     */
    @POST("locations")
    suspend fun createLocation(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("locations/search")
    suspend fun getLocations(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("locations/{id}")
    suspend fun getLocation(@Path("id") locationId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("locations/{id}")
    suspend fun updateLocation(@Path("id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("locations/{id}")
    suspend fun deleteLocation(@Path("id") locationId: String): NetworkResponse<Unit, ErrorResponseBody>

    @POST("opponents")
    suspend fun createOpponent(@Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("opponents/search")
    suspend fun getOpponents(@Query("team_id") teamId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("opponents/{id}")
    suspend fun getOpponent(@Path("id") opponentId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("opponents/{id}")
    suspend fun updateOpponent(@Path("id") id: String, @Body requestBody: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("opponents/{id}")
    suspend fun deleteOpponent(@Path("id") id: String): NetworkResponse<Unit, ErrorResponseBody>

    @PUT("events/{id}")
    suspend fun notifyEventMember(
        @Path("id") eventId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Searches the same events/search path, filtered by repeating_uuid, so the result holds the
     * events that share that value.
     */
    @GET("events/search")
    suspend fun getRepeatingEventSeries(
        @Query("repeating_uuid") repeatingUuid: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("event_statistics/search")
    suspend fun getEventStatistics(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("/assignments/send_assignment_emails")
    @FormUrlEncoded
    suspend fun sendAssignmentEmails(
        @Field("sending_member_id") sendingMemberId: String,
        @Field("event_ids") eventId: String,
        @Field("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Both flags are non-null Booleans, so every request sends them as true or false.
     */
    @GET("suggested_assignments/search")
    suspend fun getSuggestedAssignments(
        @Query("team_id") teamId: String,
        @Query("cyratia_plus") hasCyraTiaPlus: Boolean,
        @Query("alpha_sort") shouldSortByAlpha: Boolean
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Deletes under member_assignments, not under the assignments path that deleteAssignment uses.
     */
    @DELETE("member_assignments/{id}")
    suspend fun unAssignAssignment(@Path("id") assignmentId: String): NetworkResponse<Unit, ErrorResponseBody>

    @GET("event_lineups/search")
    suspend fun getEventLineup(@Query("event_id") eventId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("event_lineups/{id}")
    suspend fun updateLineup(
        @Path("id") lineupId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("event_lineups/{id}")
    suspend fun deleteLineup(
        @Path("id") lineupId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @GET("event_lineup_entries/search")
    suspend fun getEventLineupEntries(
        @Query("event_lineup_id") eventLineupId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The templates string travels in the query of a bodyless POST, so Retrofit URL-encodes its
     * whole content into the request URL.
     */
    @POST("event_lineup_entries/bulk_update")
    suspend fun createEventLineupEntries(@Query("templates") templates: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Retrofit's RxJava2 adapter completes this Single with a Result that carries either the
     * response or the error, so failures arrive as values rather than through onError, and
     * ErrorResponseBody is not used.
     */
    @GET("events/overview")
    fun getEventsOverview(@Query("team_id") teamId: String): Single<Result<CJCollection>>
}
