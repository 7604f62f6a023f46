/*
 * Wraps an HTTP call outcome as Success holding the response or Failure holding the throwable,
 * with status, request and headers as mutable fields set after construction.
 */
package com.cyratia.shared.core.model

import com.cyratia.shared.model.error.ProblemDetails
import com.cyratia.shared.network.core.ApiException

import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode

sealed class HttpResult<T> {
    var status: HttpStatusCode? = null
    var request: HttpRequest? = null
    var headers: Headers? = null

    data class Success<T>(val response: T) : HttpResult<T>()

    data class Failure<T>(val throwable: Throwable) : HttpResult<T>() {
        var errorBody: String? = null
        var errorMessage: String? = null
        var problemDetails: ProblemDetails? = null

        init {
            // Only an ApiException supplies response details; any other throwable leaves status
            // and the error fields null until a caller assigns them.
            if (throwable is ApiException) {
                this.status = throwable.response.status
                this.errorBody = throwable.errorBody
                this.errorMessage = throwable.message
                this.problemDetails = throwable.problemDetails
            }
        }
    }
}
