/*
 * Force-refreshes the view model's team contacts resource only when force is true; otherwise it
 * does nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun refreshTeamContactsIfForced(viewModel: TeamViewModel, force: Boolean) {
    if (force) viewModel.teamContactsResource.forceRefresh(false)
}
