/*
 * Fetches team results from the team repository, passing the refresh flag through.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun TeamTabsViewModel.loadTeamResults(forceRefresh: Boolean) =
    teamRepo.teamResults(forceRefresh)
