/*
 * Bundles Member items with an optional error into one Result value.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Member

data class GetMemberResult(
    val members: List<Member> = emptyList(),
    val error: Throwable? = null
) : Result
