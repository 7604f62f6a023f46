/*
 * Carries fetched events with in-progress, stale and error state; getOrThrow turns a stored error
 * into an exception.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Event

data class GetEventsResult(
    val events: List<Event> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result {
    /**
     * When error is null it returns this same instance, which may still be in progress or stale;
     * only the error field is checked.
     */
    fun getOrThrow(): GetEventsResult {
        if (error != null) {
            throw error
        }

        return this
    }
}
