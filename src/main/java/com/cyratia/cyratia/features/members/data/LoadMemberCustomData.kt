/*
 * Fetches one selected member's custom data entries from the member repository.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.models.snapi.CustomDatum

internal suspend fun loadMemberCustomData(
    memberRepo: MemberRepository,
    selectedMemberId: String?,
    forceRefresh: Boolean,
): List<CustomDatum> {
    if (selectedMemberId == null) return emptyList()
    // A null data field in the response also becomes an empty list.
    return memberRepo.memberCustomData(selectedMemberId, forceRefresh).data ?: emptyList()
}
