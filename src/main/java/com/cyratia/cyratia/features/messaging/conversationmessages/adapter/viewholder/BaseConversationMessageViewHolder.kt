package com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.features.messaging.conversationmessages.models.BaseConversationMessageAdapterItem

/**
 * Generic over the item type, so each subclass's bind gets its own item class without casting.
 */
abstract class BaseConversationMessageViewHolder<I : BaseConversationMessageAdapterItem>(
        view: View
) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: I)
}
