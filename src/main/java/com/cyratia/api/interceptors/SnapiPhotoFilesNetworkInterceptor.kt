/*
 * Rewrites caching for responses on team media photo paths. Such a response is changed only when
 * its location header contains trogdor and its Cache-Control is no-cache, in which case that
 * header is replaced with a ten-day max-age. All other requests and responses pass through
 * unchanged.
 */
package com.cyratia.api.interceptors

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

// Team media photos served via trogdor with a no-cache header get a cacheable max-age instead.
class SnapiPhotoFilesNetworkInterceptor : Interceptor {

  companion object {
    /**
     * Ten days is written out as max-age=864000 in the new header.
     */
    private const val CACHE_DAYS = 10
    private const val TEAM_MEDIA_PATH = "/v3/photo_files/team_medium/"
    private const val HEADER_CACHE_CONTROL = "Cache-Control"
    private const val HEADER_CACHE_CONTROL_NO_CACHE = "no-cache"
    /**
     * OkHttp looks up header names without regard to case, so this lowercase name also matches
     * Location.
     */
    private const val HEADER_LOCATION = "location"
    private const val TROGDOR = "trogdor"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return when {
      isCyraTiaTeamMediaPhotoEndpoint(request) -> {
        val response = chain.proceed(request)
        if (shouldModifyCacheControlHeader(response)) {
          // Only maxAge is set, so the replacement header carries no other directives.
          val cacheControl = CacheControl.Builder().maxAge(CACHE_DAYS, TimeUnit.DAYS).build()
          return response.newBuilder()
                  .removeHeader(HEADER_CACHE_CONTROL)
                  .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                  .build()
        }
        response
      }
      else -> chain.proceed(request)
    }
  }

  /**
   * Compares the encoded path only, so the query string plays no part, and the path must begin
   * with the full prefix, including its trailing slash.
   */
  private fun isCyraTiaTeamMediaPhotoEndpoint(request: Request) =
          request.url.encodedPath.startsWith(TEAM_MEDIA_PATH)

  /**
   * Both checks must pass, and Cache-Control must equal no-cache exactly, so a value such as
   * "no-cache, private" is left alone.
   */
  private fun shouldModifyCacheControlHeader(response: Response) =
          response.header(HEADER_LOCATION)?.contains(TROGDOR) == true &&
                  response.header(HEADER_CACHE_CONTROL)?.let { it == HEADER_CACHE_CONTROL_NO_CACHE } == true
}
