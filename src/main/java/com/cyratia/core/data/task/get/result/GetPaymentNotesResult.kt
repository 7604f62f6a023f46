/*
 * Payment notes and an optional error, both absent by default, as a Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.PaymentNote

data class GetPaymentNotesResult(
    val paymentNotes: List<PaymentNote> = emptyList(),
    val error: Throwable? = null
) : Result
