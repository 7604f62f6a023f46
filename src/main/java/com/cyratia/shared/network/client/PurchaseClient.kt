/*
 * Calls two purchase endpoints, a GET for subscription replacement info and a POST that processes
 * a purchase notice, and wraps each outcome in an HttpResult. Both methods take the same path:
 * build a request from the shared configuration (base URL, optional bearer token, content type and
 * client-name header), execute it, decode the body and attach the response's request, status and
 * headers to a Success. Exceptions are logged and become a Failure, except cancellation, which is
 * rethrown.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.purchase.GetSubscriptionReplacementInfoResponse
import com.cyratia.shared.model.purchase.ProcessPurchaseResponse
import com.cyratia.shared.model.purchase.PurchaseNotice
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

class PurchaseClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {
    companion object {
        private const val QUERY_PARAM_DESIRED_PRODUCT_ID = "desiredProductId"
    }

    /**
     * Exceptions during the call other than cancellation come back as a Failure rather than being thrown, so callers
     * branch on the result type.
     */
    suspend fun getSubscriptionReplacementInfo(
        desiredProductId: String?
    ): HttpResult<GetSubscriptionReplacementInfoResponse> {
        // A null desiredProductId is skipped by Ktor's parameter, so the request then goes out
        // without that query parameter rather than with an empty value.
        val queryParameters = mapOf(
            QUERY_PARAM_DESIRED_PRODUCT_ID to desiredProductId
        )
        return try {
            Napier.d("starting request: " + baseUrl + "v1/purchase/replace")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + "v1/purchase/replace")
                method = HttpMethod.Get
                // With no token configured the Authorization header is omitted and the call is
                // sent unauthenticated.
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                for ((key, value) in queryParameters) {
                    parameter(key, value)
                }
            }
            // Whether a non-success status throws here as a ResponseException depends on how the
            // shared client is configured; only such exceptions carry response data into the
            // Failure below.
            val response = HttpStatement(builder, client).execute()
            // The decoded value is cast to a non-null type, so a null body throws and is reported
            // as a Failure rather than a Success holding null.
            val body = response.call.bodyNullable(typeInfo<GetSubscriptionReplacementInfoResponse>())
                as GetSubscriptionReplacementInfoResponse
            val result: HttpResult<GetSubscriptionReplacementInfoResponse> = HttpResult.Success(body)
            // Metadata is copied onto the result after construction so callers can inspect it on
            // success as well.
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            // Response errors are mapped to the API's own exception type
            val error = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<GetSubscriptionReplacementInfoResponse> = HttpResult.Failure(error)
            // Only response errors have request, status and headers to copy; network or decoding
            // errors leave them unset here.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }

    /**
     * Posts the notice as the request body, serialised per configuration.contentType, and handles
     * results and errors the same way as getSubscriptionReplacementInfo.
     */
    suspend fun processPurchase(
        purchaseNotice: PurchaseNotice?
    ): HttpResult<ProcessPurchaseResponse> {
        return try {
            Napier.d("starting request: " + baseUrl + "v1/purchase/process")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + "v1/purchase/process")
                method = HttpMethod.Post
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
                // A null notice leaves the body unset, so the POST is sent without content.
                if (purchaseNotice != null) {
                    setBody(purchaseNotice)
                }
            }
            val response = HttpStatement(builder, client).execute()
            val body = response.call.bodyNullable(typeInfo<ProcessPurchaseResponse>())
                as ProcessPurchaseResponse
            val result: HttpResult<ProcessPurchaseResponse> = HttpResult.Success(body)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            // Response errors are mapped to the API's own exception type
            val error = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<ProcessPurchaseResponse> = HttpResult.Failure(error)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }
}
