/*
 * Forces the given team session's forum topics resource to refresh.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

suspend fun refreshForumTopics(session: TeamSession) {
    session.messageRepository.forumTopicsResource.forceRefresh()
}
