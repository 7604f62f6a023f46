/*
 * Reads the full member list from the member repository resource, passing along the caller's
 * refresh flag.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.extensions.firstSuccessData

public suspend fun MemberDetailDataWrapper.getDataMembersAsync(
  param: MemberDetailDataWrapper.Param,
): List<Member> {
  return memberRepo.membersResource.firstSuccessData(param.forceRefresh)
}
