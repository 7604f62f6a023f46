/*
 * Holds a list of tracked item statuses or an error, with the list defaulting to empty and the
 * error to null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TrackedItemStatus

data class GetTrackedItemStatusesResult(
    val trackedItemStatuses: List<TrackedItemStatus> = emptyList(),
    val error: Throwable? = null
) : Result
