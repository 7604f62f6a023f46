package com.cyratia.cyratia.features.team.viewmodel

/**
 * Force-refreshes the list of active teams if requested.
 */
private suspend fun TeamViewModel.loadAllDataActiveTeamsBlock(forceRefresh: Boolean) {
    // When forceRefresh is false, this block does nothing to active teams.
    if (forceRefresh) {
        activeTeamsResource.forceRefresh()
    }
}
