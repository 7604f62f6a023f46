/*
 * Wraps a lineup-entries fetch as either a Success holding the entries or a Failure holding the
 * error, and lets callers unwrap it.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.EventLineupEntry

sealed class GetEventLineupEntriesResult : Result {
    data class Success(
        val entries: List<EventLineupEntry>,
    ) : GetEventLineupEntriesResult()

    data class Failure(
        val error: Throwable,
    ) : GetEventLineupEntriesResult()

    /**
     * Returns the entries on Success and rethrows the stored Throwable on Failure, so callers can
     * use ordinary try/catch.
     */
    fun getOrThrow(): List<EventLineupEntry> {
        return when (this) {
            is Success -> entries
            is Failure -> throw error
        }
    }
}
