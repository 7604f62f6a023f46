/*
 * Retrofit factory that claims only Call<NetworkResponse<...>> return types and builds a
 * NetworkResponseAdapter for them. Any other return type gets null, so Retrofit asks its next call
 * adapter factory.
 */
package com.cyratia.api.adapter

import com.google.gson.reflect.TypeToken
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Return type must be parameterized as" +
                    " Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>")
        }

        // getParameterUpperBound turns a wildcard such as out Foo into Foo. So
        // Call<NetworkResponse<out Foo, Bar>> yields NetworkResponse<Foo, Bar> here, and Foo
        // below.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        if (responseType !is ParameterizedType) {
            throw IllegalStateException("Response must be parameterized" +
                    " as NetworkResponse<Foo> or NetworkResponse<out Foo>")
        }

        val successDataType = getParameterUpperBound(0, responseType)
        // Only the first type argument is read, and error bodies always convert to
        // ErrorResponseBody whatever the second argument says.
        val errorBodyType = TypeToken.get(ErrorResponseBody::class.java).type
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(
                null, errorBodyType, annotations)

        @Suppress("UNCHECKED_CAST")
        return NetworkResponseAdapter<Any, Any>(successDataType, errorBodyConverter)
    }
}
