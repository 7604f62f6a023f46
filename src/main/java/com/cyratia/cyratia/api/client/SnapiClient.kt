package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Holds generic Retrofit calls that take a caller-supplied URL, in both RxJava and suspend forms,
 * plus fixed routes for device registration, plans, countries, time zones, sports, invitations and
 * the current user. Rx methods return a Single of Result or a Completable, so failures come back
 * inside the Result or as the Completable's error; suspend methods return a NetworkResponse.
 */
interface SnapiClient {

    /**
     * get and put wrap HTTP errors and network failures inside the Result instead of failing the
     * Single.
     */
    @GET
    fun get(@Url url: String): Single<Result<CJCollection>>

    @PUT
    fun put(@Url url: String, @Body requestBody: RequestBody): Single<Result<CJCollection>>

    /**
     * post and the one-argument delete use Unit as the success type, so only the outcome is
     * reported.
     */
    @POST
    suspend fun post(@Url url: String, @Body requestBody: RequestBody): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * delete is overloaded: this one-argument form suspends, while the two-argument form with a
     * body returns a Completable.
     */
    @DELETE
    suspend fun delete(@Url url: String): NetworkResponse<Unit, ErrorResponseBody>

    // Plain @DELETE does not allow a request body
    @HTTP(method = "DELETE", hasBody = true)
    fun delete(@Url url: String, @Body requestBody: RequestBody): Completable

    /**
     * The Completable completes on a 2xx reply and fails with an error otherwise.
     */
    @DELETE
    fun deleteRx(@Url url: String): Completable

    @POST("gcm_devices")
    suspend fun createGcmDevice(
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The device id goes in the query and the new device data goes in the body.
     */
    @POST("gcm_devices/refresh_device")
    suspend fun updateGcmDevice(
            @Query("id") deviceId: String,
            @Body requestBody: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("plans/all")
    suspend fun getPlans(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("countries")
    suspend fun getCountries(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("time_zones")
    suspend fun getTimeZones(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("sports")
    suspend fun getSports(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("sports/{sport_id}")
    suspend fun getSport(
            @Path("sport_id") sportId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("sport_positions/search")
    suspend fun getSportPositions(
            @Query("sport_id") sportId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("send_invitations")
    suspend fun sendInvitations(
            @Query("email_address") emailAddress: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invitation_finder")
    suspend fun getInvitationFinders(
            @Query("email_address") emailAddress: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("me")
    suspend fun getCurrentUser(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("plans/{plan_id}")
    suspend fun getPlan(
            @Path("plan_id") planId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST
    suspend fun recordExperience(
            @Url url: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
