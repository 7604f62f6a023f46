/*
 * Fetches the current user's data from the "me" endpoint and wraps the outcome in an HttpResult
 * instead of throwing. The one method builds a Ktor request by hand from the shared configuration
 * (base URL, optional token, content type and client-name header), runs it, and reads the body
 * into CollectionData<User>. Success and failure both carry the request, status and headers
 * whenever a response exists. Cancellation is the only exception that escapes.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.me.User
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
import io.ktor.util.reflect.typeInfoImpl
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MeClient(
    configuration: ApiClientConfiguration
) : BaseApiClient(configuration) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun me(): HttpResult<CollectionData<User>> {
        val httpMethod = HttpMethod.Get
        // Empty here, so the parameter loop below adds nothing to the URL.
        val queryParams = emptyMap<String, Any?>()
        return try {
            Napier.d("starting request: ${baseUrl}me")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + "me")
            builder.method = httpMethod
            val token = configuration.token
            // With no token the request is sent without an Authorization header.
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers["x-ts-client-name"] = CLIENT_NAME
            for ((key, value) in queryParams) {
                builder.parameter(key, value)
            }
            val response = HttpStatement(builder, client).execute()
            val type = typeOf<CollectionData<User>>()
            // The reified type becomes a TypeInfo so the generic User argument reaches the
            // deserializer. A null body makes the cast throw, which the catch below turns into a
            // Failure.
            val data = response.call.bodyNullable(
                typeInfoImpl(type.javaType, CollectionData::class, type)
            ) as CollectionData<User>
            val result: HttpResult<CollectionData<User>> = HttpResult.Success(data)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation carries on instead of being reported as a failed
            // request.
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            // Response errors are mapped to the API's own exception type
            val error: Exception = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<CollectionData<User>> = HttpResult.Failure(error)
            // Only response exceptions carry a response, so other errors, such as network or
            // parsing ones, leave status, request and headers unset.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }
}
