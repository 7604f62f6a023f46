/*
 * Forces a refresh of message data only when forceRefresh is set, and otherwise does nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun TeamViewModel.refreshMessageDataForLoadAll(forceRefresh: Boolean) {
    if (forceRefresh) {
        messageDataResource.forceRefresh(false)
    }
}
