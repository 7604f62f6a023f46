/*
 * Returns the team repository's forum topics, passing forceRefresh unchanged to that call.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun TeamTabsViewModel.loadForumTopics(forceRefresh: Boolean) = teamRepo.forumTopics(forceRefresh)
