/*
 * Force-refreshes the current user resource held by appSession's snapiRepository.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun TeamMessagesViewModel.refreshCurrentUser() {
    appSession.snapiRepository.currentUserResource.forceRefresh()
}
