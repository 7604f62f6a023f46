package com.cyratia.cyratia.features.teamlist

/**
 * Refreshes activeTeamsPreferencesResource only when forceRefresh is true; otherwise does nothing.
 */
suspend fun TeamListViewModel.forceRefreshActiveTeamsPreferences(forceRefresh: Boolean) {
    if (forceRefresh)
        activeTeamsPreferencesResource.forceRefresh()
}
