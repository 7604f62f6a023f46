/*
 * Force-refreshes the view model's sports resource only when force is true; otherwise it does
 * nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun refreshSportsIfForced(viewModel: TeamViewModel, force: Boolean) {
    if (force) viewModel.sportsResource.forceRefresh(false)
}
