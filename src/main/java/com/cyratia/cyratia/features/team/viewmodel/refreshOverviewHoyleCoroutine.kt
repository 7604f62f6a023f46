package com.cyratia.cyratia.features.team.viewmodel

/**
 * Refreshes data needed for the Overview tab Hoyle cards.
 *
 * Executes three sequential fetches: [TeamViewModel.getAllEvents] (with force),
 * [TeamViewModel.getMemberAvailabilities] (with force), and
 * [teamRepo.hoyleCardsResource].[forceRefresh][com.cyratia.cyratia.core.data.NetworkBoundResource.forceRefresh].
 */
internal suspend fun TeamViewModel.refreshOverviewHoyleCoroutine() {
    // Each call finishes before the next starts; an exception skips the remaining fetches.
    getAllEvents(true)
    getMemberAvailabilities(true)
    teamRepo.hoyleCardsResource.forceRefresh()
}
