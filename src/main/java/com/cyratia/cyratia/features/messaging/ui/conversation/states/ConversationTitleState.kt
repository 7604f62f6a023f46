/*
 * Holds the inputs for a conversation's title line and passes them to the conversation to build
 * it.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.features.messaging.model.Conversation

data class ConversationTitleState(
    private val conversation: Conversation,
    private val currentUserId: String,
    private val userNames: List<UserName>?
) {
    fun getTitle(): DisplayText {
        // A null list of user names is passed on as an empty list.
        return conversation.getTitleLine(currentUserId, userNames.orEmpty())
    }
}
