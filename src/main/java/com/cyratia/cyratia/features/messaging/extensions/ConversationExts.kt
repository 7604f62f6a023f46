package com.cyratia.cyratia.features.messaging.extensions

import com.cyratia.cyratia.features.messaging.model.Conversation

/**
 * List<Conversation> extension function that filters all non archived conversations.
 *
 * @param userId The ID of the user for whom the non archived conversations are filtered.
 * @return The list of non archived conversations.
 */
fun List<Conversation>.nonArchivedConversations(userId: String) = this.filter { conversation ->
    !conversation.isArchivedForUser(userId)
}

/**
 * List<Conversation> extension function that filters all archived conversations.
 *
 * @param userId The ID of the user for whom the archived conversations are filtered.
 * @return The list of archived conversations.
 */
fun List<Conversation>.archivedConversations(userId: String) = this.filter { conversation ->
    conversation.isArchivedForUser(userId)
}
