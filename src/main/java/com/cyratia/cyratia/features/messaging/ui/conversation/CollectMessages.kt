/*
 * Subscribes to the repository's message stream for this team and conversation, passing every
 * emission to ConversationMessagesCollector.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

internal suspend fun ConversationViewModel.collectMessages() {
    val resultFlow = conversationsRepository.listenForMessages(
        teamId = teamId,
        conversationId = conversationId,
    )

    resultFlow.collect(
        ConversationMessagesCollector(this@collectMessages)
    )
}
