/*
 * Shows one selectable reaction in a message's option list by writing the reaction's content into
 * its text view. A tap anywhere on the row is reported as its adapterPosition.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.model.BaseReaction

class MessageOptionBaseReactionViewHolder(
        val view: View,
        private val listener: Listener
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(baseReaction: BaseReaction) {
        itemView.findViewById<TextView>(R.id.message_option_reaction_text).text = baseReaction.content
    }

    override fun onClick(v: View) {
        // Only the position is passed, so the listener has to map it back to the BaseReaction in
        // its own list.
        listener.onMessageOptionBaseReactionClicked(adapterPosition)
    }

    interface Listener {
        fun onMessageOptionBaseReactionClicked(adapterPosition: Int)
    }
}
