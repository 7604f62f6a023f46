/*
 * Reloads member availabilities through the view model, but only on a forced refresh.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun loadEventsMemberAvailabilitiesRefresh(
    forceRefresh: Boolean,
    viewModel: TeamViewModel
) {
    if (forceRefresh) {
        viewModel.getMemberAvailabilities(false)
    }
}
