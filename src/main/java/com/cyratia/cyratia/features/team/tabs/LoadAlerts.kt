/*
 * Returns the message repository's alerts, passing forceRefresh unchanged to that call.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun TeamTabsViewModel.loadAlerts(forceRefresh: Boolean) = messageRepo.alerts(forceRefresh)
