/*
 * Models a repository call's outcome as a closed set: a value, a pending state that may carry a
 * cached value, or a client-side or server-side failure.
 */
package com.cyratia.android.mojito.library.data.result

import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError

sealed class RepositoryResult<out T> {
    data class Success<T>(val value: T) : RepositoryResult<T>()
    data class InProgress<T>(val cachedValue: T? = null) : RepositoryResult<T>()
    sealed class Error<out T> : RepositoryResult<T>() {
        data class ClientError<T>(val cause: Throwable) : Error<T>()
        /**
         * Keeps the request URL and status code even when no problem details could be parsed.
         */
        data class ServerError<T>(
            val url: String,
            val statusCode: Int,
            val problemDetailsError: ProblemDetailsError?
        ) : Error<T>()
    }
}
