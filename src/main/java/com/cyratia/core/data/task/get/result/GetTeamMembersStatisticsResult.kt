/*
 * Holds member statistics as two lists of same-named types from different packages, the second
 * fully qualified to avoid an import clash.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MemberStatistic

data class GetTeamMembersStatisticsResult(
    val statistics: List<MemberStatistic> = emptyList(),
    val statisticsCompat: List<com.cyratia.api.models.items.MemberStatistic> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
): Result
