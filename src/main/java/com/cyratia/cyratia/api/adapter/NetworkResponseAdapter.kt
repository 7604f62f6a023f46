/*
 * Retrofit call adapter that keeps the payload type for body conversion and wraps each call in
 * NetworkResponseCall.
 */
package com.cyratia.cyratia.api.adapter

import com.cyratia.cyratia.api.models.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class NetworkResponseAdapter<DataType, ErrorType : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, ErrorType>
) : CallAdapter<DataType, Call<NetworkResponse<DataType, ErrorType>>> {

    /**
     * Retrofit converts the body with this type, so it must be the payload type and not the
     * wrapper.
     */
    override fun responseType() = successType

    override fun adapt(call: Call<DataType>): Call<NetworkResponse<DataType, ErrorType>> =
        NetworkResponseCall(call, errorBodyConverter)
}
