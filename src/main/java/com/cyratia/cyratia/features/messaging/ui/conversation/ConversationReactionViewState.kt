/*
 * Reaction strip state for a message: hidden, or shown with its reaction items.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem

sealed class ConversationReactionViewState {
  data class ShowConversationReactions(val sentByUser: Boolean, val items: List<MessageReactionAdapterItem.MessageReactionItem>) : ConversationReactionViewState() {
    /**
     * Checks only the raw items, so the add-reaction entry in adapterItems never counts.
     */
    fun hasReactions() = items.isNotEmpty()

    /**
     * Always starts with the add-reaction entry; for the user's own messages the items are
     * reversed, so [a, b] gives [Add, b, a], otherwise [Add, a, b].
     */
    val adapterItems: List<MessageReactionAdapterItem>
      get() = listOf(MessageReactionAdapterItem.AddReactionItem).plus(if (sentByUser) items.asReversed() else items)
  }

  object HideConversationReactions : ConversationReactionViewState()
}
