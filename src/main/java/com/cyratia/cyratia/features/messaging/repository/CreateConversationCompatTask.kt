/*
 * Wraps repository.createConversation so that a callback-style caller receives the
 * CreateConversationResult through onComplete. invoke suspends, so it must run in a coroutine, and
 * onComplete runs only after the call returns.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.CreateConversationResult

private class CreateConversationCompatTask(
    private val onComplete: (CreateConversationResult) -> Unit,
    private val repository: ConversationsRepository,
    private val userIds: Set<String>,
    private val creatorId: String,
    private val teamId: String
) {

    suspend operator fun invoke() {
        onComplete.invoke(
            repository.createConversation(
                userIds = userIds,
                creatorId = creatorId,
                teamId = teamId
            )
        )
    }
}
