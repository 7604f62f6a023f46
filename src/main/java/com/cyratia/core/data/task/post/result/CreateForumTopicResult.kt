/*
 * Returns the topic list or an error; topics default to empty, not null.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.ForumTopic

data class CreateForumTopicResult(
	val topics: List<ForumTopic> = emptyList(),
	val error: Throwable? = null
) : Result
