/*
 * Sends authenticated JSON requests to the apn_devices endpoints to search a user's devices,
 * create one and delete one. All three methods take the same path: build an HttpRequestBuilder
 * from the shared configuration (base URL, optional bearer token, content type, client name
 * header), execute it on the configured Ktor client, then decode the body into the declared type.
 * A Success carries the decoded data along with the request, status and headers of the response. A
 * failure is logged and wrapped, with response details attached only when the exception came from
 * a received response.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.mapper.ApnDeviceMapper
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.PostCollectionData
import com.cyratia.shared.model.TemplateData
import com.cyratia.shared.model.apndevices.ApnDevice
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
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the apn_devices endpoints. Each call returns an HttpResult instead of throwing, except on cancellation, so callers
 * branch on Success or Failure.
 */
class ApnDeviceClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {
    /**
     * Searches by user: the id goes into the query string, so a userId of "42" yields GET
     * {baseUrl}apn_devices/search?user_id=42.
     */
    suspend fun getApnDevices(userId: String): HttpResult<CollectionData<ApnDevice>> {
        val method = HttpMethod.Get
        val queryParameters = mapOf(
            "user_id" to userId
        )
        try {
            // The URL is built by plain concatenation with no separator, so baseUrl has to end
            // with a slash for the path to land correctly.
            Napier.d("starting request: ${baseUrl}apn_devices/search")
            val client = configuration.httpClient.client
            val url = "${baseUrl}apn_devices/search"
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.method = method
            // The token is read from the configuration at call time; when it is null the request
            // goes out with no Authorization header.
            val token = configuration.token
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in queryParameters) {
                builder.parameter(key, value)
            }
            // HttpStatement runs the request through the configured client, so decoding and any
            // status checks follow how configuration.httpClient was set up.
            val response = HttpStatement(builder, client).execute()
            // typeInfo keeps the generic argument, so the deserializer builds a CollectionData of
            // ApnDevice; if bodyNullable returns null, the cast throws and the generic catch below
            // turns that into a Failure.
            val data = response.call.bodyNullable(typeInfo<CollectionData<ApnDevice>>()) as CollectionData<ApnDevice>
            val result: HttpResult<CollectionData<ApnDevice>> = HttpResult.Success(data)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            // Only a ResponseException holds a received response, so only it is mapped with
            // toApiException and supplies status, request and headers; connection or decoding
            // errors give a Failure with those fields left unset.
            val error = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<CollectionData<ApnDevice>> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            return result
        }
    }

    /**
     * Creates a device: the mapper wraps it in TemplateData<PostCollectionData> for the request
     * body, while the response is decoded as a CollectionData of ApnDevice, the same as the
     * search.
     */
    suspend fun postApnDevice(apnDevice: ApnDevice): HttpResult<CollectionData<ApnDevice>> {
        val method = HttpMethod.Post
        val body: TemplateData<PostCollectionData> = with(ApnDeviceMapper) { apnDevice.toTemplateData() }
        val queryParameters = emptyMap<String, Any?>()
        try {
            Napier.d("starting request: ${baseUrl}apn_devices")
            val client = configuration.httpClient.client
            val url = "${baseUrl}apn_devices"
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.method = method
            val token = configuration.token
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in queryParameters) {
                builder.parameter(key, value)
            }
            if (body != null) {
                // The body is handed over as a typed object, so its encoding depends on the
                // serializer the configured client uses for configuration.contentType.
                builder.setBody(body)
            }
            val response = HttpStatement(builder, client).execute()
            val data = response.call.bodyNullable(typeInfo<CollectionData<ApnDevice>>()) as CollectionData<ApnDevice>
            val result: HttpResult<CollectionData<ApnDevice>> = HttpResult.Success(data)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            val error = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<CollectionData<ApnDevice>> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            return result
        }
    }

    /**
     * Deletes by object id: an objId of "abc" gives DELETE {baseUrl}apn_devices/abc, with the id
     * inserted into the path as it is.
     */
    suspend fun deleteApnDevice(apnDevice: ApnDevice): HttpResult<Unit> {
        val path = "apn_devices/${apnDevice.objId}"
        val method = HttpMethod.Delete
        val queryParameters = emptyMap<String, Any?>()
        try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val url = "$baseUrl$path"
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.method = method
            val token = configuration.token
            if (token != null) {
                builder.bearerAuth(token)
            }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in queryParameters) {
                builder.parameter(key, value)
            }
            val response = HttpStatement(builder, client).execute()
            // The body is read as Unit, so nothing the server returns is kept; success means only
            // that the request finished without an exception.
            val data = response.call.bodyNullable(typeInfo<Unit>()) as Unit
            val result: HttpResult<Unit> = HttpResult.Success(data)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            val error = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<Unit> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            return result
        }
    }
}
