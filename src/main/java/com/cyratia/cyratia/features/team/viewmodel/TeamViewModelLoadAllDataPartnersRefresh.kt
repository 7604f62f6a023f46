/*
 * Only when forceRefresh is set, refreshes the partner preferences resource looked up by a fixed
 * name rather than by teamId.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun TeamViewModel.refreshPartnersPreferencesForLoadAll(forceRefresh: Boolean) {
    if (forceRefresh) {
        teamRepo.partnersPreferencesResource("Reigning Champs").forceRefresh(false)
    }
}
