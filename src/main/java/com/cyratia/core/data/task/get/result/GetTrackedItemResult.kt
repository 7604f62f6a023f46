/*
 * Models a tracked-item lookup as Success, holding the item, or Error, holding a non-null
 * throwable, with no defaults.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TrackedItem

sealed class GetTrackedItemResult : Result {
    data class Success(val trackedItem: TrackedItem) : GetTrackedItemResult()
    data class Error(val error: Throwable) : GetTrackedItemResult()
}
