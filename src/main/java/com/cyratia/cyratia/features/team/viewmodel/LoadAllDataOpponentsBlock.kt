package com.cyratia.cyratia.features.team.viewmodel

/**
 * Force-refreshes the team opponents resource if requested.
 */
private suspend fun TeamViewModel.loadAllDataOpponentsBlock(forceRefresh: Boolean) {
    // When forceRefresh is false, this block does nothing to opponents.
    if (forceRefresh) {
        teamRepo.opponentsResource.forceRefresh()
    }
}
