/*
 * Holds team user names, an in-progress flag and an optional error, and every field has a default.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.UserName

data class GetTeamUserNamesResult(
    val userNames: List<UserName> = emptyList(),
    val inProgress: Boolean = false,
    val error: Throwable? = null,
) : Result
