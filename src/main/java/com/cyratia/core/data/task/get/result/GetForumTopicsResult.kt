/*
 * Immutable outcome of a forum topics load; defaults give an empty, idle, fresh result without
 * error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.ForumTopic

data class GetForumTopicsResult(
    val topics: List<ForumTopic> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
