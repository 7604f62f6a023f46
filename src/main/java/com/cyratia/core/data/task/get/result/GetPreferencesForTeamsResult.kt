/*
 * Team preferences with progress and staleness flags plus an optional error; omitted arguments
 * yield an empty, error-free Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamsPreference

data class GetPreferencesForTeamsResult(
    val prefs: List<TeamsPreference> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
