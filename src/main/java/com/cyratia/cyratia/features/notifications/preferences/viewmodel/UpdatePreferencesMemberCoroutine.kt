/*
 * Saves the view model's member preferences through its member repository, unless the role is a
 * commissioner.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

class UpdatePreferencesMemberCoroutine(private val viewModel: NotificationPreferencesViewModel) {
    suspend fun run() {
        if (!viewModel.role.isCommissioner) {
            viewModel.memberRepo.updateMemberPreferences(viewModel.memberPrefs)
        }
    }
}
