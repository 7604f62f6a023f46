/*
 * Turns any PaymentsApiObject into a UTF-8 JSON request body for OkHttp.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun PaymentsApiObject.toRequestBody(): RequestBody {
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    // Gson builds the JSON tree from the receiver's fields, using a fresh instance on each call.
    val json = Gson().toJsonTree(this).toString()
    return json.toRequestBody(mediaType)
}
