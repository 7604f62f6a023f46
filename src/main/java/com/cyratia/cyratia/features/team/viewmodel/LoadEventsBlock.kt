package com.cyratia.cyratia.features.team.viewmodel

/**
 * Loads all team events, then their member availabilities.
 */
private suspend fun TeamViewModel.loadEventsBlock(forceRefresh: Boolean) {
    getAllEvents(forceRefresh = forceRefresh)
    // Starts only after getAllEvents returns, because these calls run in sequence.
    getMemberAvailabilities(forceRefresh)
}
