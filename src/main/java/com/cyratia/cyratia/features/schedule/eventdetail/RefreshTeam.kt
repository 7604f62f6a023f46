/*
 * Force-refreshes the team repository's team data when asked, and does nothing otherwise.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

suspend fun EventDetailViewModel.refreshTeam(forceRefresh: Boolean) {
    if (forceRefresh) {
        teamRepo.teamResource.forceRefresh()
    }
}
