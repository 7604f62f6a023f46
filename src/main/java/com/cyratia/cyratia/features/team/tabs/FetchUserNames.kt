/*
 * Fetches user names for the given team id, always passing forceRefresh as true.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.fetchUserNames(teamId: String) = userRepo.userNames(teamId = teamId, forceRefresh = true)
