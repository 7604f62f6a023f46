/*
 * Holds team user names with a progress flag and an optional error; the defaults give an empty,
 * idle result.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UserName

data class GetTeamUserNamesResult(
    val userNames: List<UserName> = listOf(),
    val inProgress: Boolean = false,
    val error: Throwable? = null
) : Result
