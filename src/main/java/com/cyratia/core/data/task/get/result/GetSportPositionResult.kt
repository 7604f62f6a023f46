/*
 * Returns sport positions or an error as one Result, with both defaulting to empty.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.SportPosition

data class GetSportPositionResult(
    val positions: List<SportPosition> = emptyList(),
    val error: Throwable? = null
) : Result
