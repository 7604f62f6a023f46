/*
 * Result with no payload; a null error means success.
 */
package com.cyratia.core.data.task

import com.cyratia.core.models.Result

class SimpleResult(
    error: Throwable? = null
) : Result {

    val isSuccess = (error == null)

    val error: Throwable? = error

    /**
     * Rethrows the stored error for exception-style callers.
     */
    @Throws(Throwable::class)
    fun throwOnError() {
        if (error != null) {
            throw error
        }
    }
}
