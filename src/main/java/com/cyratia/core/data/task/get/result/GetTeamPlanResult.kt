/*
 * Immutable Result of team plans; every field has a default, so a no-argument instance is empty,
 * idle and error-free.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Plan

data class GetTeamPlanResult(
    val plans: List<Plan> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
