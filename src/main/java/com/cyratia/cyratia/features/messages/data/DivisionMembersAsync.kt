/*
 * Loads the division's members for a new email by reading divisionMembersResource from the
 * wrapper's member repository.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Member

suspend fun DivisionMembersAsync(
    wrapper: EmailCreateDataWrapper,
    param: EmailCreateDataWrapper.GetParam,
): List<Member>? {
    // Only param.forceRefresh is used, and the declared result may be null.
    return wrapper.memberRepository.divisionMembersResource
        .firstSuccessOrNullData(param.forceRefresh)
}
