/*
 * Loads four repositories in parallel on the caller's scope, waits for all of them, then returns
 * the session's ad context.
 */
package com.cyratia.cyratia.features.team.tabs

import com.cyratia.core.advertising.context.AdContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun TeamTabsViewModel.loadConcurrentData(scope: CoroutineScope, forceRefresh: Boolean): AdContext? {
    // The team load always forces a refresh. Results are dropped, and any failure throws before
    // the ad context is read.
    listOf(
        scope.async { teamRepo.team(true) },
        scope.async { snapiRepo.sports(forceRefresh) },
        scope.async { teamRepo.prefs(forceRefresh) },
        scope.async { getPlan(forceRefresh) }
    ).awaitAll()
    return appSession.userSession().adRepository.adContext()
}
