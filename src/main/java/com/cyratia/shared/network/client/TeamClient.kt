/*
 * Fetches one team's details from the path built by ApiPath.Team.team and returns them in an
 * HttpResult. The request carries the base URL, optional bearer token, JSON accept header,
 * configured content type and client-name header; the decoded body plus the response's request,
 * status and headers form a Success. Other exceptions are logged and returned as a Failure, with
 * response metadata only for a ResponseException.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.team.TeamDetails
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
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException

class TeamClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {
    /**
     * Fetches one team's details. Any exception other than cancellation is returned as a Failure instead of being thrown.
     */
    suspend fun team(
        teamId: Long
    ): HttpResult<TeamDetails> {
        // The path is built outside the try, so an exception from ApiPath.Team.team reaches the
        // caller instead of becoming a Failure.
        val path = ApiPath.Team.team(teamId)
        return try {
            Napier.d("starting request: " + baseUrl + path)
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder().apply {
                url(baseUrl + path)
                method = HttpMethod.Get
                configuration.token?.let { bearerAuth(it) }
                accept(ContentType.Application.Json)
                contentType(configuration.contentType)
                headers["x-ts-client-name"] = CLIENT_NAME
            }
            val response = HttpStatement(builder, client).execute()
            // A null body fails the non-null cast, and that exception is returned as a Failure.
            val details = response.call.bodyNullable(typeInfo<TeamDetails>()) as TeamDetails
            val result: HttpResult<TeamDetails> = HttpResult.Success(details)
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
            val result: HttpResult<TeamDetails> = HttpResult.Failure(error)
            // Request, status and headers exist only on a ResponseException; other failures carry
            // just the error.
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }
    }
}
