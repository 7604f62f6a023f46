/*
 * Extensions that read a NetworkBoundEntity's flow of Resource values, optionally after calling
 * forceRefresh(false). Every Error seen before firstSuccess or firstSuccessOrNull ends collection
 * is handled, and the variants differ in how: an onError callback, a thrown exception, or the same
 * callback with a nullable result.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.data.room.entity.CacheEntity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

suspend inline fun <T> NetworkBoundEntity<T, out CacheEntity<T>>.firstSuccessData(
    forceRefresh: Boolean = false,
    crossinline onError: (throwable: Throwable) -> Unit = {},
): T {
    if (forceRefresh) {
        try {
            // A refresh failure is only reported, so the read below still runs on the flow.
            forceRefresh(false)
        } catch (throwable: Throwable) {
            // A cancelled coroutine rethrows here instead of reporting the failure
            currentCoroutineContext().ensureActive()
            onError(throwable)
        }
    }

    return flow.map { resource ->
        if (resource is Resource.Error) {
            // The Error is reported and still passed on, so firstSuccess picks the result.
            onError(resource.throwable)
        }
        resource
    }.firstSuccess()
        .data
}

suspend inline fun <T> NetworkBoundEntity<T, out CacheEntity<T>>.firstSuccessOrThrowData(
    forceRefresh: Boolean = false,
): T {
    if (forceRefresh) {
        // Unlike the other variants, a refresh failure propagates to the caller.
        forceRefresh(false)
    }

    return flow.map { resource ->
        if (resource is Resource.Error) {
            // Throwing inside map ends collection, so the first Error seen fails the whole call.
            throw resource.throwable
        }
        resource
    }.firstSuccess()
        .data
}

suspend inline fun <T> NetworkBoundEntity<T, out CacheEntity<T>>.firstSuccessOrNullData(
    forceRefresh: Boolean = false,
    crossinline onError: (throwable: Throwable) -> Unit = {},
): T? {
    if (forceRefresh) {
        try {
            forceRefresh(false)
        } catch (throwable: Throwable) {
            // A cancelled coroutine rethrows here instead of reporting the failure
            currentCoroutineContext().ensureActive()
            onError(throwable)
        }
    }

    return flow.map { resource ->
        if (resource is Resource.Error) {
            onError(resource.throwable)
        }
        resource
    }.firstSuccessOrNull()
        ?.data
}

inline fun <T> NetworkBoundEntity<T, out CacheEntity<T>>.dataFlow(
    crossinline onError: (throwable: Throwable) -> Unit = {},
): Flow<T> {
    return flow.mapNotNull { resource ->
        if (resource is Resource.Error) {
            onError(resource.throwable)
        }
        // mapNotNull drops any resource whose data() is null, after its error is reported.
        resource.data()
    }
}
