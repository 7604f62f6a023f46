/*
 * Carries teams in two model forms, along with in-progress and stale flags and an optional error,
 * and each field is defaulted.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Team
import com.cyratia.api.models.items.Team as TeamCompat

data class GetTeamsResultCompat(
    val teams: List<Team> = emptyList(),
    val compatTeams: List<TeamCompat> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
