/*
 * Builds a JSON request body from an optional template: null gives the body "{}", otherwise Gson
 * serializes the template and nests it under a "template" key, as in {"template":{...}}.
 */
package com.cyratia.cyratia.api.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Common RequestBody Creation
 */
fun TemplateInterface?.toRequestBody(): RequestBody {
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val gson = Gson()

    if (this == null) {
        return RequestBody.create(mediaType, "{}")
    } else {
        val jsonTree = gson.toJsonTree(this)
        val templateHash = JsonObject()
        templateHash.add("template",jsonTree)
        return RequestBody.create(mediaType, templateHash.toString())
    }
}
