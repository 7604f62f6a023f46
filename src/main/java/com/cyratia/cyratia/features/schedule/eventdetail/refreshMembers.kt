/*
 * Forces a reload of the member repository's members only when forceRefresh is true.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

internal suspend fun EventDetailViewModel.refreshMembers(forceRefresh: Boolean) {
    if (forceRefresh) {
        memberRepo.membersResource.forceRefresh()
    }
}
