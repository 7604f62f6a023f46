/*
 * Holds the settings an API client needs and builds its HTTP client once, at construction, from
 * the derived user agent and content type. A copy with different service, appVersion or retries
 * therefore gets its own TSHttpClient.
 */
package com.cyratia.shared.network.core

import com.cyratia.shared.Configuration
import com.cyratia.shared.network.TSHttpClient
import com.cyratia.shared.network.extensions.SnapiObject
import com.cyratia.shared.network.httpClientEngine

import io.ktor.client.engine.HttpClientEngine
import io.ktor.http.ContentType

data class ApiClientConfiguration(
    private val engine: HttpClientEngine = httpClientEngine,
    val service: Service = Service.SNAPI,
    val environment: Environment = Environment.PRODUCTION,
    val appVersion: String,
    val token: String? = null,
    val retries: Int = 3
) {
    /**
     * For example, appVersion "2.1" gives the default agent followed by ", app V.2.1".
     */
    val userAgent = "$standardUserAgent$appVersion"

    private val appContent = ContentType.Application
    /**
     * SNAPI uses the SnapiObject media type and every other service uses plain JSON.
     */
    val contentType: ContentType get() =
        if (service == Service.SNAPI) appContent.SnapiObject else appContent.Json

    val httpClient = TSHttpClient(engine, userAgent, contentType, retries)

    companion object Default {
        val defaultUserAgent = "Cyratia KMP client for ${Configuration.PLATFORM} V.${Configuration.VERSION}"
        private val standardUserAgent = "$defaultUserAgent, app V."
    }
}
