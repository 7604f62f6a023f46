/*
 * Bundles a member list with in-progress and stale flags and a nullable error, all with defaults.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Member

data class GetMembersResult(
    val members: List<Member> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
