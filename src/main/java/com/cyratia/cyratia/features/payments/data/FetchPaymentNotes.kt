/*
 * Reads payment notes from the team repository's notes resource via firstSuccessData; forceRefresh
 * is the only field of GetParam used here.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.PaymentNote

internal suspend fun PaymentsByMemberDataWrapper.fetchPaymentNotes(param: PaymentsByMemberDataWrapper.GetParam): List<PaymentNote> {
    return teamRepository.paymentNotesResource.firstSuccessData(param.forceRefresh)
}
