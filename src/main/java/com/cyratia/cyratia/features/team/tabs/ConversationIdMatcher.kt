/*
 * Predicate that matches a conversation when its id equals the id of the conversation carried in
 * the given result.
 */
package com.cyratia.cyratia.features.team.tabs

import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationResult

internal class ConversationIdMatcher(private val result: ConversationResult) : (Conversation) -> Boolean {
    override fun invoke(conversation: Conversation): Boolean {
        return conversation.id == result.conversation.id
    }
}
