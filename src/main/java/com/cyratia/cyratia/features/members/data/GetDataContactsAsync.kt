/*
 * Loads the contact list for the member selected in the parameter from the member repository,
 * passing along the caller's refresh flag.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.extensions.firstSuccessData

public suspend fun MemberDetailDataWrapper.getDataContactsAsync(
  param: MemberDetailDataWrapper.Param,
): List<Contact> {
  return memberRepo.contactsForMemberResource(param.selectedMemberId)
    .firstSuccessData(param.forceRefresh)
}
