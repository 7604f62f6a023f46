/*
 * Builds a new mutable header map on each call. The Authorization bearer entry is added only when
 * tokenManager holds a token, followed by fixed user agent, language, feature and client type
 * entries.
 */
package com.cyratia.api.manager

class HeaderManager constructor(private val tokenManager: ITokenManager,
                                private val userAgent: String) {

  companion object {
    private const val AUTHORIZATION = "Authorization"
    private const val USER_AGENT = "User-Agent"
    private const val ACCEPT_LANGUAGE = "Accept-Language"
    private const val API_FEATURES = "X-CYRATIA-API-FEATURES"
    private const val X_CLIENT_TYPE = "X-Client-Type"
  }

  fun getHeaders(): MutableMap<String, String> {
    val headers = mutableMapOf<String, String>()
    // An empty token still produces "Bearer " with nothing after it.
    tokenManager.token?.let { headers[AUTHORIZATION] = "Bearer " + it }
    headers[USER_AGENT] = userAgent
    headers[ACCEPT_LANGUAGE] = "en" // this is always "en"
    headers[API_FEATURES] = "ghost_contact"
    headers[X_CLIENT_TYPE] = "Android"

    return headers
  }
}
