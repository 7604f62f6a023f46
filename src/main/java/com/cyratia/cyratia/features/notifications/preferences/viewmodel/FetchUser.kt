/*
 * Fetch the current User from snapiRepo.currentUserResource for the preferences view model,
 * passing forceRefresh = true to firstSuccessData.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.User

internal suspend fun NotificationPreferencesViewModel.fetchUser(): User =
    snapiRepo.currentUserResource.firstSuccessData(forceRefresh = true)
