/*
 * Retrofit call adapter that reports the inner data type as the body type to convert. It wraps
 * each raw call in a NetworkResponseCall that shares the supplied error-body converter.
 */
package com.cyratia.api.adapter

import com.cyratia.api.models.snapi.NetworkResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class NetworkResponseAdapter<DataType : Any, ErrorType : Any>(
        private val successType: Type,
        private val errorBodyConverter: Converter<ResponseBody, ErrorType>
) : CallAdapter<DataType, Call<NetworkResponse<out DataType, out ErrorType>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<DataType>): Call<NetworkResponse<out DataType, out ErrorType>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }
}
