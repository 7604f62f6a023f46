/*
 * Turns exceptions from suspend blocks into Result values, optionally on a chosen dispatcher with
 * an onError fallback.
 */
package com.cyratia.cyratia.core.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend inline fun <T> runCatchingSuspended(crossinline block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        // Rethrows cancellation when the surrounding coroutine is no longer active, so only real
        // failures become Result.failure.
        coroutineContext.ensureActive()
        Result.failure(e)
    }

suspend inline fun <T> runCatchingSuspendedForResult(
    context: CoroutineContext = Dispatchers.Default,
    crossinline executionBlock: suspend () -> T,
    crossinline onError: (Throwable) -> T
): T =
    withContext(context) {
        runCatchingSuspended(
            executionBlock
        ).getOrElse(
            onError
        )
    }
