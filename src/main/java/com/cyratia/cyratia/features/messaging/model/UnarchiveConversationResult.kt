/*
 * Outcome of unarchiving a conversation: Success, or Error holding the failure's Throwable.
 */
package com.cyratia.cyratia.features.messaging.model

sealed class UnarchiveConversationResult {
    data object Success : UnarchiveConversationResult()
    data class Error(val throwable: Throwable) : UnarchiveConversationResult()
}
