package com.cyratia.android.mojito.library.authentication

import com.cyratia.android.mojito.library.di.MojitoExternalQualifier
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class AuthenticationInterceptor @Inject constructor(
    @MojitoExternalQualifier.UserSessionProvider private val userSessionProvider: UserSessionProvider
) : Interceptor, Authenticator {
    companion object {
        private const val HEADER_NAME_AUTHORIZATION = "Authorization"
        private const val HEADER_VALUE_PREFIX_BEARER_SPACE = "Bearer "
        private const val MAX_TRIES_AFTER_UNAUTHORIZED = 3
    }

    /**
     * Counts this response plus every earlier one in its priorResponse chain. The first 401 gives
     * 1, and a 401 on the third retry gives 4.
     */
    private fun Response.getTryCount(): Int {
        var result = 1
        var priorResponse = this.priorResponse
        while (priorResponse != null) {
            result++
            priorResponse = priorResponse.priorResponse
        }
        return result
    }

    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request =
        request.newBuilder().header(
            name = HEADER_NAME_AUTHORIZATION,
            value = HEADER_VALUE_PREFIX_BEARER_SPACE + accessToken
        ).build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The token is read on every request, so one refreshed in authenticate is used by later
        // calls.
        val accessToken = userSessionProvider.accessToken
        val authenticatedRequest = accessToken?.let {
            // The access token is currently present, so lets create a new request with the current access token
            // and see if it is still valid.
            newRequestWithAccessToken(request, accessToken)
        } ?: request

        return chain.proceed(authenticatedRequest)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Give up if the request that returned a 401 Authorization Unauthorized status
        // is the one the access token is trying to be refreshed with.
        if (response.request.url.toString()
                .contains(userSessionProvider.refreshAccessTokenUrl.toString())
        ) {
            return null
        }

        // Beyond three attempts the session is dropped, and returning null stops OkHttp from
        // retrying, so repeated 401s cannot loop forever.
        if (response.getTryCount() > MAX_TRIES_AFTER_UNAUTHORIZED) {
            userSessionProvider.localSignOut()
            return null
        }

        // Synchronized so only one response at a time checks and refreshes the access token
        synchronized(this) {
            // Only requests that carried an Authorization header are retried. Others fall through
            // to the final null.
            response.request.header(HEADER_NAME_AUTHORIZATION)?.let {
                // With no stored token there is nothing to resend, so the 401 is passed back to
                // the caller.
                val currentAccessToken = userSessionProvider.accessToken ?: return null

                // If the responses Authorization header does not match the currently
                // stored access token, a response with a new access token already went through
                // and this current response has an old access token.
                return if (it.substringAfter(HEADER_VALUE_PREFIX_BEARER_SPACE) != currentAccessToken) {
                    // Resend with the newer token rather than refreshing a second time.
                    newRequestWithAccessToken(response.request, currentAccessToken)
                } else {
                    // The authorization header matches the currently stored access token so we need
                    // to refresh the access token.
                    val newAccessToken = userSessionProvider.refreshAccessToken(
                        response.request.url.toString()
                    )
                    if (newAccessToken == null) {
                        // Something went wrong retrieving the new access token and thus the session
                        // expired, therefore the user is logged out.
                        userSessionProvider.localSignOut()
                        return null
                    }

                    newRequestWithAccessToken(response.request, newAccessToken)
                }
            }
        }
        // Reached only when the failed request had no Authorization header.
        return null
    }
}
