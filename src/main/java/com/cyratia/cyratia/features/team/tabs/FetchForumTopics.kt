/*
 * Fetches forum topics from the team repository, always passing forceRefresh as true.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.fetchForumTopics() = teamRepo.forumTopics(forceRefresh = true)
