/*
 * Force-refreshes the team repository's prefs resource only when force is true; otherwise it does
 * nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun refreshPrefsIfForced(viewModel: TeamViewModel, force: Boolean) {
    if (force) viewModel.teamRepo.prefsResource.forceRefresh(false)
}
