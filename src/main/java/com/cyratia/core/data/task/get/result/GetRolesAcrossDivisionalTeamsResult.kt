/*
 * Bundles a list of team roles with progress, staleness and error state into one immutable Result
 * value.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamRole

data class GetRolesAcrossDivisionalTeamsResult(
    val roles: List<TeamRole> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
