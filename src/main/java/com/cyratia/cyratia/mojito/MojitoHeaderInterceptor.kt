/*
 * Rebuilds each outgoing request with the current headers from HttpHeaderManager and passes it
 * down the OkHttp chain.
 */
package com.cyratia.cyratia.mojito

import com.cyratia.cyratia.network.HttpHeaderManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that sets the headers from [HttpHeaderManager] on every request.
 */
class MojitoHeaderInterceptor @Inject constructor(
    private val httpHeaderManager: HttpHeaderManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // The map is read on every call, so header changes apply to the next request. header()
        // replaces any existing value with the same name, so the manager's values override ones
        // already on the request.
        for ((key, value) in httpHeaderManager.headers) {
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
