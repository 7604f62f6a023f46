/*
 * Starts watching a team's conversations by passing teamId to
 * repository.attemptObserveTeamConversation from a suspending invoke.
 */
package com.cyratia.cyratia.features.messaging.repository

private class ObserveDirectConversationsTeamTask(
    private val repository: ConversationsRepository,
    private val teamId: String
) {
    suspend operator fun invoke() {
        repository.attemptObserveTeamConversation(teamId)
    }
}
