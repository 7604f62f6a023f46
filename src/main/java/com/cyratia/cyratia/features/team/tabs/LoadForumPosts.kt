/*
 * Fetches forum posts from the team repository, passing the refresh flag through.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun TeamTabsViewModel.loadForumPosts(forceRefresh: Boolean) =
    teamRepo.forumPosts(forceRefresh)
