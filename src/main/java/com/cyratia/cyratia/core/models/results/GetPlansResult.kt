/*
 * Holds plans like the single-plan result but adds an in-progress flag, and every field has a
 * default.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Plan

data class GetPlansResult(
    val plans: List<Plan> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
