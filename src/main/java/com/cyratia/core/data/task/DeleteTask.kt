/*
 * Base for tasks that delete an item through the API on the IO dispatcher and map the response to
 * a result type. Subclasses supply the call, the cache update, and the success and error builders.
 */
package com.cyratia.core.data.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.models.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class DeleteTask<ResultType : Result> : RepositoryTask<ResultType> {
    open val itemType: String = ""

    abstract suspend fun api(): NetworkResponse<Unit, ErrorResponseBody>
    abstract suspend fun updateCache()
    abstract fun success(): ResultType
    abstract fun error(throwable: Throwable): ResultType

    override suspend fun execute(forceRefresh: Boolean): ResultType =
        withContext(Dispatchers.IO) {
            when (val result = api()) {
                is NetworkResponse.Success -> {
                    // The cache is updated only after the API confirms the delete and before
                    // success is built; an exception from updateCache propagates out of execute.
                    updateCache()
                    return@withContext success()
                }
                is NetworkResponse.ApiError -> {
                    // The SnapiException carries the response code and the server's message, which
                    // is null if any link of the body chain is missing.
                    return@withContext error(
                        SnapiException(
                            result.code,
                            result.body?.collection?.error?.message
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // Network and unknown failures pass their own throwable to error unchanged.
                    return@withContext error(result.error)
                }
                is NetworkResponse.UnknownError -> {
                    return@withContext error(result.error)
                }
            }
        }
}
