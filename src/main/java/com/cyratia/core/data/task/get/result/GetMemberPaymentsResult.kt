/*
 * Bundles MemberPayment items with an optional error; defaults give an empty, error-free result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MemberPayment

data class GetMemberPaymentsResult(
    val memberPayments: List<MemberPayment> = emptyList(),
    val error: Throwable? = null
) : Result
