/*
 * Loads member statistics from a repository-wide resource rather than one keyed by member id, then
 * narrows them to the selected member.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.MemberStatistic

suspend fun memberStatisticsAsync(
    wrapper: MemberDetailDataWrapper,
    param: MemberDetailDataWrapper.Param
): List<MemberStatistic> {
    val memberStatisticsResource = wrapper.memberRepo.memberStatisticsResource
    // The resource is not scoped to one member, so this list may hold rows for every member.
    val statistics = memberStatisticsResource.firstSuccessData(param.forceRefresh)
    // Keep only the statistics of the selected member
    return statistics.filter { it.memberId == param.selectedMemberId }
}
