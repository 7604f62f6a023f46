/*
 * Carries team statistics in two model forms plus an optional error, each defaulting to an empty
 * list or null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Statistic
import com.cyratia.api.models.items.Statistic as StatisticCompat

data class GetTeamStatisticsResult(
    val statistics: List<Statistic> = emptyList(),
    val statisticsCompat: List<StatisticCompat> = emptyList(),
    val error: Throwable? = null,
) : Result
