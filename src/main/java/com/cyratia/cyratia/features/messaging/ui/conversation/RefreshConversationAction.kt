package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Action

/**
 * Loads the conversation with this id again from the repository.
 */
class RefreshConversationAction(
    val conversationId: String
) : Action
