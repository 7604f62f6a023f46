/*
 * Defines the Retrofit endpoints for events and the resources around them: opponents, locations,
 * availabilities, lineups, assignments, statistics, forecasts and division locations. Most calls
 * are suspend functions returning NetworkResponse, typed with CJCollection or with Unit for
 * deletes. getEventForecast and getEventsOverview instead return an RxJava Single of Result, which
 * runs only when subscribed. Write calls take a RequestBody the caller builds, while searches pass
 * their filters as query parameters. Relative paths resolve under the client's base URL;
 * sendAssignmentEmails is the exception, because its leading slash resolves against the host root.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import io.reactivex.Single

import kotlin.Unit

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

    /**
     * Sends the same PUT to events/{id} as notifyEventMember; the two differ only in the body the
     * caller supplies.
     */
    @PUT("events/{id}")
    suspend fun updateEvent(
        @Path("id") eventId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("events")
    suspend fun createEvent(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("opponents")
    suspend fun createOpponent(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("locations")
    suspend fun createLocation(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("opponents/{id}")
    suspend fun deleteOpponent(
        @Path("id") id: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @DELETE("locations/{id}")
    suspend fun deleteLocation(
        @Path("id") id: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @HTTP(method = "DELETE", path = "events/{id}")
    suspend fun deleteEvent(
        @Path("id") eventId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @HTTP(method = "DELETE", path = "events/{id}", hasBody = true)
    suspend fun deleteRepeatingEvent(
        @Path("id") eventId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<Unit, ErrorResponseBody>

    @PUT("locations/{id}")
    suspend fun updateLocation(
        @Path("id") id: String,
        @Body requestBody: RequestBody,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("opponents/{id}")
    suspend fun updateOpponent(
        @Path("id") id: String,
        @Body requestBody: RequestBody,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The scores go as query parameters on this POST, not in a body, and are passed as strings, so
     * the caller controls their formatting.
     */
    @POST("events/update_final_score")
    suspend fun updateFinalScore(
        @Query("id") eventId: String,
        @Query("points_for_team") pointsForTeam: String,
        @Query("points_for_opponent") pointsForOpponent: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("locations/{id}")
    suspend fun getLocation(
        @Path("id") locationId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("opponents/{id}")
    suspend fun getOpponent(
        @Path("id") opponentId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("opponents/search")
    suspend fun getOpponents(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("locations/search")
    suspend fun getLocations(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("event_statistics/search")
    suspend fun getEventStatistics(
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The fixed is_game=true in the path is kept and the two query parameters are appended after
     * it, e.g. events/search?is_game=true&team_id=7&started_after=T.
     */
    @GET("events/search?is_game=true")
    suspend fun getGamesAfter(
        @Query("team_id") teamId: String,
        @Query("started_after") timestamp: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * A null teamId makes Retrofit drop the team_id parameter, so the search then carries only
     * started_after.
     */
    @GET("events/search")
    suspend fun getEventsAfter(
        @Query("team_id") teamId: String?,
        @Query("started_after") timestamp: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("events/search")
    suspend fun getEventsBefore(
        @Query("team_id") teamId: String?,
        @Query("started_before") timestamp: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Uses the same search endpoint as the time-bounded calls, filtered by repeating_uuid alone.
     */
    @GET("events/search")
    suspend fun getRepeatingEventSeries(
        @Query("repeating_uuid") repeatingUuid: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("events/{id}")
    suspend fun getEvent(
        @Path("id") eventId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Not a suspend call: the RxJava Single performs the request on each subscription, and HTTP or
     * network failures come back inside Result rather than through onError.
     */
    @GET("forecasts/search")
    fun getEventForecast(
        @Query("event_id") eventId: String
    ): Single<Result<CJCollection>>

    @GET("assignments/search")
    suspend fun getAssignments(
        @Query("event_id") eventId: String,
        @Query("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("events/overview")
    fun getEventsOverview(
        @Query("team_id") teamId: String
    ): Single<Result<CJCollection>>

    @PUT("events/{id}")
    suspend fun notifyEventMember(
        @Path("id") eventId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("availabilities/{id}")
    suspend fun putAvailability(
        @Path("id") availabilityId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @DELETE("event_lineups/{id}")
    suspend fun deleteLineup(
        @Path("id") lineupId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * A form-encoded POST, so the three fields form the request body, not the URL;
     * sending_member_id is filled from userTeamId and event_ids from a single eventId string. The
     * leading slash in the path resolves it against the host root and skips any path in the base
     * URL.
     */
    @FormUrlEncoded
    @POST("/assignments/send_assignment_emails")
    suspend fun sendAssignmentEmails(
        @Field("sending_member_id") userTeamId: String,
        @Field("event_ids") eventId: String,
        @Field("team_id") teamId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Overloaded with the two-argument version below, and Retrofit treats each method separately;
     * this one lets Retrofit percent-encode event_id.
     */
    @GET("availabilities/search")
    suspend fun getAvailabilities(
        @Query("event_id") eventId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Both values are marked encoded, so Retrofit inserts them without encoding them again: an id
     * that already holds %2C stays %2C instead of becoming %252C.
     */
    @GET("availabilities/search")
    suspend fun getAvailabilities(
        @Query("event_id", encoded = true) eventId: String,
        @Query("member_id", encoded = true) memberId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("event_lineups/search")
    suspend fun getEventLineup(
        @Query("event_id") eventId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("event_lineup_entries/search")
    suspend fun getEventLineupEntries(
        @Query("event_lineup_id") eventLineupId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("event_lineups/{id}")
    suspend fun updateLineup(
        @Path("id") lineupId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The templates string goes into the query of this POST and is URL-encoded by Retrofit, so a
     * large value makes the URL longer rather than adding a body.
     */
    @POST("event_lineup_entries/bulk_update")
    suspend fun createEventLineupEntries(
        @Query("templates") eventLineupTemplate: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The Boolean flags are written into the query string as true or false.
     */
    @GET("suggested_assignments/search")
    suspend fun getSuggestedAssignments(
        @Query("team_id") teamId: String,
        @Query("cyratia_plus") hasCyraTiaPlus: Boolean,
        @Query("alpha_sort") shouldSortByAlpha: Boolean
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("assignments")
    suspend fun createAssignment(
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @PUT("assignments/{assignmentId}")
    suspend fun updateAssignment(
        @Path("assignmentId") assignmentId: String,
        @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Deletes the assignment itself at assignments/{id}; unAssignAssignment deletes at
     * member_assignments/{id} instead.
     */
    @DELETE("assignments/{assignmentId}")
    suspend fun deleteAssignment(
        @Path("assignmentId") assignmentId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @DELETE("member_assignments/{id}")
    suspend fun unAssignAssignment(
        @Path("id") assignmentId: String
    ): NetworkResponse<Unit, ErrorResponseBody>

    @GET("division_locations/search")
    suspend fun getDivisionLocations(
        @Query("division_id") divisionId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("division_locations/{id}")
    suspend fun getDivisionLocation(
        @Path("id") locationId: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
