/*
 * Converts an HttpResult into a Resource, and maps a success payload to another type while keeping
 * the HTTP metadata.
 */
package com.cyratia.shared.core.model

fun <T> HttpResult<T>.toResource(): Resource<T> {
    // Failure becomes Error with null data, dropping status, headers and error body.
    return when (this) {
        is HttpResult.Success -> Resource.Success(this.response)
        is HttpResult.Failure -> Resource.Error(this.throwable, null)
    }
}

inline fun <T, R> HttpResult<T>.mapTo(transform: (T) -> R): HttpResult<R> {
    return when (this) {
        is HttpResult.Success -> HttpResult.Success(transform(this.response)).also {
            it.status = this.status
            it.request = this.request
            it.headers = this.headers
        }
        is HttpResult.Failure -> HttpResult.Failure<R>(this.throwable).also {
            it.status = this.status
            it.request = this.request
            it.headers = this.headers
        }
    }
}
