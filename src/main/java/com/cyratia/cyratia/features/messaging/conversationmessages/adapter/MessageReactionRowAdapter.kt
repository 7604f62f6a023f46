/*
 * Shows one message's reactions, where each entry is either a reaction item or an add-reaction
 * item with its own layout. getItemViewType picks the layout from the item's class, and
 * onBindViewHolder binds only when holder and item agree. Clicks come back as positions and are
 * resolved to the reaction item before reaching the Listener. The add item carries no data, so its
 * click is forwarded without one.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.adapter.AddMessageReactionViewHolder
import com.cyratia.cyratia.features.messaging.adapter.BaseMessageReactionViewHolder
import com.cyratia.cyratia.features.messaging.adapter.MessageReactionViewHolder
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem

class MessageReactionRowAdapter(
    val listener: Listener,
    private val messageReactionAdapterItems: MutableList<MessageReactionAdapterItem> = mutableListOf()
) : RecyclerView.Adapter<BaseMessageReactionViewHolder>(),
    AddMessageReactionViewHolder.Listener,
    MessageReactionViewHolder.Listener {

    /**
     * Codes from getItemViewType; onCreateViewHolder treats any code other than 0 as a reaction.
     */
    companion object {
        private const val MESSAGE_REACTION_VIEW_TYPE = 1
        private const val ADD_MESSAGE_REACTION_VIEW_TYPE = 0
    }

    interface Listener {
        fun onAddMessageReactionClicked()
        fun onMessageReactionClicked(messageReactionItem: MessageReactionAdapterItem.MessageReactionItem)
        fun onMessageReactionLongClicked(messageReactionItem: MessageReactionAdapterItem.MessageReactionItem)
    }

    /**
     * Replaces the list contents in place and rebinds every row.
     */
    fun updateItems(newItems: List<MessageReactionAdapterItem>) {
        messageReactionAdapterItems.clear()
        messageReactionAdapterItems.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageReactionViewHolder {
        return when (viewType) {
            ADD_MESSAGE_REACTION_VIEW_TYPE -> {
                AddMessageReactionViewHolder(
                    listener = this,
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_add_message_reaction_adapter_item, parent, false)
                )
            }
            else -> {
                MessageReactionViewHolder(
                    listener = this,
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_message_reaction_adapter_item, parent, false)
                )
            }
        }
    }

    /**
     * A holder paired with a row of the other kind, or with a position beyond the list, is left
     * unbound.
     */
    override fun onBindViewHolder(holder: BaseMessageReactionViewHolder, position: Int) {
        when (holder) {
            is AddMessageReactionViewHolder -> {
                when (val item = messageReactionAdapterItems.getOrNull(position)) {
                    is MessageReactionAdapterItem.AddReactionItem -> {
                        holder.bind(item)
                    }
                    else -> Unit
                }
            }
            is MessageReactionViewHolder -> {
                when (val item = messageReactionAdapterItems.getOrNull(position)) {
                    is MessageReactionAdapterItem.MessageReactionItem -> {
                        holder.bind(item)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The position is not read; every add-reaction click makes the same listener call.
     */
    override fun onAddReactionClicked(adapterPosition: Int) {
        listener.onAddMessageReactionClicked()
    }

    /**
     * Forwards only when the row at this position is still a reaction, so an out-of-range position
     * or the add item yields nothing.
     */
    override fun onMessageReactionClicked(adapterPosition: Int) {
        (messageReactionAdapterItems.getOrNull(adapterPosition) as? MessageReactionAdapterItem.MessageReactionItem)
            ?.let {
                listener.onMessageReactionClicked(it)
            }
    }

    override fun onMessageReactionLongClicked(adapterPosition: Int) {
        (messageReactionAdapterItems.getOrNull(adapterPosition) as? MessageReactionAdapterItem.MessageReactionItem)
            ?.let {
                listener.onMessageReactionLongClicked(it)
            }
    }

    /**
     * The when has no else, so the compiler requires these to be the only cases of
     * MessageReactionAdapterItem. AddReactionItem is matched by equality as a single object. A
     * missing position falls to RecyclerView's default 0, which is the add-reaction code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messageReactionAdapterItems.getOrNull(position)) {
            null -> super.getItemViewType(position)
            is MessageReactionAdapterItem.MessageReactionItem -> MESSAGE_REACTION_VIEW_TYPE
            MessageReactionAdapterItem.AddReactionItem -> ADD_MESSAGE_REACTION_VIEW_TYPE
        }
    }

    override fun getItemCount() = messageReactionAdapterItems.size

}
