/*
 * Holds plans with a stale flag and a nullable error, but no in-progress flag.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Plan

data class GetPlanResult(
    val plans: List<Plan> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
