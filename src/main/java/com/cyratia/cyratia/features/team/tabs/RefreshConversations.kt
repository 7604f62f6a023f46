/*
 * Runs Firebase authentication for the team when needed, and only then refreshes that team's
 * conversations.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.refreshConversations(teamId: String) {
    firebaseAuthRepo.authenticateWithFirebaseIfNecessary(teamId)
    conversationsRepository.refreshConversations(teamId)
}
