/*
 * Carries team roles plus progress, staleness and error state as one Result value.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamRole

data class GetRolesForTeamsResult(
        val roles: List<TeamRole> = arrayListOf(),
        val inProgress: Boolean = false,
        val isStale: Boolean = false,
        val error: Throwable? = null
) : Result
