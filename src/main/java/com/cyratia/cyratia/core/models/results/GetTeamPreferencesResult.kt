/*
 * Carries team preferences with progress, staleness and error; every field has a default, so
 * callers set only what they need.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

data class GetTeamPreferencesResult(
    val prefs: List<TeamsPreference> = listOf(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
