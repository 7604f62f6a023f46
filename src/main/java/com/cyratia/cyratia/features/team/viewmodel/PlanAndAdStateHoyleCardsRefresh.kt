/*
 * Force-refreshes the hoyle cards for the plan-and-ad-state load, and skips loading when
 * forceRefresh is false.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun planAndAdStateHoyleCardsRefresh(
    forceRefresh: Boolean,
    viewModel: TeamViewModel
) {
    if (forceRefresh) {
        viewModel.teamRepo.hoyleCardsResource.forceRefresh()
    }

}
