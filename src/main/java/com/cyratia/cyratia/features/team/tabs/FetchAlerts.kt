/*
 * Delegates alert loading to messageRepo, forwarding the caller's forceRefresh flag.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun TeamTabsViewModel.fetchAlerts(forceRefresh: Boolean) {
    messageRepo.alerts(forceRefresh)
}


/**
 * Always requests a forced refresh.
 */
private suspend fun TeamTabsViewModel.fetchAlerts() = messageRepo.alerts(forceRefresh = true)
