/*
 * Fetch the Team from teamRepo.teamResource for the preferences view model, passing forceRefresh =
 * true to firstSuccessData.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Team

internal suspend fun NotificationPreferencesViewModel.fetchTeam(): Team =
    teamRepo.teamResource.firstSuccessData(forceRefresh = true)
