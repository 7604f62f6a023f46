/*
 * Team fees from a load; the defaults give an empty list with no error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamFee

data class GetTeamFeesResult(
	val teamFees: List<TeamFee> = emptyList(),
	val error: Throwable? = null
) : Result
