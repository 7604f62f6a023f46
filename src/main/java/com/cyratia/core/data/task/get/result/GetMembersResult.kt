/*
 * Bundles members in two model types, the snapi Member and the aliased ApiMember, with progress,
 * staleness and error fields.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.api.models.items.Member as ApiMember
import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Member

data class GetMembersResult(
    val members: List<Member> = emptyList(),
    val compatMembers: List<ApiMember> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
