package com.cyratia.cyratia.features.team.tabs

/**
 * Shares messageRepo with fetchEmails and, like it, always forces a refresh.
 */
private suspend fun TeamTabsViewModel.fetchAlerts() = messageRepo.alerts(forceRefresh = true)
