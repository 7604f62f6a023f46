/*
 * Force-refreshes the event lineup when asked; unlike loadLineup, any failure reaches the caller.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

suspend fun EventDetailViewModel.refreshLineup(forceRefresh: Boolean) {
    if (forceRefresh) {
        eventLineupResource.forceRefresh()
    }
}
