/*
 * Returns the user repository's active teams, forwarding forceRefresh to it unchanged.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun loadAllDataActiveTeams(viewModel: TeamTabsViewModel, forceRefresh: Boolean) =
    viewModel.userRepo.activeTeams(forceRefresh)
