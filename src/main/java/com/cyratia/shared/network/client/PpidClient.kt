/*
 * Sends requests about a user's privacy settings over Ktor and returns either the decoded body or
 * the error wrapped in an HttpResult. The three public methods differ only in HTTP method and
 * path. Each turns the user id into a single query parameter and hands it to call. That routine
 * builds the request from the configuration's client, token, content type and client-name header,
 * decodes a CollectionData<PrivacySettings>, and copies the request, status and headers onto the
 * result.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.ppid.PrivacySettings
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

class PpidClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {

  suspend fun privacySettings(userId: String): HttpResult<CollectionData<PrivacySettings>> =
    call(method = HttpMethod.Get, path = "ppids/user_privacy_settings", queryParams = userId.toQueryParams())

  suspend fun optIn(userId: String): HttpResult<CollectionData<PrivacySettings>> =
    call(method = HttpMethod.Post, path = "ppids/opt_in", queryParams = userId.toQueryParams())

  suspend fun optOut(userId: String): HttpResult<CollectionData<PrivacySettings>> =
    call(method = HttpMethod.Post, path = "ppids/opt_out", queryParams = userId.toQueryParams())

  // Performs the request and wraps the body or the error in an HttpResult.
  @OptIn(ExperimentalStdlibApi::class)
  private suspend fun call(
    method: HttpMethod,
    path: String,
    queryParams: Map<String, String>,
  ): HttpResult<CollectionData<PrivacySettings>> {
    try {
      Napier.d("starting request: $baseUrl$path")
      val client = configuration.httpClient.client
      val builder = HttpRequestBuilder().apply {
        url(baseUrl + path)
        this.method = method
        // The Authorization header is added only when a token is configured; with a null token the
        // request goes out without it.
        configuration.token?.let { bearerAuth(it) }
        accept(ContentType.Application.Json)
        contentType(configuration.contentType)
        headers.set("x-ts-client-name", CLIENT_NAME)
        queryParams.forEach { (key, value) -> parameter(key, value) }
      }
      val response = HttpStatement(builder, client).execute()
      // The type is built with typeOf so the decoder sees the generic argument PrivacySettings and
      // not just CollectionData. A null body fails the non-null cast and ends up in the generic
      // catch as a Failure.
      val type = typeOf<CollectionData<PrivacySettings>>()
      val data = response.call.bodyNullable(
        typeInfoImpl(type.javaType, CollectionData::class, type)
      ) as CollectionData<PrivacySettings>
      return HttpResult.Success(data).apply {
        request = response.request
        status = response.status
        headers = response.headers
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Napier.e(e, tag) { e.message.orEmpty() }
      // Only a ResponseException is converted and carries response metadata. Other errors, such as
      // connection failures, return a Failure with no status, request or headers.
      val error: Exception = if (e is ResponseException) e.toApiException() else e
      return HttpResult.Failure<CollectionData<PrivacySettings>>(error).apply {
        if (e is ResponseException) {
          status = e.response.status
          request = e.response.request
          headers = e.response.headers
        }
      }
    }
  }

  /**
   * For example, "42" becomes a map with one entry, "user_id" to "42".
   */
  private fun String.toQueryParams() = mapOf("user_id" to this)

}
