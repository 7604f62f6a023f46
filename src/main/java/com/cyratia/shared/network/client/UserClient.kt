/*
 * Fetches the current user with one GET and returns the outcome as an HttpResult instead of
 * throwing. The request is built by hand from the shared configuration, which supplies the base
 * URL, an optional token, the content type and the client-name header. It is then executed on the
 * configuration's client. The body is read as Me, and the response's request, status and headers
 * are copied onto a Success.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.user.Me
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

class UserClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {
    suspend fun me(): HttpResult<Me> {
        val method = HttpMethod.Get
        // The map is empty, so the parameter loop in the builder adds no query parameters.
        val params = emptyMap<String, Any?>()
        return try {
            Napier.d("starting request: ${baseUrl}v1/user/me")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url("${baseUrl}v1/user/me")
                this.method = method
                // With no token the Authorization header is left out and the request goes
                // unauthenticated.
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                params.forEach { (key, value) -> parameter(key, value) }
            }
            val response = HttpStatement(builder, client).execute()
            // The non-null cast throws if the body decodes to null. That lands in the generic
            // catch as a Failure with no status.
            val body = response.call.bodyNullable(typeInfo<Me>()) as Me
            HttpResult.Success(body).apply {
                request = response.request
                status = response.status
                headers = response.headers
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so coroutine cancellation
            // propagates and does not become a Failure.
            throw e
        } catch (e: Exception) {
            // Every exception other than cancellation becomes a Failure, so callers check the result instead of catching.
            Napier.e(e, tag) { "request failed: ${e.message}" }
            // Response errors are mapped to an ApiException carrying the error body
            val error = if (e is ResponseException) e.toApiException() else e
            HttpResult.Failure<Me>(error).apply {
                // Only response errors have a response, so network or decoding failures leave
                // status, request and headers unset.
                if (e is ResponseException) {
                    status = e.response.status
                    request = e.response.request
                    headers = e.response.headers
                }
            }
        }
    }
}
