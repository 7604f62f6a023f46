package com.cyratia.core.data.task.delete.result

import com.cyratia.core.models.Result

/**
 * The payload returned for a request to un assign an assignment.
 */
class UnAssignAssignmentResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null,
    val inProgress: Boolean = false
) : Result
