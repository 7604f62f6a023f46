package com.cyratia.cyratia.api.interceptors

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * An OkHttp Interceptor that modifies the Cache-Control header for team photo media requests.
 *
 * Requests to the team medium photo path ([TEAM_MEDIA_PATH]) whose response redirects to a
 * location containing [TROGDOR] and carries `Cache-Control: no-cache` get that header replaced
 * with a `max-age` directive that allows caching for [CACHE_DAYS] days.
 */
class SnapiPhotoFilesNetworkInterceptor : Interceptor {
    companion object {
        /**
         * Matched as a prefix of the encoded path.
         */
        private const val TEAM_MEDIA_PATH = "/v3/photo_files/team_medium/"
        private const val HEADER_CACHE_CONTROL = "Cache-Control"
        private const val HEADER_CACHE_CONTROL_NO_CACHE = "no-cache"
        private const val HEADER_LOCATION = "location"
        private const val TROGDOR = "trogdor"

        /**
         * The duration (in days) for how long the modified `Cache-Control` header will allow caching.
         */
        private const val CACHE_DAYS = 10
    }

    /**
     * Intercepts the network request and response.
     *
     * This method checks if the request is for a team photo media endpoint.
     * If it is, and the conditions for modifying the `Cache-Control` header are met
     * (see [shouldModifyCacheControlHeader]), it replaces the `Cache-Control: no-cache`
     * header with a `max-age` directive to enable caching for [CACHE_DAYS].
     *
     * @param chain The interceptor chain.
     * @return The (potentially modified) response.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Requests outside the team photo path pass through unchanged.
        if (!isCyraTiaTeamMediaPhotoEndpoint(originalRequest)) {
            return chain.proceed(originalRequest)
        }

        val originalResponse = chain.proceed(originalRequest)

        // Every other Cache-Control value, including a missing one, is returned exactly as the
        // server sent it.
        if (shouldModifyCacheControlHeader(originalResponse)) {
            // Ten days renders as "max-age=864000" (10 × 86400 seconds).
            val cacheControl = CacheControl.Builder()
                .maxAge(CACHE_DAYS, TimeUnit.DAYS)
                .build()

            // The rewritten header replaces all earlier Cache-Control values, so the cache sees
            // only the max-age directive.
            return originalResponse.newBuilder()
                .removeHeader(HEADER_CACHE_CONTROL)
                .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                .build()
        }

        return originalResponse
    }

    /**
     * Checks if the given request is for a team photo media endpoint.
     *
     * @param request The request to check.
     * @return `true` if the request path starts with [TEAM_MEDIA_PATH], `false` otherwise.
     */
    private fun isCyraTiaTeamMediaPhotoEndpoint(request: Request): Boolean =
        request.url.encodedPath.startsWith(TEAM_MEDIA_PATH)

    /**
     * Determines if the `Cache-Control` header of the given response should be modified.
     *
     * Conditions for modification:
     * 1. The response must have a `location` header.
     * 2. The location must contain "trogdor".
     * 3. The original `Cache-Control` header must be exactly "no-cache".
     *
     * @param response The response to evaluate.
     * @return `true` if the `Cache-Control` header should be modified, `false` otherwise.
     */
    private fun shouldModifyCacheControlHeader(response: Response): Boolean {
        // Only modify the "Cache-Control" header if it is a redirect to a trogdor location.
        val isRedirect = response.header(HEADER_LOCATION)?.contains(TROGDOR) == true

        // Only the Location header is checked, not the status code; a missing header counts as no
        // redirect.
        if (!isRedirect) {
            return false
        }

        // Exact, case-sensitive match: "No-Cache" or "no-cache, no-store" is left unchanged.
        return response.header(HEADER_CACHE_CONTROL) == HEADER_CACHE_CONTROL_NO_CACHE
    }
}
