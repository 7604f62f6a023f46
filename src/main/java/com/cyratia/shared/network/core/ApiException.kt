/*
 * Wraps a Ktor response error with its raw body. It reads the response and status through the
 * cause, and derives a readable message and an optional ProblemDetails from the body once, at
 * construction. Parse errors are swallowed.
 */
package com.cyratia.shared.network.core

import com.cyratia.shared.model.error.ProblemDetails
import com.cyratia.shared.util.json

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ApiException(ex: ResponseException, val errorBody: String?) : Exception(ex) {
    val response: HttpResponse get() = (cause as ResponseException).response
    val status get() = response.status.value
    override val message: String?
    val problemDetails: ProblemDetails?

    init {
        message = try {
            errorBody?.let {
                // Takes the first top-level field's value, so {"error":"Not found"} gives "Not
                // found". A non-object body or a non-primitive first value throws and falls back
                // to the raw body.
                Json.parseToJsonElement(it).jsonObject.entries.firstOrNull()?.value?.jsonPrimitive?.content
            }
        } catch (e: Exception) {
            errorBody
        }

        problemDetails = try {
            errorBody?.let { json.decodeFromString(ProblemDetails.serializer().nullable, it) }
        } catch (e: Exception) {
            null
        }
    }
}
