package com.cyratia.cyratia.features.teamlist

/**
 * Refreshes sportsResource only when forceRefresh is true; otherwise does nothing.
 */
suspend fun TeamListViewModel.forceRefreshSports(forceRefresh: Boolean) {
    if (forceRefresh)
        sportsResource.forceRefresh()
}
