/*
 * Forces a sports reload only when forceRefresh is true; false does nothing.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

internal suspend fun EventDetailViewModel.refreshSports(forceRefresh: Boolean) {
    if (forceRefresh) {
        sportsResource.forceRefresh()
    }
}
