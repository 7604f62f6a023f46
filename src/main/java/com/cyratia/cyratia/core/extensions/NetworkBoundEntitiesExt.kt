/*
 * Extensions that read the entity lists of a NetworkBoundEntities. Each can force a refresh first,
 * then wraps the flow so every Resource.Error is handed to onError before being passed on. The
 * result is either waiting for the first success, returning it or null, or streaming the lists.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.data.room.entity.CacheEntity
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.coroutineContext

suspend fun <T> NetworkBoundEntities<T, out CacheEntity<T>>.firstSuccessData(
    forceRefresh: Boolean = false,
    onError: (Throwable) -> Unit = {}
): List<T> {
    if (forceRefresh) {
        try {
            forceRefresh(false)
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled, so cancellation is not handed to onError;
            // any other refresh failure is reported and reading goes on.
            coroutineContext.ensureActive()
            onError(e)
        }
    }

    val source = flow
    val finalFlow = flow<Resource<List<T>>> {
        source.collect { result ->
            if (result is Resource.Error) onError(result.throwable)
            emit(result)
        }
    }

    // Errors are reported and still emitted; the cast relies on firstSuccess giving a
    // Resource.Success.
    val data = (finalFlow.firstSuccess() as Resource.Success).data
    return data
}

suspend fun <T> NetworkBoundEntities<T, out CacheEntity<T>>.firstSuccessOrNullData(
    forceRefresh: Boolean = false,
    onError: (Throwable) -> Unit = {}
): List<T>? {
    if (forceRefresh) {
        try {
            forceRefresh(false)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            onError(e)
        }
    }

    val source = flow
    val finalFlow = flow<Resource<List<T>>> {
        source.collect { result ->
            if (result is Resource.Error) onError(result.throwable)
            emit(result)
        }
    }

    // Yields null when firstSuccessOrNull gives no success.
    val data = (finalFlow.firstSuccessOrNull() as Resource.Success?)?.data
    return data
}

fun <T> NetworkBoundEntities<T, out CacheEntity<T>>.dataFlow(onError: (Throwable) -> Unit = {}): Flow<List<T>> {
    val source = flow
    return flow {
        source.collect { result ->
            if (result is Resource.Error) onError(result.throwable)
            // Resources whose data() is null are skipped, so collectors only receive lists.
            result.data()?.let { emit(it) }
        }
    }
}
