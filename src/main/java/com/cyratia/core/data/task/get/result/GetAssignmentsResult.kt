/*
 * Holds assignments with in-progress, staleness and error state; by default the list is empty,
 * both flags false and the error null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Assignment

data class GetAssignmentsResult(
    val assignments: List<Assignment> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,

    val error: Throwable? = null
) : Result
