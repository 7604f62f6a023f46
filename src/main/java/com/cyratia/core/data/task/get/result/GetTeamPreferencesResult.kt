/*
 * Immutable Result of team preferences with progress, stale and error fields, defaulting to an
 * empty list, false and null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamsPreference

data class GetTeamPreferencesResult(
    val prefs: List<TeamsPreference> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
): Result
