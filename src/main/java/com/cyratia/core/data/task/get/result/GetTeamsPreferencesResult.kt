/*
 * Result of fetching teams preferences; each field has a default, so one named argument builds a
 * loading, stale or error state.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamsPreference

data class GetTeamsPreferencesResult(val prefs: List<TeamsPreference> = emptyList(),
                                     val inProgress: Boolean = false,
                                     val isStale: Boolean = false,
                                     val error: Throwable? = null) : Result
