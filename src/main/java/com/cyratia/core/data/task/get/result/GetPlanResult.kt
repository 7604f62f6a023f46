/*
 * Plans, a staleness flag and an optional error; value equality covers all three fields.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Plan

data class GetPlanResult(
    val plans: List<Plan> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
