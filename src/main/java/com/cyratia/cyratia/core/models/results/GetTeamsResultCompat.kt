/*
 * Holds teams with progress, staleness and error; every field has a default, giving an empty,
 * idle, fresh result.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Team

data class GetTeamsResultCompat(
    val teams: List<Team> = listOf(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
