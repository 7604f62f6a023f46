/*
 * Decodes a Retrofit response's error body into T with Moshi, and yields null when there is no
 * error body.
 */
package com.cyratia.android.mojito.library.openapi.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

internal inline fun <reified T> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    val moshi = serializerBuilder.build()
    val serializer = moshi.adapter(T::class.java)

    return errorBody()?.string()?.let {
        serializer.fromJson(it)
    }
}
