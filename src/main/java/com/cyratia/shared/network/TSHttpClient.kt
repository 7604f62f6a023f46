package com.cyratia.shared.network

import com.cyratia.shared.util.json
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json

/**
 * The ktor client every API client of a configuration sends through. Non-2xx responses throw
 * ResponseException (expectSuccess), which the clients turn into ApiException; 5xx responses are
 * retried up to [retries] times.
 */
class TSHttpClient(
    engine: HttpClientEngine,
    userAgent: String,
    contentType: ContentType,
    retries: Int
) {
    val client: HttpClient = HttpClient(engine) {
        expectSuccess = true
        install(UserAgent) {
            agent = userAgent
        }
        install(HttpRequestRetry) {
            retryOnServerErrors(maxRetries = retries)
            exponentialDelay()
        }
        install(ContentNegotiation) {
            json(json)
            if (contentType != ContentType.Application.Json) json(json, contentType)
        }
    }
}
