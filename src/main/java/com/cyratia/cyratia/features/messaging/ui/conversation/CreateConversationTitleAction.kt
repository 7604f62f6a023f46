/*
 * Action pairing a conversation id with a title string.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Action

class CreateConversationTitleAction(
    val conversationId: String,
    val title: String,
) : Action
