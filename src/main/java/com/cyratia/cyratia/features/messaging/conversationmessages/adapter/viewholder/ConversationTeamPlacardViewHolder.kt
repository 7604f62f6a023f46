/*
 * Binds the team conversation's header card. The title is set on every bind, and taps on the
 * archived-chat text go to the listener with the row's adapterPosition.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationTeamPlacardAdapterItem

class ConversationTeamPlacardViewHolder(
        itemView: View,
        private val listener: Listener
) : BaseConversationMessageViewHolder<ConversationTeamPlacardAdapterItem>(itemView), View.OnClickListener {

    private val title = itemView.findViewById<TextView>(R.id.textView_conversation_team_placard_title)
    private val archivedTeamChatTextView = itemView.findViewById<TextView>(R.id.textView_conversation_team_placard_archived_chat)

    init {
        // Only the archived-chat text is clickable, not the title, so onClick can ignore which
        // view fired it.
        archivedTeamChatTextView.setOnClickListener(this)
    }

    override fun bind(row: ConversationTeamPlacardAdapterItem) {
        title.text = row.title.getText(title.context)
    }

    override fun onClick(v: View) {
        listener.onArchivedMessageLinkClicked(adapterPosition)
    }

    interface Listener {
        fun onArchivedMessageLinkClicked(adapterPosition: Int)
    }
}
