package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.models.snapi.TeamRole

/**
 * Fetch the current user's role on this team, forcing a refresh
 */
internal suspend fun NotificationPreferencesViewModel.fetchRole(): TeamRole =
    roleProvider.getCurrentRole(forceRefresh = true)
