/*
 * Forces an assignments reload only when forceRefresh is true; otherwise does nothing.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

internal suspend fun EventDetailViewModel.loadAssignments(forceRefresh: Boolean) {
    if (forceRefresh) {
        assignmentsResource.forceRefresh()
    }
}
