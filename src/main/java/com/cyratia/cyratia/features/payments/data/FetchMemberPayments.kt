/*
 * Reads the member payments list from the team repository's payments resource, handing
 * param.forceRefresh to firstSuccessData as its only argument.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.MemberPayment

internal suspend fun PaymentsByMemberDataWrapper.fetchMemberPayments(param: PaymentsByMemberDataWrapper.GetParam): List<MemberPayment> {
    return teamRepository.memberPaymentsResource.firstSuccessData(param.forceRefresh)
}
