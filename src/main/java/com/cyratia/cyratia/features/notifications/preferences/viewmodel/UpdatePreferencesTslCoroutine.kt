/*
 * Sends the view model's TSL metadata through its user repository and returns what that update
 * call yields.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.models.snapi.UserTslMetadata

class UpdatePreferencesTslCoroutine(private val viewModel: NotificationPreferencesViewModel) {
    suspend fun run(): UserTslMetadata = viewModel.userRepo.updateTslMetadata(viewModel.userTslMetadata)
}
