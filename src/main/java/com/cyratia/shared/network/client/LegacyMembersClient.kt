/*
 * Issues GET requests to three legacy members endpoints and returns each response body as raw text
 * wrapped in an HttpResult. Each method follows the same steps. It builds a request from the
 * shared configuration: base URL, optional bearer token, accept and content types, client name
 * header and query parameters. It then executes the request and copies the request, status and
 * headers onto a Success. Any exception except cancellation is logged and returned as a Failure,
 * which carries response metadata only when the error came with a server response.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.network.ApiPath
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

/**
 * API client for legacy members endpoints.
 */
public class LegacyMembersClient(
    configuration: ApiClientConfiguration,
) : BaseApiClient(configuration) {
    /**
     * GET members/personas?user_id={user_id}
     */
    public suspend fun personas(
        userId: String,
    ): HttpResult<String> {
        // The path is relative and is joined to baseUrl by plain string concatenation, with no
        // separator added between them.
        val path = "members/personas"
        val method = HttpMethod.Get
        // This becomes the only query parameter, and an empty userId is still sent as an empty
        // value rather than being dropped.
        val params = mapOf(
            "user_id" to userId,
        )
        return try {
            // The logged URL leaves out the query parameters, because they are added to the
            // builder only further down.
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + path)
            builder.method = method
            // When no token is configured, the request is sent without an Authorization header
            // instead of failing locally.
            val token = configuration.token
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            // set replaces any value already on the builder under this name, so the header appears
            // once.
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in params) {
                builder.parameter(key, value)
            }
            // Execution suspends until the response arrives, and any exception it raises is
            // handled by the catch clauses below.
            val response = HttpStatement(builder, client).execute()
            // If the body comes back null, the cast to non-null String throws, so the call ends as
            // a Failure instead of a Success.
            val body = response.call.bodyNullable(typeInfo<String>()) as String
            val result: HttpResult<String> = HttpResult.Success(body)
            // The metadata is assigned after construction, so each Success carries the request,
            // status and headers of the response it came from.
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            // Server error responses are mapped to the API's own exception type
            val error: Exception = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<String> = HttpResult.Failure(error)
            // Only a ResponseException carries a response, so for other failures, such as
            // connection or cast errors, these fields are not assigned here.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    /**
     * GET members/search?team_id={team_id}
     */
    public suspend fun search(
        teamId: String,
    ): HttpResult<String> {
        val path = "members/search"
        val method = HttpMethod.Get
        // For example, a teamId of abc is sent as the query string team_id=abc on the
        // members/search path.
        val params = mapOf(
            "team_id" to teamId,
        )
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + path)
            builder.method = method
            val token = configuration.token
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in params) {
                builder.parameter(key, value)
            }
            val response = HttpStatement(builder, client).execute()
            val body = response.call.bodyNullable(typeInfo<String>()) as String
            val result: HttpResult<String> = HttpResult.Success(body)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors are mapped as in personas: every exception other than cancellation is returned as a Failure.
            Napier.e(e, tag) { "request failed: ${e.message}" }
            // Server error responses are mapped to the API's own exception type
            val error: Exception = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<String> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    /**
     * Fetches the member with the given memberId as raw response text.
     */
    public suspend fun member(
        memberId: String,
    ): HttpResult<String> {
        // Here the path comes from ApiPath instead of a literal, so where memberId sits in the URL
        // is decided there.
        val path = ApiPath.LegacyMembers.member(memberId)
        val method = HttpMethod.Get
        // With no query parameters, the loop below adds nothing and the URL is just baseUrl plus
        // the member path.
        val params = emptyMap<String, String>()
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + path)
            builder.method = method
            val token = configuration.token
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in params) {
                builder.parameter(key, value)
            }
            val response = HttpStatement(builder, client).execute()
            // As in personas, a null body makes this cast throw, and the call ends as a Failure.
            val body = response.call.bodyNullable(typeInfo<String>()) as String
            val result: HttpResult<String> = HttpResult.Success(body)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            // Server error responses are mapped to the API's own exception type
            val error: Exception = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<String> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            // Errors are returned instead of thrown, so callers of all three methods must inspect
            // the HttpResult to tell success from failure.
            result
        }
    }
}
