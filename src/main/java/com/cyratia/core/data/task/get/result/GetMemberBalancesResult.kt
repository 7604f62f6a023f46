/*
 * Holds member balances or an error. It keeps no progress or staleness state.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MemberBalance

data class GetMemberBalancesResult(
    val memberBalances: List<MemberBalance> = emptyList(),
    val error: Throwable? = null,
) : Result
