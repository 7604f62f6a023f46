/*
 * Lists base reactions in one layout and turns a tapped row's position back into its BaseReaction
 * for the Listener. The list is replaced as a whole by updateItems.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder.MessageOptionBaseReactionViewHolder
import com.cyratia.cyratia.features.messaging.model.BaseReaction

class MessageOptionBaseReactionAdapter(
    private val listener: Listener,
    private val items: MutableList<BaseReaction> = mutableListOf()
) : RecyclerView.Adapter<MessageOptionBaseReactionViewHolder>(),
    MessageOptionBaseReactionViewHolder.Listener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageOptionBaseReactionViewHolder {
        return MessageOptionBaseReactionViewHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_message_option_base_reaction, parent, false),
            listener = this
        )
    }

    /**
     * A position past the end binds nothing and leaves the holder as it was.
     */
    override fun onBindViewHolder(holder: MessageOptionBaseReactionViewHolder, position: Int) {
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = items.size

    interface Listener {
        fun onReactionClicked(baseReaction: BaseReaction)
    }

    /**
     * Refills the backing list in place and rebinds every row; an empty list leaves no rows.
     */
    fun updateItems(newReactions: List<BaseReaction>) {
        items.clear()
        items.addAll(newReactions)
        notifyDataSetChanged()
    }

    /**
     * A position outside the current list is ignored, so a click that arrives after updateItems
     * shrank the list sends nothing.
     */
    override fun onMessageOptionBaseReactionClicked(adapterPosition: Int) {
        items.getOrNull(adapterPosition)?.let {
            listener.onReactionClicked(it)
        }
    }
}
