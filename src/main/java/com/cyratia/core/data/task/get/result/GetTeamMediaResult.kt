/*
 * Outcome of loading team media: either the items with a staleness flag, or an error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamMediaItem

sealed class GetTeamMediaResult : Result {
	data class GetTeamMediaResultSuccess(
		val items: List<TeamMediaItem>,
		val isStale: Boolean
	) : GetTeamMediaResult()

	/**
	 * The error defaults to null, so this case may carry no cause.
	 */
	data class GetTeamMediaResultError(
		val error: Throwable? = null
	) : GetTeamMediaResult()
}
