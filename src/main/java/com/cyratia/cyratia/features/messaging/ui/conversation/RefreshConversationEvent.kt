package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.UiEvent

/**
 * Asks for the conversation with this id to be loaded again.
 */
class RefreshConversationEvent(
    val conversationId: String
) : UiEvent
