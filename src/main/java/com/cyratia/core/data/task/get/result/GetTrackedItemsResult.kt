/*
 * Holds tracked items in two model forms (core and API) or an error, with both lists defaulting to
 * empty and the error to null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TrackedItem

data class GetTrackedItemsResult(
    val trackedItems: List<TrackedItem> = emptyList(),
    val compatTrackedItems: List<com.cyratia.api.models.items.TrackedItem> = emptyList(),
    val error: Throwable? = null
) : Result
