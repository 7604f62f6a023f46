/*
 * Makes the message data resource reload, but only when forceRefresh is true.
 */
package com.cyratia.cyratia.features.teamlist

private suspend fun TeamListViewModel.refreshMessageDataIfForced(forceRefresh: Boolean) {
    if (forceRefresh) {
        userRepo.messageDataResource.forceRefresh()
    }
}
