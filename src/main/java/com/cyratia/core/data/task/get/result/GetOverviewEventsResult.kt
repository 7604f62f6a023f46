/*
 * Events plus two flags and an optional error; as a plain class, instances compare by reference,
 * not content.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Event

class GetOverviewEventsResult(
    val events: List<Event> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
