/*
 * Fetch the user's UserTslMetadata from userRepo.userTslMetadataResource for the preferences view
 * model, passing forceRefresh = true to firstSuccessData.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata

internal suspend fun NotificationPreferencesViewModel.fetchUserTslMetadata(): UserTslMetadata =
    userRepo.userTslMetadataResource.firstSuccessData(forceRefresh = true)
