/*
 * Result carrying team roles with in-progress and staleness flags plus an optional error; every
 * field has a default.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamRole

data class GetDivisionRolesResult(
    val roles: List<TeamRole> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
