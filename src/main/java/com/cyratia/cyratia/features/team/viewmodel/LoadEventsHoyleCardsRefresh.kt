/*
 * Force-refreshes the repository's hoyle cards resource when asked; otherwise nothing happens.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun loadEventsHoyleCardsRefresh(
    forceRefresh: Boolean,
    viewModel: TeamViewModel
) {
        if (forceRefresh) {
            viewModel.teamRepo.hoyleCardsResource.forceRefresh()
        }
}
