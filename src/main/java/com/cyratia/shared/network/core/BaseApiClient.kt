/*
 * Sends HTTP requests to one service and wraps each outcome in HttpResult instead of throwing. The
 * base URL comes from the configuration's service and environment, and subclasses call apiCall
 * with a path that is appended to it. A call returns Success with the decoded body plus the
 * request, status and headers, or Failure with the exception.
 */
package com.cyratia.shared.network.core

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.network.CLIENT_NAME
import com.cyratia.shared.network.factory.BaseUrlFactory
import com.cyratia.shared.util.toApiException
import io.github.aakira.napier.Napier
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

open class BaseApiClient(
    protected val configuration: ApiClientConfiguration,
) {
    /**
     * Computed once at construction, so every apiCall from this instance uses the same base URL.
     */
    protected val baseUrl: String = BaseUrlFactory
        .create(configuration.service, configuration.environment)
    protected val tag = "ApiClient"

    internal companion object {
        private const val isInternetAvailableTag = "isInternetAvailable"
        suspend fun isInternetAvailable(): Boolean {
            return true
        }

        const val stagingApiKey = "YOUR_STAGING_API_KEY"
        const val stagingApiSecret = "YOUR_STAGING_API_SECRET"
    }

    /**
     * Reified so body<T>() can decode into T. Any Exception other than cancellation comes back as Failure instead of being
     * thrown.
     */
    protected suspend inline fun <reified T, reified U: Any> apiCall(
        path: String,
        method: HttpMethod,
        queryParams: Map<String, Any?> = mapOf(),
        jsonData: U? = null
    ): HttpResult<T> {
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            // The path is joined by plain concatenation, with no separator added between baseUrl
            // and path.
            val res = client.request("$baseUrl$path") {
                this.method = method
                // The Authorization header is added only when a token is configured; with a null
                // token the request goes out without one.
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                // Replaces any client name header already set on the request
                headers["x-ts-client-name"] = CLIENT_NAME

                // Each entry becomes a query parameter, e.g. mapOf("page" to 2) appends page=2;
                // Ktor's parameter skips null values.
                queryParams.forEach { (key, value) -> parameter(key, value) }
                jsonData?.let { setBody(it) }
            }
            // If body<T>() cannot decode the response into T, it throws, and the catch below turns
            // that into a Failure.
            HttpResult.Success(
                response = res.body<T>(),
            ).apply {
                request = res.request
                status = res.status
                headers = res.headers
            }
        } catch (e: CancellationException) {
            // Rethrown rather than wrapped, so cancelling the calling coroutine stops it instead
            // of yielding a Failure.
            throw e
        } catch (e: Exception) {
            Napier.e(throwable = e, tag = tag) { e.message ?: "Unknown error" }

            // Only ResponseException carries a response, so only it is converted and fills status,
            // request and headers; other errors leave those fields unset.
            val ex = if (e is ResponseException) e.toApiException() else e
            HttpResult.Failure<T>(ex).also {
                if (e is ResponseException) {
                    it.status = e.response.status
                    it.request = e.response.request
                    it.headers = e.response.headers
                }
            }
        }
    }
}
