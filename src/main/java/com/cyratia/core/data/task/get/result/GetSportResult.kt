/*
 * Wraps a list of sports and an optional error as a Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Sport

data class GetSportResult(
    val sports: List<Sport> = emptyList(),
    val error: Throwable? = null
) : Result
