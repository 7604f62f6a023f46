/*
 * Holds either the updated member payment or the failure from updating it; either field may be
 * null.
 */
package com.cyratia.core.data.task.put.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MemberPayment

class UpdateMemberPaymentResult(val memberPayment: MemberPayment? = null, val error: Throwable? = null) : Result {

    @Throws
    fun throwOnError() {
        // Only a non-null error is rethrown; a null payment on its own raises nothing.
        if (error != null) {
            throw error
        }
    }
}
