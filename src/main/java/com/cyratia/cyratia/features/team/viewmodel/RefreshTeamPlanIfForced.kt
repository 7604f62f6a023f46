/*
 * Force-refreshes the team repository's team plan resource only when force is true; otherwise it
 * does nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun refreshTeamPlanIfForced(viewModel: TeamViewModel, force: Boolean) {
    if (force) viewModel.teamRepo.teamPlanResource.forceRefresh(false)
}
