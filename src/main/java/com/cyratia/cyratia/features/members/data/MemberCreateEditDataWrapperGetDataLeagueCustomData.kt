/*
 * Fetches a member's league custom data, returning an empty list when no member is selected or the
 * response holds no data.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.models.snapi.LeagueCustomDatum

internal suspend fun loadLeagueCustomData(
    memberRepo: MemberRepository,
    selectedMemberId: String?,
    forceRefresh: Boolean
): List<LeagueCustomDatum> = if(selectedMemberId != null) {
    memberRepo.leagueCustomData(selectedMemberId, forceRefresh).data ?: listOf()
} else {
    listOf()
}
