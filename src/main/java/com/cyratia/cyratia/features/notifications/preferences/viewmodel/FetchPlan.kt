/*
 * Fetch the team's Plan from teamRepo.teamPlanResource for the preferences view model, forcing a
 * refresh through firstSuccessData.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Plan

internal suspend fun NotificationPreferencesViewModel.fetchPlan(): Plan =
    teamRepo.teamPlanResource.firstSuccessData(forceRefresh = true)
