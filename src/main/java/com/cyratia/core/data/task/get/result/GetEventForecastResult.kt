/*
 * Carries event forecasts with in-progress, stale and error state; nothing stops forecasts and an
 * error from being set together.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Forecast

data class GetEventForecastResult(
    val forecasts: List<Forecast> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
): Result
