/*
 * Fetches league custom data for the selected member through the member repository, as a single
 * suspend call that returns a non-null list.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum

suspend fun leagueCustomDataAsync(
    wrapper: MemberDetailDataWrapper,
    param: MemberDetailDataWrapper.Param
): List<LeagueCustomDatum> {
    val entities = wrapper.memberRepo.leagueCustomDataResource(param.selectedMemberId)
    // The caller's forceRefresh flag is passed through unchanged.
    return entities.firstSuccessData(param.forceRefresh)
}
