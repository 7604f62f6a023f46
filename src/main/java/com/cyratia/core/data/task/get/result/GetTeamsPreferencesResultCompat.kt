/*
 * Carries team preferences in two model forms, along with in-progress and stale flags and an
 * optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.api.models.items.TeamsPreference as TeamsPreferenceCompat

/**
 * With no arguments this is an empty, finished, fresh result with no error.
 */
data class GetTeamsPreferencesResultCompat(
    val prefs: List<TeamsPreference> = emptyList(),
    val compatPrefs: List<TeamsPreferenceCompat> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
