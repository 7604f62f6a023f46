/*
 * Wraps a Retrofit call so that every asynchronous outcome reaches the callback as a successful
 * Response carrying a NetworkResponse. An HTTP success becomes Success with headers, body and URL.
 * An error status becomes ApiError, with the converted error body when it can be read. A thrown
 * failure becomes NetworkError or UnknownError. The other Call methods forward to the delegate,
 * and synchronous execute is refused.
 */
package com.cyratia.cyratia.api.adapter

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.lumberjack.Lumberjack
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class NetworkResponseCall<DataType, ErrorType : Any>(
    private val delegate: Call<DataType>,
    private val errorConverter: Converter<ResponseBody, ErrorType>
) : Call<NetworkResponse<DataType, ErrorType>> {

    override fun enqueue(callback: Callback<NetworkResponse<DataType, ErrorType>>) {
        delegate.enqueue(
            object : Callback<DataType> {
                override fun onResponse(call: Call<DataType>, response: Response<DataType>) {
                    var code = response.code()
                    val headers = response.headers().toMap()
                    val body = response.body()
                    val rawResponse = response.errorBody()
                    val networkResponse = when {
                        response.isSuccessful -> {
                            NetworkResponse.Success(
                                headers,
                                body,
                                call.request().url.toString()
                            )
                        }
                        // A missing or zero-length error body skips conversion. OkHttp's
                        // contentLength returns -1 when the length is unknown, so such bodies
                        // still go to the converter.
                        rawResponse == null || rawResponse.contentLength() == 0L -> {
                            NetworkResponse.ApiError(code, headers)
                        }
                        else -> {
                            // A converter failure, such as an error body that isn't in the
                            // expected format, is swallowed, so the caller still gets an ApiError
                            // without a body.
                            val errorBody: ErrorType? = try {
                                errorConverter.convert(rawResponse)
                            } catch (e: Exception) {
                                null
                            }

                            errorBody?.let {
                                NetworkResponse.ApiError(
                                    code,
                                    headers,
                                    errorBody
                                )
                            } ?: NetworkResponse.ApiError(
                                code,
                                headers
                            )
                        }
                    }
                    // Because the outcome is wrapped in Response.success, callers never see
                    // onFailure from this call and must read the NetworkResponse subtype instead.
                    callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
                }

                override fun onFailure(call: Call<DataType>, throwable: Throwable) {
                    val networkResponse = when (throwable) {
                        is SocketTimeoutException -> {
                            logTimeout(call.request(), throwable)
                            NetworkResponse.NetworkError(throwable)
                        }
                        is IOException -> {
                            NetworkResponse.NetworkError(throwable)
                        }
                        else -> {
                            NetworkResponse.UnknownError(throwable)
                        }
                    }
                    callback.onResponse(
                        this@NetworkResponseCall,
                        Response.success(networkResponse)
                    )
                }
            }
        )
    }

    internal fun logTimeout(request: Request, throwable: Throwable) {
        Lumberjack().log("Request url: ${request.url}\nRequest headers: ${request.headers}", throwable)
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Cloning the delegate lets the copy be enqueued again with the same error converter.
     */
    override fun clone(): NetworkResponseCall<DataType, ErrorType> =
        NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<DataType, ErrorType>> =
        throw UnsupportedOperationException("NetworkResponseCall does not support execute")

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
