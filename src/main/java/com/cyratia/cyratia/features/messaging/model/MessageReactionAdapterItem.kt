/*
 * List entries for reactions: one item per reaction, plus a single shared add-reaction entry.
 */
package com.cyratia.cyratia.features.messaging.model

sealed class MessageReactionAdapterItem {
    data class MessageReactionItem(
        val reaction: BaseReaction,
        val didCurrentUserReact: Boolean,
        val userNames: List<String>
    ) : MessageReactionAdapterItem() {
        val content get() = reaction.content
        /**
         * Count is the size of the name list, so duplicate names are counted each time.
         */
        val count get() = userNames.size
    }

    object AddReactionItem : MessageReactionAdapterItem()
}
