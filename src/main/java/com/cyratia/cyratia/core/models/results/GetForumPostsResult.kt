/*
 * Forum posts load state: posts, progress and staleness flags, and any error; the defaults
 * describe an idle, empty, fresh result.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.ForumPost

data class GetForumPostsResult(
    val posts: List<ForumPost> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
