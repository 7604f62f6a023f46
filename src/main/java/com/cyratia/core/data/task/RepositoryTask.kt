/*
 * Contract for data tasks that produce one result per execute call.
 */
package com.cyratia.core.data.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

interface RepositoryTask<ResultType> {

    suspend fun execute(forceRefresh: Boolean = false): ResultType

    /**
     * Throws CancellationException once the calling coroutine is cancelled.
     */
    suspend fun checkCancelled() {
        withContext(Dispatchers.Default) {
            ensureActive()
        }
    }
}
