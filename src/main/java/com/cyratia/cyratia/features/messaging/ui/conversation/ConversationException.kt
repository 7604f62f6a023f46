/*
 * Exception that records a conversation failure by error number, optional team and conversation
 * ids, and an optional cause.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

data class ConversationException(
    val errorNumber: Int,
    val teamId: String?,
    val conversationId: String?,
    val throwable: Throwable?
) : Exception("Conversation error. errorNumber=$errorNumber, teamId=$teamId, conversationId=$conversationId", throwable)
