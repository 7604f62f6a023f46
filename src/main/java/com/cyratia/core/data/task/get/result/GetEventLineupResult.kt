/*
 * Wraps a single EventLineup fetch as either a Success holding the lineup or a Failure holding the
 * error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.EventLineup

sealed class GetEventLineupResult : Result {
    data class Success(
        val lineup: EventLineup,
    ) : GetEventLineupResult()

    data class Failure(
        val error: Throwable,
    ) : GetEventLineupResult()

    /**
     * The when covers both sealed subclasses, so it needs no else branch; a Failure rethrows its
     * stored error.
     */
    fun getOrThrow(): EventLineup {
        return when (this) {
            is Success -> lineup
            is Failure -> throw error
        }
    }
}
