/*
 * Sends GET and POST requests to whatever URL the caller passes and returns the reply as a
 * JsonObject inside Result, so failures come back as values rather than as Single errors; each
 * request runs when the Single is subscribed.
 */
package com.cyratia.api.client

import com.google.gson.JsonObject

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthorizationClient {

    @POST
    fun post(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Single<Result<JsonObject>>

    @GET
    fun get(
        @Url url: String
    ): Single<Result<JsonObject>>

}
