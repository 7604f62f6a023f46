package com.cyratia.cyratia.features.team.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes team data needed for the Overview tab.
 *
 * Force-refreshes [teamRepo.teamResource], [teamRepo.prefsResource] and
 * [teamRepo.teamPlanResource] concurrently via [coroutineScope] + [async]; the call to
 * [adContextProvider].[refreshAdContext] begins only after all of them complete.
 */
internal suspend fun TeamViewModel.refreshOverviewTabCoroutine() {
    // If one refresh fails, coroutineScope cancels the other two and rethrows, so refreshAdContext
    // never runs.
    coroutineScope {
        listOf(
            async { teamRepo.teamResource.forceRefresh(false) },
            async { teamRepo.prefsResource.forceRefresh(false) },
            async { teamRepo.teamPlanResource.forceRefresh(false) }
        ).awaitAll()
    }
    adContextProvider.refreshAdContext()
}
