/*
 * Returns the team repository's opponents, forwarding forceRefresh to it unchanged.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun loadAllDataOpponents(viewModel: TeamTabsViewModel, forceRefresh: Boolean) =
    viewModel.teamRepo.opponents(forceRefresh)
