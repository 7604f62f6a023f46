package com.cyratia.cyratia.features.teamlist

/**
 * Refreshes messageDataResource only when forceRefresh is true; otherwise does nothing.
 */
suspend fun TeamListViewModel.forceRefreshMessageData(forceRefresh: Boolean) {
    if (forceRefresh)
        messageDataResource.forceRefresh()
}
