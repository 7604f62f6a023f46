/*
 * Events load state: list, progress and staleness flags, and an error that getOrThrow rethrows.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Event

data class GetEventsResult(
    val events: List<Event> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result {
    /**
     * With no error, returns this same instance, so events and flags pass through unchanged.
     */
    fun getOrThrow(): GetEventsResult {
        if (error != null) throw error
        return this
    }
}
