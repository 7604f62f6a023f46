/*
 * Force-refreshes the view model's team result resource only when force is true; otherwise it does
 * nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun refreshTeamResultIfForced(viewModel: TeamViewModel, force: Boolean) {
    if (force) viewModel.teamResultResource.forceRefresh(false)
}
