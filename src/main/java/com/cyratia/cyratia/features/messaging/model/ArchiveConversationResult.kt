package com.cyratia.cyratia.features.messaging.model

/**
 * Sealed class representing the result of archiving a conversation.
 */
sealed class ArchiveConversationResult {

    /** Success state when the conversation is successfully archived. */
    data object Success : ArchiveConversationResult()

    /**
     * Error state when an error occurs during conversation archiving.
     * @param throwable The throwable associated with the error.
     */
    data class Error(val throwable: Throwable) : ArchiveConversationResult()
}
