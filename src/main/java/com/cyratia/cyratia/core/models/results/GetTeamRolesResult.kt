/*
 * Holds team roles or an error, without progress or staleness flags.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class GetTeamRolesResult(
    val roles: List<TeamRole> = listOf(),
    val error: Throwable? = null
) : Result
