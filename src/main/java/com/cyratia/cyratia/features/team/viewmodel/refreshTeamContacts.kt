/*
 * Force-refreshes team contacts for the view model's teamId through the given user session's
 * repository.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.UserSession

/**
 * Refreshes team contacts
 */
internal suspend fun TeamMessagesViewModel.refreshTeamContacts(
    userSession: UserSession
) {
    userSession.userRepository.teamContactsResource(teamId).forceRefresh()
}
