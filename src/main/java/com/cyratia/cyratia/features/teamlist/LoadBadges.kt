package com.cyratia.cyratia.features.teamlist

/**
 * Always reads the unread badge count; when forced, refreshes selectable teams before it and
 * message data after it.
 */
suspend fun TeamListViewModel.loadBadges(forceRefresh: Boolean) {
    if (forceRefresh) {
        forceRefreshSelectableTeams()
    }

    getUnreadBadgeCount()

    if (forceRefresh) {
        userRepo.messageDataResource.forceRefresh()
    }
}
