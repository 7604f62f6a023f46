/*
 * UI event that carries a new title to save for the given conversation.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.UiEvent

class SaveConversationTitleEvent(
    val conversationId: String,
    val title: String
):UiEvent
