/*
 * Snapshot of a team media groups load; unlike the suggested-assignments result, the defaults mark
 * it as not in progress.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamMediaGroup

data class GetTeamMediaGroupsResult(
	val groups: List<TeamMediaGroup> = emptyList(),
	val inProgress: Boolean = false,
	val isStale: Boolean = false,
	val error: Throwable? = null
) : Result
