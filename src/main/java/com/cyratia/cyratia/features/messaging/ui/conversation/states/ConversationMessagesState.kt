/*
 * Models the conversation message list as either the adapter items to display or the empty case
 * with no messages.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

import com.cyratia.cyratia.features.messaging.conversationmessages.models.BaseConversationMessageAdapterItem

sealed class ConversationMessagesState {
    data class ShowMessages(val messageAdapterItems: List<BaseConversationMessageAdapterItem>): ConversationMessagesState()
    object NoMessages: ConversationMessagesState()
}
