/*
 * Returns forum topics from the team session's message repository via firstSuccessOrNullData, so
 * callers must handle a null result.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.ForumTopic

suspend fun TeamMessagesViewModel.loadForumTopics(): List<ForumTopic>? {
    val repository = appSession.userSession().teamSession().messageRepository

    return repository.forumTopicsResource.firstSuccessOrNullData()
}
