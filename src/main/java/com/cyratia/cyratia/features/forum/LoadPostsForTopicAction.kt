/*
 * Action to load one topic's posts, with refresh flag.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.Action

class LoadPostsForTopicAction(
    val topicId: String,
    val userRequestedRefresh: Boolean
) : Action
