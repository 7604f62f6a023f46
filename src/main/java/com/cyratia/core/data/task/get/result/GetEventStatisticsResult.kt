/*
 * Carries event statistics in two model types, a snapi list and a compat list from the api
 * package, plus an optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.EventStatistic

data class GetEventStatisticsResult(
    val statistics: List<EventStatistic> = emptyList(),
    val statisticsCompat: List<com.cyratia.api.models.items.EventStatistic> = emptyList(),
    val error: Throwable? = null,
) : Result
