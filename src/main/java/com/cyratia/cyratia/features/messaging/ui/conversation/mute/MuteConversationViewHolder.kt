/*
 * Binds one option's display text to a row and reports taps to its listener by adapter position,
 * leaving the lookup to the listener.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R

class MuteConversationViewHolder(
    root: View,
    private val listener: Listener
) : RecyclerView.ViewHolder(root), View.OnClickListener {

    interface Listener {
        fun onMuteOptionClicked(adapterPosition: Int)
    }

    init {
        root.setOnClickListener(this)
    }

    fun bind(muteOption: MuteOption) {
        itemView.findViewById<TextView>(R.id.mute_conversation_option_title).text =
            muteOption.displayText.getText(itemView.context)
    }

    override fun onClick(v: View?) {
        // The position is read when the click happens, so it reflects where the row sits at that
        // moment.
        listener.onMuteOptionClicked(adapterPosition)
    }
}
