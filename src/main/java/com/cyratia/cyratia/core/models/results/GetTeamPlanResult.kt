/*
 * Holds team plans plus progress, staleness and error; the defaults give an empty, idle, fresh,
 * error-free result.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Plan

data class GetTeamPlanResult(
    val plans: List<Plan> = listOf(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
