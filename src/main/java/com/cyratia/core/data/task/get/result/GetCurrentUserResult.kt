/*
 * Result carrying a user list, a staleness flag and an optional error; every field has a default.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.User

data class GetCurrentUserResult(
    val users: List<User> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
