/*
 * Reads the member balances list from the team repository's balances resource, passing the
 * caller's forceRefresh flag to firstSuccessData unchanged.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.MemberBalance

internal suspend fun PaymentsByMemberDataWrapper.fetchMemberBalances(param: PaymentsByMemberDataWrapper.GetParam): List<MemberBalance> {
    return teamRepository.memberBalancesResource.firstSuccessData(param.forceRefresh)
}
