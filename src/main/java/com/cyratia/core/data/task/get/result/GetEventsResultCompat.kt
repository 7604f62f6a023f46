/*
 * Holds the outcome of an events fetch as one immutable value: two event lists, loading and
 * staleness flags, and an optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Event
import com.cyratia.api.models.items.Event as CompatEvent

/**
 * Every field has a default, so an empty instance means no events, not loading, fresh, no error.
 */
data class GetEventsResultCompat(
    val events: List<Event> = emptyList(),
    val compatEvents: List<CompatEvent> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
