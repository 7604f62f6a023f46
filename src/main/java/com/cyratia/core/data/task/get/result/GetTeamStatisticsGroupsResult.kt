/*
 * Holds statistic groups as two lists of same-named types, the second fully qualified; it has no
 * progress or stale flags, only an optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.StatisticGroup

data class GetTeamStatisticsGroupsResult(
    val statisticsGroups: List<StatisticGroup> = emptyList(),
    val statisticsGroupsCompat: List<com.cyratia.api.models.items.StatisticGroup> = emptyList(),
    val error: Throwable? = null
): Result
