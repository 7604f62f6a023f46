/*
 * Forces the given team session's forum posts resource to refresh.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

suspend fun refreshForumPosts(session: TeamSession) {
    session.messageRepository.forumPostsResource.forceRefresh()
}
