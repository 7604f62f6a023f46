/*
 * Reads all members from memberRepo's membersResource through firstSuccessData; it does not depend
 * on memberId, and its result is non-null.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Member

internal suspend fun MemberCreateEditViewModel.loadMembers(): List<Member> {
    return memberRepo.membersResource.firstSuccessData()
}
