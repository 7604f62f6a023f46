package com.cyratia.api.models.snapi

import java.io.IOException

/**
 * Sealed, so a when over these four cases needs no else branch.
 */
sealed class NetworkResponse<out DataType, out ErrorType> {
    /**
     * Successful response; [body] may be null.
     */
    data class Success<DataType>(val body: DataType? = null) : NetworkResponse<DataType, Nothing>()

    /**
     * Error response with its status [code] and an optional error [body].
     */
    data class ApiError<ErrorType>(val code: Int, val body: ErrorType? = null) : NetworkResponse<Nothing, ErrorType>()

    /**
     * Holds only an IOException; any other Throwable has to go in UnknownError.
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
