/*
 * Wraps a Retrofit call so that every outcome, including HTTP errors and thrown failures, reaches
 * the caller's onResponse as a successful Response holding a NetworkResponse; onFailure is never
 * called from here. Only asynchronous use is supported: execute throws, while cancel, request,
 * timeout and the status checks forward to the delegate.
 */
package com.cyratia.api.adapter

import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.lumberjack.Lumberjack
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class NetworkResponseCall<DataType : Any, ErrorType : Any>(
        private val delegate: Call<DataType>,
        private val errorConverter: Converter<ResponseBody, ErrorType>
) : Call<NetworkResponse<out DataType, out ErrorType>> {

    override fun enqueue(callback: Callback<NetworkResponse<out DataType, out ErrorType>>) {
        return delegate.enqueue(object : Callback<DataType> {
            override fun onResponse(call: Call<DataType>, response: Response<DataType>) {

                val body = response.body()
                val code = response.code()
                val errorBody = response.errorBody()
                val success = response.isSuccessful
                // isSuccessful covers codes 200–299, and the body is passed on as is, so it can be
                // null, for example on a 204.
                if (success) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.Success(body)))
                } else {
                    val convertedError =
                            try {
                                // An error body with a content length of 0 is skipped, while an
                                // unknown length (-1) is still converted. Any exception from the
                                // converter is swallowed and yields null.
                                errorBody?.takeIf { it.contentLength() != 0L }?.let {
                                    errorConverter.convert(errorBody)
                                }
                            } catch (ex: Exception) {
                                null
                            }

                    // Without a converted body the result is still an ApiError carrying just the
                    // HTTP code, such as ApiError(500).
                    if (convertedError != null) {
                        callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.ApiError(code, convertedError)))
                    } else {
                        callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.ApiError(code)))
                    }
                }
            }

            override fun onFailure(call: Call<DataType>, throwable: Throwable) {
                // SocketTimeoutException is an IOException, so it must be matched first for the
                // timeout to be logged. Both end up as NetworkError, and anything else becomes
                // UnknownError.
                val networkResponse = when (throwable) {
                    is SocketTimeoutException -> {
                        logTimeout(call.request(), throwable)
                        NetworkResponse.NetworkError(throwable)
                    }
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Clones the delegate so the copy can be enqueued anew with the same error converter.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<out DataType, out ErrorType>> =
            throw UnsupportedOperationException("NetworkResponseCall does not support execute")

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    private fun logTimeout(request: Request, throwable: Throwable) {
        Lumberjack().log("Request url: ${request.url}" +
                "\nRequest headers: ${request.headers}", throwable, attachToNextException = true, recordException = true)
    }
}
