/*
 * Loads the member list from the wrapper's member repository, passing param.forceRefresh, with a
 * result that may be null.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Member

suspend fun MembersAsync(
    wrapper: EmailCreateDataWrapper,
    param: EmailCreateDataWrapper.GetParam,
): List<Member>? {
    return wrapper.memberRepository.membersResource.firstSuccessOrNullData(param.forceRefresh)
}
