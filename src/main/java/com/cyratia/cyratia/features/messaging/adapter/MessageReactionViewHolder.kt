/*
 * Renders one reaction chip with its content and count, and reports taps and long presses to the
 * Listener by adapter position. bind restyles the count color and the background depending on
 * whether the current user reacted.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem

class MessageReactionViewHolder(private val listener: Listener, view: View)
    : BaseMessageReactionViewHolder(view), View.OnClickListener {

    init {
        view.setOnClickListener(this)
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for the same gesture.
        view.setOnLongClickListener {
            listener.onMessageReactionLongClicked(adapterPosition)
            true
        }
    }

    interface Listener {
        fun onMessageReactionClicked(adapterPosition: Int)

        fun onMessageReactionLongClicked(adapterPosition: Int)
    }

    fun bind(messageReactionItem: MessageReactionAdapterItem.MessageReactionItem) {

        itemView.findViewById<TextView>(R.id.reaction_view).text = messageReactionItem.content
        itemView.findViewById<TextView>(R.id.reaction_count).text = messageReactionItem.count.toString()

        // Both branches set the color and the background because holders are recycled. Without the
        // else, a chip that once showed the selected style would keep it when bound to another
        // reaction.
        if (messageReactionItem.didCurrentUserReact) {
            itemView.findViewById<TextView>(R.id.reaction_count)
                    .setTextColor(ContextCompat.getColor(itemView.context,
                            R.color.blue_800))
            itemView.findViewById<View>(R.id.reaction_background)
                    .setBackgroundResource(R.drawable.reaction_selected_background)
        } else {
            itemView.findViewById<TextView>(R.id.reaction_count)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
            itemView.findViewById<View>(R.id.reaction_background)
                    .setBackgroundResource(R.drawable.reaction_background)
        }
    }

    override fun onClick(v: View?) {
        listener.onMessageReactionClicked(adapterPosition)
    }

}
