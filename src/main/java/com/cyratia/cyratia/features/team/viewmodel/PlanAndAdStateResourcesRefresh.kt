/*
 * On a forced refresh, reloads the team plan, then the active teams, then the team, one after
 * another.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend  fun planAndAdStateResourcesRefresh(
    forceRefresh: Boolean,
    viewModel: TeamViewModel
) {
    if (forceRefresh) {
        // update the team plan
        viewModel.teamRepo.teamPlanResource.forceRefresh(catchExceptions = false)
    }

    if (forceRefresh) {
        viewModel.activeTeamsResource.forceRefresh(catchExceptions = false)
    }
    if (forceRefresh) {
        viewModel.teamRepo.teamResource.forceRefresh(catchExceptions = false)
    }

    // Runs even when forceRefresh is false, but is skipped if one of the refreshes above throws.
    viewModel.adContextProvider.refreshAdContext()
}
