/*
 * Snapshot of a suggested-assignments load; the defaults describe a load still in progress with no
 * items, not stale and no error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.SuggestedAssignment

data class GetSuggestedAssignmentsResult(
	val suggestedAssignments: List<SuggestedAssignment> = emptyList(),
	val inProgress: Boolean = true,
	val isStale: Boolean = false,
	val error: Throwable? = null
) : Result
