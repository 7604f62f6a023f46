/*
 * Pairs a list of team preferences with in-progress and stale flags and a nullable error.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

data class GetPreferencesForTeamsResult(
    val prefs: List<TeamsPreference> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
