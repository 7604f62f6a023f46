/*
 * Fetches forum posts from the team repository, always passing forceRefresh as true.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.fetchForumPosts() = teamRepo.forumPosts(forceRefresh = true)
