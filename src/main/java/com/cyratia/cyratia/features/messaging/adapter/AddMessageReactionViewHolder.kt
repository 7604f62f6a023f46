/*
 * Forwards taps on the add-reaction cell to the Listener as the holder's adapter position. The
 * cell has no per-item data, so bind sets nothing.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.View
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem

class AddMessageReactionViewHolder(private val listener: Listener,
                                   view: View)
    : BaseMessageReactionViewHolder(view), View.OnClickListener {

    init {
        view.setOnClickListener(this)
    }

    interface Listener {
        fun onAddReactionClicked(adapterPosition: Int)
    }

    fun bind(addMessageReactionItem: MessageReactionAdapterItem.AddReactionItem) {
    }

    override fun onClick(v: View?) {
        listener.onAddReactionClicked(adapterPosition)
    }

}
