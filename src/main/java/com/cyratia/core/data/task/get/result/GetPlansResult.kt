/*
 * Plans plus progress and staleness flags and an optional error; both flags start false.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Plan

data class GetPlansResult(
    val plans: List<Plan> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
