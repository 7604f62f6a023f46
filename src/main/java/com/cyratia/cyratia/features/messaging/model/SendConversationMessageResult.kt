/*
 * Outcome of sending a conversation message; Error also carries the created message, a description
 * and the cause.
 */
package com.cyratia.cyratia.features.messaging.model

sealed class SendConversationMessageResult {
    object Success : SendConversationMessageResult()
    data class Error(val conversationMessageCreated: ConversationMessage, val message: String, val t: Throwable) : SendConversationMessageResult()
}
