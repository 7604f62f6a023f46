/*
 * Returns Stripe account records or an error as one Result, with both defaulting to empty.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.StripeAccount

data class GetStripeAccountsResult(
        val stripeAccounts: List<StripeAccount> = emptyList(),
        val error: Throwable? = null
) : Result
