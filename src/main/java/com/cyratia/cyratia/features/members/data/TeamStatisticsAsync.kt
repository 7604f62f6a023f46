/*
 * Fetches team statistics from the team repository; param.selectedMemberId is not used here, only
 * forceRefresh.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Statistic

suspend fun teamStatisticsAsync(
    wrapper: MemberDetailDataWrapper,
    param: MemberDetailDataWrapper.Param
): List<Statistic> {
    val statisticsResource = wrapper.teamRepo.statisticsResource
    // No filtering is applied, so the whole list is returned.
    return statisticsResource.firstSuccessData(param.forceRefresh)
}
