/*
 * Result flag for a team visibility toggle; defaults to incomplete with no error.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

data class ToggleTeamVisibilityResult(val isComplete: Boolean = false, val error: Throwable? = null) : Result
