/*
 * Retrofit asks this factory for an adapter per client method; it accepts only
 * Call<NetworkResponse<S, E>>, returning null otherwise so other factories can try.
 */
package com.cyratia.cyratia.api.adapter

import com.cyratia.cyratia.api.models.NetworkResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Handles client methods declared as suspend fun or Call returning NetworkResponse<Foo, Error>:
 * the body is decoded as Foo and an error body as Error.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Any raw return type other than Call is left to the next factory.
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Return type must be parameterized as Call<NetworkResponse<Foo, Error>>")
        }

        val responseType = getParameterUpperBound(0, returnType)
        // A Call of something else, e.g. Call<String>, is not claimed.
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        if (responseType !is ParameterizedType) {
            throw IllegalStateException("Response must be parameterized as NetworkResponse<Foo, Error>")
        }

        // Index 0 is the success type S and index 1 the error body type E.
        val successDataType = getParameterUpperBound(0, responseType)
        val errorBodyType = getParameterUpperBound(1, responseType)
        // A null skip-past makes Retrofit search every converter factory from the first, so error
        // bodies use the same converters as normal bodies.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

        return NetworkResponseAdapter<Any, Any>(successDataType, errorBodyConverter)
    }
}
