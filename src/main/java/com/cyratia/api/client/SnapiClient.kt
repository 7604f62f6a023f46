/*
 * Declares Retrofit calls for the current user, plans, sports, countries and time zones, plus
 * generic calls driven by a caller-supplied URL. The fixed endpoints are suspend functions
 * returning NetworkResponse. get, post and put return Single<Result<CJCollection>>, and both
 * deletes return Completable, which signals only completion or error.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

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
import retrofit2.http.Url

interface SnapiClient {
    @GET("me")
    suspend fun getCurrentUser(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("plans/all")
    suspend fun getPlans(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("plans/{planId}")
    suspend fun getPlan(@Path("planId") planId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("sports")
    suspend fun getSports(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("sports/{sportId}")
    suspend fun getSport(@Path("sportId") sportId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("countries")
    suspend fun getCountries(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("time_zones")
    suspend fun getTimeZones(): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET
    fun get(@Url url: String): Single<Result<CJCollection>>

    /**
     * Sends a POST with no body, so the URL alone carries the request.
     */
    @POST
    suspend fun recordExperience(@Url url: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST
    fun post(@Url url: String, @Body requestBody: RequestBody): Single<Result<CJCollection>>

    @PUT
    fun put(@Url url: String, @Body requestBody: RequestBody): Single<Result<CJCollection>>

    @DELETE
    @Suppress("unused")
    fun delete(@Url url: String): Completable

    @HTTP(method = "DELETE", hasBody = true)
    fun delete(@Url url: String, @Body requestBody: RequestBody): Completable
}
