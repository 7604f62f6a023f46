package com.cyratia.cyratia.api.models

import java.io.IOException

/**
 * Result of a Retrofit call made through NetworkResponseCall. Sealed, so a when over these four
 * cases needs no else branch.
 */
sealed class NetworkResponse<out DataType, out ErrorType> {
    /**
     * Successful response with the response [headers], a [body] that may be null, and the request [url].
     */
    data class Success<out DataType>(
        val headers: Map<String, String>,
        val body: DataType? = null,
        val url: String
    ) : NetworkResponse<DataType, Nothing>()

    /**
     * Error response with its status [code], the response [headers] and an optional error [body].
     */
    data class ApiError<out ErrorType>(
        val code: Int,
        val headers: Map<String, String>,
        val body: ErrorType? = null
    ) : NetworkResponse<Nothing, ErrorType>()

    /**
     * The request failed in transport (no connection, timeout).
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * The request failed with any other Throwable.
     */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
