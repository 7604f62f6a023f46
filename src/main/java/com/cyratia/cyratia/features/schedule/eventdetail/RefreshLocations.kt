/*
 * Force-refreshes the team repository's locations when asked, and does nothing otherwise.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

suspend fun EventDetailViewModel.refreshLocations(forceRefresh: Boolean) {
    if (forceRefresh) {
        teamRepo.locationsResource.forceRefresh()
    }
}
