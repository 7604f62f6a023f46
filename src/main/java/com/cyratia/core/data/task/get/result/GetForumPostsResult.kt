/*
 * Immutable outcome of a forum posts load; defaults give an empty, idle, fresh result without
 * error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.ForumPost

data class GetForumPostsResult(
    val posts: List<ForumPost> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
