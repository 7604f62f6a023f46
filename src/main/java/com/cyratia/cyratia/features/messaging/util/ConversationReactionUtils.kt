package com.cyratia.cyratia.features.messaging.util

import com.google.firebase.Timestamp
import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.ConversationMessageReaction

/**
 * Given a list of [ConversationMessage]s, updates the list and returns a new list with the [userId]
 * removed from the matching reaction.
 *
 * If the message has no such reaction, the reactions are left unchanged.
 */
fun getListOfMessagesWithReactionRemoved(
    oldMessages: List<ConversationMessage>,
    userId: String,
    messageId: String,
    reactionToRemove: BaseReaction
): List<ConversationMessage> {
    // A missing reaction key adds no entry. A user not in the list leaves it as is. A reaction
    // whose last user is removed stays in the map with an empty list.
    return oldMessages.modifyMatchingMessageReactions(messageId) { matchingMessageReactions ->
        matchingMessageReactions[reactionToRemove.key]?.let { reaction ->
            matchingMessageReactions[reactionToRemove.key] = reaction.withUserIdRemoved(userId)
        }
    }
}

/**
 * Given a list of [ConversationMessage]s, updates the list and returns a new list with the reaction added.
 */
fun getListOfMessagesWithReactionAdded(
    oldMessages: List<ConversationMessage>,
    userId: String,
    messageId: String,
    newReaction: BaseReaction
): List<ConversationMessage> {
    // An existing reaction keeps its original timestamp. A new one starts with just this user and
    // the current time.
    return oldMessages.modifyMatchingMessageReactions(messageId) { matchingMessageReactions ->
        matchingMessageReactions[newReaction.key] =
            (matchingMessageReactions[newReaction.key]?.withAddedUserId(userId) ?: ConversationMessageReaction(
                userIds = listOf(userId),
                baseReaction = newReaction,
                timestamp = Timestamp.now()
            ))
    }
}

/**
 * @return a list of [ConversationMessage]s where the matching [messageId]'s' [ConversationMessageReaction]s have been modified.
 */
private fun List<ConversationMessage>.modifyMatchingMessageReactions(
    messageId: String,
    onMatchingMessageReactions: (matchingMessageReactions: MutableMap<String, ConversationMessageReaction>) -> Unit
): List<ConversationMessage> {
    return modifyMatchingMessage(messageId) { matchingMessage ->
        // Copy the old reactions and modify it.
        val oldReactions = matchingMessage.reactions
        // Editing a copy leaves the old message's map untouched, so the old list stays as it was.
        val newReactions: MutableMap<String, ConversationMessageReaction> = oldReactions.toMutableMap()
        onMatchingMessageReactions(newReactions)

        // Copy the existing message state, but with the new reactions.
        matchingMessage.copy(reactions = newReactions)
    }
}

/**
 * @return a list of [ConversationMessage]s where the matching [messageId]'s' properties have been modified.
 */
private fun List<ConversationMessage>.modifyMatchingMessage(
    messageId: String,
    getNewMessage: (matchingMessage: ConversationMessage) -> ConversationMessage
): List<ConversationMessage> {
    // Only the first message with this id is replaced. With no match, the same list instance comes
    // back unchanged.
    val matchingMessagePostion = indexOfFirst { it.id == messageId }
    return if (matchingMessagePostion == -1) {
        this
    } else {
        val matchingMessage = this[matchingMessagePostion]

        toMutableList().apply {
            val newMessage = getNewMessage(matchingMessage)
            set(matchingMessagePostion, newMessage)
        }
    }
}

/**
 * Null userIds count as empty. The new user goes first and repeats are dropped: [b, a] plus a
 * gives [a, b, a], then [a, b].
 */
private fun ConversationMessageReaction.withAddedUserId(userId: String): ConversationMessageReaction =
    copy(userIds = listOf(userId).plus(userIds.orEmpty()).distinct())

private fun ConversationMessageReaction.withUserIdRemoved(userId: String): ConversationMessageReaction {
    // Null userIds stay null, and remove() drops only the first occurrence of the id.
    val updatedReactions = userIds?.toMutableList()?.apply {
        remove(userId)
    }

    return copy(userIds = updatedReactions)
}
