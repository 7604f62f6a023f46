/*
 * State for loading a conversation list; the defaults describe an idle, empty, error-free state.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

data class GetConversationsResult(
    val inProgress: Boolean = false,
    val conversations: List<Conversation> = emptyList(),
    val currentUserId: String? = null,
    val error: GetConversationResult.Error? = null
) : Result
