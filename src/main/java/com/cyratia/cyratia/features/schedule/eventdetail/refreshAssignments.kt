/*
 * Same guard as loadAssignments: assignments reload only when forceRefresh is true.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

internal suspend fun EventDetailViewModel.refreshAssignments(forceRefresh: Boolean) {
    if (forceRefresh) {
        assignmentsResource.forceRefresh()
    }
}
