package com.cyratia.core.data.task.delete.result

import com.cyratia.core.models.Result

/**
 * The payload returned for a request to delete an event.
 */
data class DeleteEventResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null
) : Result
