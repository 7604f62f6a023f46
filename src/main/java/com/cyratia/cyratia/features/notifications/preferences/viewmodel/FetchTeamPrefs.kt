/*
 * Fetch the team-level TeamsPreference from teamRepo.prefsResource, not the member preferences,
 * passing forceRefresh = true to firstSuccessData.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

internal suspend fun NotificationPreferencesViewModel.fetchTeamPrefs(): TeamsPreference =
    teamRepo.prefsResource.firstSuccessData(forceRefresh = true)
