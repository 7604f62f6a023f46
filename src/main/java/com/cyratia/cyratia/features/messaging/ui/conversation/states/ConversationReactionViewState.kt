/*
 * Decides whether the reaction row is shown and, when it is, builds its adapter list with an
 * add-reaction entry ahead of the reactions.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem

sealed class ConversationReactionViewState {
    data class ShowConversationReactions(
        val sentByUser: Boolean,
        val items: List<MessageReactionAdapterItem.MessageReactionItem>
    ): ConversationReactionViewState() {
        fun hasReactions(): Boolean {
            return items.isNotEmpty()
        }

        fun getAdapterItems(): List<MessageReactionAdapterItem> {
            // For messages the user sent, reactions appear in reverse order; asReversed gives a
            // reversed view of items, not a copy.
            val itemsInOrder = if (sentByUser)
                items.asReversed()
            else
                items

            // The add-reaction entry is always first, so two reactions give three adapter items.
            return listOf(MessageReactionAdapterItem.AddReactionItem) + itemsInOrder
        }
    }
    object HideConversationReactions: ConversationReactionViewState()
}
