/*
 * Fetches a team's fundraising campaigns of one type with a single GET request, built by hand from
 * the shared client configuration: base URL, optional token, content type and HTTP client. The
 * JSON body is decoded into a collection and wrapped in an HttpResult, and the response's request,
 * status and headers are copied onto it. Errors are logged and turned into a failure result
 * instead of propagating.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaign
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaignType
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
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

class FundraisingCampaignClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {
    /**
     * Exceptions other than cancellation are not rethrown; every failure is returned as HttpResult.Failure.
     */
    suspend fun getCampaigns(teamId: String, type: FundraisingCampaignType): HttpResult<CollectionData<FundraisingCampaign>> {
        val path = "fundraising_campaigns/search/"
        // The enum's name is sent lowercased, so a constant named ABC goes out as
        // fundraising_campaign_type=abc.
        val params = mapOf(
            "team_id" to teamId,
            "fundraising_campaign_type" to type.name.lowercase()
        )
        return try {
            Napier.d("starting request: $baseUrl$path")
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + path)
            builder.method = HttpMethod.Get
            // Without a token, no bearer header is added, but the request is still sent.
            configuration.token?.let { builder.bearerAuth(it) }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers["x-ts-client-name"] = CLIENT_NAME
            for ((key, value) in params) {
                builder.parameter(key, value)
            }
            val response = HttpStatement(builder, configuration.httpClient.client).execute()
            // Decoding runs inside the same try, so a body that does not match CollectionData also
            // ends as a failure result.
            val data = response.body<CollectionData<FundraisingCampaign>>()
            val result: HttpResult<CollectionData<FundraisingCampaign>> = HttpResult.Success(data)
            // Request, status and headers are assigned after the result is built, so callers can
            // read them on success as well as on failure.
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message ?: e.toString() }
            // HTTP error responses are mapped to the API's own exception type
            val error: Throwable = if (e is ResponseException) e.toApiException() else e
            val result: HttpResult<CollectionData<FundraisingCampaign>> = HttpResult.Failure(error)
            // Only a ResponseException carries a response, so for other errors the request, status
            // and headers are not set here.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }
}
