/*
 * Gets a one-time code from the partner OAuth endpoint and puts it, together with a locally made
 * verifier, into a URL the caller supplies. getAuthenticatedUrl first builds a random verifier and
 * its hashed challenge. It then POSTs the challenge and client id, using the shared
 * configuration's base URL, optional token and content type. On success it fills the two
 * placeholder constants in destinationUrl. Either way, it copies the status, request and headers
 * of the challenge call onto the returned result.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.authchallenge.AuthChallenge
import com.cyratia.shared.model.authchallenge.AuthChallengeRequest
import com.cyratia.shared.network.CLIENT_NAME
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.BaseApiClient
import com.cyratia.shared.util.TSStringUtils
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
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import org.kotlincrypto.hash.sha2.SHA256

class AuthChallengeClient(configuration: ApiClientConfiguration) : BaseApiClient(configuration) {

    @OptIn(ExperimentalEncodingApi::class)
    suspend fun getAuthenticatedUrl(clientId: String, destinationUrl: String): HttpResult<String> {
        // The verifier never leaves this method except through the returned URL, so the caller
        // must keep that URL to finish the exchange.
        val codeVerifier = TSStringUtils.randomString(96)

        // PKCE code challenge: unpadded base64url SHA-256 of the verifier
        val sha256 = SHA256()
        // SHA-256 yields 32 bytes, which is 44 Base64 characters ending in one "=". Stripping the
        // padding leaves 43 characters.
        val codeChallenge = sha256.digest(codeVerifier.encodeToByteArray()).run {
            Base64.encode(this)
                .replace("=", "")
                .replace("+", "-")
                .replace("/", "_")
        }

        val path = "oauth/partners/code"
        val body = AuthChallengeRequest(
            partnerAppClientID = clientId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = challengeMethod,
        )
        // The map is empty, so the parameter loop below adds no query string.
        val parameters = emptyMap<String, Any?>()

        // Every exception other than cancellation becomes a Failure. A ResponseException also keeps its status, request
        // and headers.
        val authResult: HttpResult<AuthChallenge> = try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder = HttpRequestBuilder()
            builder.url(baseUrl + path)
            builder.method = HttpMethod.Post
            // With no token, the request goes out with no Authorization header.
            configuration.token?.let { builder.bearerAuth(it) }
            builder.accept(ContentType.Application.Json)
            builder.contentType(configuration.contentType)
            builder.headers.set("x-ts-client-name", CLIENT_NAME)
            for ((key, value) in parameters) {
                builder.parameter(key, value)
            }
            builder.setBody(body)

            val response = HttpStatement(builder, client).execute()
            // A null body fails this cast, and the catch below turns that into a Failure.
            val challenge = response.call.bodyNullable(typeInfo<AuthChallenge>()) as AuthChallenge
            val result = HttpResult.Success(challenge)
            result.request = response.request
            result.status = response.status
            result.headers = response.headers
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { e.message.orEmpty() }
            val throwable = if (e is ResponseException) e.toApiException() else e
            val result = HttpResult.Failure<AuthChallenge>(throwable)
            if (e is ResponseException) {
                result.status = e.response.status
                result.request = e.response.request
                result.headers = e.response.headers
            }
            result
        }

        // Turns the AuthChallenge result into a String result. Only the code from the response and
        // the local verifier reach the caller.
        return when (authResult) {
            is HttpResult.Success -> {
                // Every occurrence of each placeholder is replaced, and a URL without them comes
                // back unchanged. For example, "x?c=CLIENT_AUTH_CODE&v=CLIENT_AUTH_VERIFIER"
                // becomes "x?c=<code>&v=<verifier>".
                HttpResult.Success(
                    destinationUrl
                        .replace(codeTemplateString, authResult.response.code)
                        .replace(verifierTemplateString, codeVerifier),
                )
            }

            is HttpResult.Failure -> HttpResult.Failure(authResult.throwable)
        }.also {
            // These are set on both branches, so a Failure also carries whatever metadata the
            // challenge call recorded.
            it.status = authResult.status
            it.request = authResult.request
            it.headers = authResult.headers
        }
    }

    companion object {
        private const val challengeMethod = "S256"

        /**
         * These are public so callers can build destinationUrl with the exact text that gets
         * substituted.
         */
        const val codeTemplateString = "CLIENT_AUTH_CODE"
        const val verifierTemplateString = "CLIENT_AUTH_VERIFIER"
    }
}
