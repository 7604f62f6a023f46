package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

/**
 * SimpleResult allows note of failure. A failed result contains a
 * Throwable that is raised when calling throwOnError
 */
class SimpleResult(
    val error: Throwable? = null
) : Result {
    val isSuccess = error == null

    fun throwOnError() {
        // Does nothing on success; otherwise rethrows the stored Throwable unchanged.
        error?.let {
            throw it
        }
    }
}
