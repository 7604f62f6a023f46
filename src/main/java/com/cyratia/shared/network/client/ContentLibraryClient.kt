/*
 * Fetches content library layout groups, layouts and content items with JSON GET requests, and
 * wraps each outcome in an HttpResult. Each method builds a request from the shared configuration:
 * base URL, optional bearer token, content type and client name header. It adds a teamId query
 * parameter when one is given, executes the request, and deserializes the body into the expected
 * model. Where a response exists, both success and failure results carry its request, status and
 * headers, so callers can inspect them without catching exceptions. The three methods differ only
 * in path, return type and whether teamId is optional.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.contentlibrary.Layout
import com.cyratia.shared.model.contentlibrary.LayoutGroup
import com.cyratia.shared.model.contentlibrary.LibraryContentItem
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
 * Fetches content library layout groups, layouts and content items, always returning an HttpResult
 * instead of throwing, except on cancellation.
 */
class ContentLibraryClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {

    suspend fun getLayoutGroup(teamId: Long): HttpResult<LayoutGroup> {
        val path = ApiPath.ContentLibrary.layoutGroup
        val method = HttpMethod.Get
        // teamId is always sent here; for example, teamId 42 adds teamId=42 to the layout group
        // request's query string.
        val queryParams = mapOf(QUERY_PARAM_TEAM_ID to teamId)
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + path)
                this.method = method
                // The Authorization header is added only when a token is configured; with a null
                // token the request goes out without it.
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                // Every request identifies itself with CLIENT_NAME under this header, alongside
                // whatever content type the configuration supplies.
                headers["x-ts-client-name"] = CLIENT_NAME
                for ((key, value) in queryParams) {
                    parameter(key, value)
                }
            }
            val response = HttpStatement(builder, client).execute()
            // If deserialization yields null, this cast throws. The generic catch below then
            // returns it as a Failure with no status, because it is not a ResponseException.
            val body = response.call.bodyNullable(typeInfo<LayoutGroup>()) as LayoutGroup
            val result: HttpResult<LayoutGroup> = HttpResult.Success(body)
            // Response metadata is attached after construction because HttpResult exposes request,
            // status and headers as settable properties rather than constructor arguments.
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            // Server error responses are mapped to API exceptions; anything else is returned as is.
            val error: Throwable = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<LayoutGroup> = HttpResult.Failure(error)
            // Only a ResponseException carries a response, so other failures, such as connection
            // or cast errors, leave status, request and headers unset on the Failure.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    suspend fun getLayout(layoutTabId: String, teamId: Long): HttpResult<Layout> {
        // The tab id is handed to the path builder rather than sent as a query parameter; teamId
        // still goes in the query string.
        val path = ApiPath.ContentLibrary.layout(layoutTabId)
        val method = HttpMethod.Get
        val queryParams = mapOf(QUERY_PARAM_TEAM_ID to teamId)
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + path)
                this.method = method
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                for ((key, value) in queryParams) {
                    parameter(key, value)
                }
            }
            // Any exception from executing the request or converting its body falls into the
            // catches below, so this method returns an HttpResult on every path except
            // cancellation.
            val response = HttpStatement(builder, client).execute()
            val body = response.call.bodyNullable(typeInfo<Layout>()) as Layout
            val result: HttpResult<Layout> = HttpResult.Success(body)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            val error: Throwable = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<Layout> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    suspend fun getContent(contentItemId: String, teamId: Long? = null): HttpResult<LibraryContentItem> {
        val path = ApiPath.ContentLibrary.content(contentItemId)
        val method = HttpMethod.Get
        // With a null teamId the map is empty, so the loop adds no parameter; for example, teamId
        // 7 sends teamId=7, while null sends no teamId parameter at all.
        val queryParams = teamId?.let { mapOf(QUERY_PARAM_TEAM_ID to it) } ?: emptyMap()
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + path)
                this.method = method
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                for ((key, value) in queryParams) {
                    parameter(key, value)
                }
            }
            val response = HttpStatement(builder, client).execute()
            // Same conversion as the other methods: a null body makes the cast throw, and the
            // error is returned as a statusless Failure.
            val body = response.call.bodyNullable(typeInfo<LibraryContentItem>()) as LibraryContentItem
            val result: HttpResult<LibraryContentItem> = HttpResult.Success(body)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            val error: Throwable = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<LibraryContentItem> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    companion object {
        /**
         * This query key is shared by all three methods, so changing it renames the parameter on
         * every request this client sends.
         */
        private const val QUERY_PARAM_TEAM_ID = "teamId"
    }
}
