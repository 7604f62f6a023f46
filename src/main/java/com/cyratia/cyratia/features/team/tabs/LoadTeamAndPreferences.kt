/*
 * Loads the team and its preferences at the same time, passing the caller's forceRefresh flag to
 * both calls.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.loadTeamAndPreferences(viewModel: TeamTabsViewModel, forceRefresh: Boolean) {
    // Suspends until both calls finish, and throws if either one fails.
    awaitAll(
        async { viewModel.teamRepo.team(forceRefresh) },
        async { viewModel.teamRepo.prefs(forceRefresh) }
    )
}
