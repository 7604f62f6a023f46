/*
 * Immutable Result of team results; a default instance has no results, both flags false and no
 * error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamResult

data class GetTeamResultsResult(
    val results: List<TeamResult> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
): Result
