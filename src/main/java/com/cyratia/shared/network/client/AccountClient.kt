/*
 * Sends account sign-up and OAuth token requests and turns each reply into an HttpResult instead
 * of letting errors escape. Both methods build a POST request from the shared configuration, which
 * supplies the HTTP client, optional bearer token, content type and a client-name header. Each
 * method runs the request, reads the body as an Authorization and wraps it in HttpResult.Success
 * along with the response's request, status and headers. Any exception other than cancellation is
 * logged and returned as HttpResult.Failure.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.auth.AccountRequest
import com.cyratia.shared.model.auth.Authorization
import com.cyratia.shared.model.auth.OAuthCredentialsRequest
import com.cyratia.shared.network.CLIENT_NAME
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.BaseApiClient
import com.cyratia.shared.util.toApiException
import io.github.aakira.napier.Napier
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

/**
 * Account endpoints that report every outcome other than cancellation as an HttpResult rather than throwing to the caller.
 */
class AccountClient(
    configuration: ApiClientConfiguration
) : BaseApiClient(configuration) {

    /**
     * Posts the request to baseUrl + "users"; a null accountRequest sends the POST with no body.
     */
    suspend fun signUp(accountRequest: AccountRequest?): HttpResult<Authorization> {
        // Always empty, so the forEach below adds no query parameters; it is kept only to fill the
        // shared request-building pattern.
        val parameters = emptyMap<String, Any?>()
        return try {
            Napier.d("starting request: " + baseUrl + "users")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + "users")
                method = HttpMethod.Post
                // The Authorization header is added only when the configuration holds a token, so
                // sign-up also works without one.
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                parameters.forEach { (key, value) -> parameter(key, value) }
                if (accountRequest != null) setBody(accountRequest)
            }
            val response = HttpStatement(builder, client).execute()
            // If the body cannot be read as an Authorization, body() throws and the generic catch
            // returns a Failure instead of a Success.
            val authorization: Authorization = response.body()
            val result: HttpResult<Authorization> = HttpResult.Success(authorization)
            // HttpResult exposes request, status and headers as settable properties, so they are
            // filled in after the result is built.
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(throwable = e, tag = tag) { e.message.orEmpty() }
            // Server errors are mapped to the API's own exception type
            val error: Exception = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<Authorization> = HttpResult.Failure(error)
            // Only a ResponseException carries a response, so failures such as connection or
            // parsing errors return a Failure with no status, request or headers.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    /**
     * Same flow as signUp, but it posts an OAuthCredentialsRequest to baseUrl + "oauth/token".
     */
    suspend fun login(request: OAuthCredentialsRequest?): HttpResult<Authorization> {
        val parameters = emptyMap<String, Any?>()
        return try {
            Napier.d("starting request: " + baseUrl + "oauth/token")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + "oauth/token")
                method = HttpMethod.Post
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                parameters.forEach { (key, value) -> parameter(key, value) }
                // A null request sends the POST with no body, as in signUp.
                if (request != null) setBody(request)
            }
            val response = HttpStatement(builder, client).execute()
            val authorization: Authorization = response.body()
            val result: HttpResult<Authorization> = HttpResult.Success(authorization)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(throwable = e, tag = tag) { e.message.orEmpty() }
            // Server errors are mapped to the API's own exception type
            val error: Exception = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<Authorization> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }
}
