/*
 * Sends a contact email invite by POSTing to contact_email_addresses/invite, with the request's
 * fields turned into query parameters. The reply is returned unparsed as a JsonElement inside an
 * HttpResult. The request is built from the shared configuration: base URL, optional bearer token,
 * content type and client-name header. Success carries the response's request, status and headers.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.contact.ContactInviteRequest
import com.cyratia.shared.network.CLIENT_NAME
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.BaseApiClient
import com.cyratia.shared.util.toApiException

import io.github.aakira.napier.Napier
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

class ContactClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun invite(request: ContactInviteRequest): HttpResult<JsonElement> {
        val path = "contact_email_addresses/invite"
        // The invite is sent as query parameters, not as a body
        val parameters = Properties.encodeToMap(request)

        // Every exception other than cancellation becomes a Failure rather than being thrown. Only a ResponseException
        // keeps the response status, request and headers.
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + path)
            builder.method = HttpMethod.Post
            configuration.token?.let { builder.bearerAuth(it) }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            // Each entry becomes one query parameter, and its value is sent as text.
            for ((key, value) in parameters) {
                builder.parameter(key, value)
            }

            val response = HttpStatement(builder, client).execute()
            // A null body fails this cast and ends up as a Failure in the catch below.
            val element = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
            val result = HttpResult.Success(element)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation reach the caller's scope instead of being
            // reported as a failed request.
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            // Only a ResponseException is converted to the API exception type. Any other exception
            // is stored as it was thrown.
            val throwable = if (e is ResponseException) e.toApiException() else e
            val result = HttpResult.Failure<JsonElement>(throwable)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }
}
