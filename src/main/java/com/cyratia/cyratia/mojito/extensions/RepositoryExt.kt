/*
 * Suspends until the flow emits a Success or Error result, then returns it and skips any other
 * states.
 */
package com.cyratia.cyratia.mojito.extensions

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<RepositoryResult<T>>.firstSuccessOrError(): RepositoryResult<T> {
    // If the flow completes without such a result, first throws NoSuchElementException.
    return first { it is RepositoryResult.Success || it is RepositoryResult.Error }
}
