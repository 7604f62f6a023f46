/*
 * Runs SQLDelight transactions so an exception from the body is logged with the SQLDelight tag and
 * swallowed rather than rethrown; the suspend variant first moves to a dispatcher, IO by default.
 */
package com.cyratia.shared.database.extensions

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransactionWithoutReturn

import io.github.aakira.napier.Napier

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val sqlDelightTag = "SQLDelight"

// Outside of a coroutine
fun Transacter.safeTransaction(
    noEnclosing: Boolean = false,
    body: TransactionWithoutReturn.() -> Unit
) {
    // The transaction rolls back before runCatching sees the error, so callers cannot tell success
    // from failure.
    kotlin.runCatching {
        transaction(noEnclosing = noEnclosing, body = body)
    }.onFailure { ex ->
        Napier.e(throwable = ex, tag = sqlDelightTag) { "safeTransaction error" }
    }
}

// Inside a coroutine with a custom Dispatcher
suspend fun Transacter.safeTransactionWithCoroutine(
    noEnclosing: Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    body: TransactionWithoutReturn.() -> Unit
) {
    // The switch encloses the whole transaction, so its blocking database work runs off the
    // caller's thread.
    withContext(dispatcher) {
        kotlin.runCatching {
            transaction(noEnclosing = noEnclosing, body = body)
        }.onFailure { ex ->
            Napier.e(throwable = ex, tag = sqlDelightTag) { "safeTransactionWithCoroutine error" }
        }
    }
}
