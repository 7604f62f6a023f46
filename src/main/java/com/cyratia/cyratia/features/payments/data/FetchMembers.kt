/*
 * Reads the member list from memberRepo instead of teamRepository, forwarding param.forceRefresh
 * to firstSuccessData like the other fetchers.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Member

internal suspend fun PaymentsByMemberDataWrapper.fetchMembers(param: PaymentsByMemberDataWrapper.GetParam): List<Member> {
    return memberRepo.membersResource.firstSuccessData(param.forceRefresh)
}
