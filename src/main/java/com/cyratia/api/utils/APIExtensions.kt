package com.cyratia.api.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.cyratia.api.models.snapi.Template

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Returns an okhttp [RequestBody] object from a [Template] object, modifies the body to conform to the API's needs
 */

fun Template?.toRequestBody(): RequestBody {

    val MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    val gson = Gson()

    // A null template still sends a valid body, an empty JSON object.
    if(this == null) {
        return RequestBody.create(MEDIA_TYPE, "{}")
    }

    // Turn template obj into JsonElement
    var templateTree: JsonElement = gson.toJsonTree(this)

    // Create JsonObject called 'template', attach JsonElement, return JsonObject
    var jsonObject = JsonObject()
    // The API expects fields nested under a top-level key, e.g. {"template": {...}}.
    jsonObject.add("template", templateTree)

    return RequestBody.create(MEDIA_TYPE, jsonObject.toString())
}
