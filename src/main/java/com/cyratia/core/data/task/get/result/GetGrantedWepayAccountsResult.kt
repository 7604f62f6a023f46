/*
 * Immutable outcome of loading granted WePay accounts; defaults give an empty, idle, fresh result
 * without error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.WepayAccount

data class GetGrantedWepayAccountsResult(
    val wepayAccounts: List<WepayAccount> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
