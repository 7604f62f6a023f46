/*
 * Template for one-shot API calls: subclasses supply api, success and error, and execute runs the
 * call on the IO dispatcher and maps its response. Only a success with a non-null body reaches
 * success; a null body, API errors, network errors and unknown errors all go to error.
 */
package com.cyratia.core.data.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.models.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class StripeTask<ResultType : Result> {
    suspend fun execute(): ResultType {
        return withContext(Dispatchers.IO) {
            getFromApi()
        }
    }

    protected abstract suspend fun api(): NetworkResponse<out Any, ErrorResponseBody>
    protected abstract fun success(data: Any): ResultType
    protected abstract fun error(throwable: Throwable): ResultType

    /**
     * Runs on whatever dispatcher the caller is using, unlike execute, which moves to IO first.
     */
    internal suspend fun getFromApi(): ResultType {
        return when (val networkResponse = api()) {
            is NetworkResponse.Success -> handleResult(networkResponse.body)
            is NetworkResponse.ApiError -> {
                // Same mapping as PushAdvertisingIdTask: the HTTP code plus the optional server
                // message.
                error(SnapiException(networkResponse.code, networkResponse.body?.collection?.error?.message))
            }
            is NetworkResponse.NetworkError -> error(networkResponse.error)
            is NetworkResponse.UnknownError -> error(networkResponse.error)
        }
    }

    /**
     * success receives the body typed as Any, so each subclass must cast it to its own payload
     * type.
     */
    private fun handleResult(data: Any?): ResultType {
        if (data != null) {
            return success(data)
        }
        // A null body is returned as an error result wrapping an IllegalStateException.
        return error(IllegalStateException("data was null"))
    }
}
