/*
 * Action carrying new post text for a given topic.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.Action

class SaveForumPostAction(
    val topicId: String,
    val text: String
) : Action
