/*
 * Fetches the selected member's contact phone numbers from the member repository, and the result
 * may be null.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.PhoneNumber

suspend fun memberPhonesAsync(
    wrapper: MemberDetailDataWrapper,
    param: MemberDetailDataWrapper.Param
): List<PhoneNumber>? {
    val entities = wrapper.memberRepo.contactPhoneNumbersForMemberResource(param.selectedMemberId)
    // The OrNull variant lets this return null, where the sibling loaders return a non-null list.
    return entities.firstSuccessOrNullData(param.forceRefresh)
}
