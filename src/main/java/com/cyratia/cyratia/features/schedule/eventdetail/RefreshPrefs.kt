/*
 * Force-refreshes the team repository's prefs when asked, and does nothing otherwise.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

suspend fun EventDetailViewModel.refreshPrefs(forceRefresh: Boolean) {
    if (forceRefresh) {
        teamRepo.prefsResource.forceRefresh()
    }
}
