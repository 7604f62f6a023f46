/*
 * Immutable Result of team roles, with a nullable selected role id alongside the progress, stale
 * and error fields.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamRole

data class GetTeamRolesResult(
    val roles: List<TeamRole> = emptyList(),
    val selectedRoleId: String? = null,
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
): Result
