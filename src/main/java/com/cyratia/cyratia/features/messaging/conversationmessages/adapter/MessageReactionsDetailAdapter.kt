/*
 * Feeds a RecyclerView with one row per reaction detail item. Each row inflates
 * view_message_reaction_detail and binds the item at its position through
 * MessageReactionDetailViewHolder. The adapter owns the list and replaces it wholesale through
 * updateItems.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder.MessageReactionDetailViewHolder
import com.cyratia.cyratia.features.messaging.model.MessageReactionDetailAdapterItem

class MessageReactionsDetailAdapter(
        private val items: MutableList<MessageReactionDetailAdapterItem> = mutableListOf(),
) : RecyclerView.Adapter<MessageReactionDetailViewHolder>() {

    /**
     * Clears and refills the same list, then asks the RecyclerView to rebind every row. An empty
     * newItems leaves zero rows.
     */
    fun updateItems(newItems: List<MessageReactionDetailAdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageReactionDetailViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.view_message_reaction_detail, parent, false)
                .let(::MessageReactionDetailViewHolder)
    }

    override fun onBindViewHolder(holder: MessageReactionDetailViewHolder, position: Int) {
        items.getOrNull(position)?.let(holder::bind)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
