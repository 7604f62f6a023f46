/*
 * Shows the header card naming the conversation's recipient or group, and reports taps on its
 * title to the listener with the row's adapterPosition. The layout's initial title colours,
 * content text, content visibility and avatar drawable are captured once at construction. This
 * lets a recycled holder that last showed a group return to that state.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationPlacardAdapterItem

class ConversationPlacardViewHolder(
        itemView: View,
        private val listener: Listener
) : BaseConversationMessageViewHolder<ConversationPlacardAdapterItem>(itemView), View.OnClickListener {

    private val title = itemView.findViewById<TextView>(R.id.textView_conversation_recipient_title)
    private val content = itemView.findViewById<TextView>(R.id.textView_conversation_recipient_content)
    private val avatar = itemView.findViewById<ImageView>(R.id.circleImageView_conversation_recipient_avatar)

    /**
     * These are read from the freshly inflated layout before any bind changes it. Read later, the
     * restore path would copy a group's values.
     */
    private val defaultTitleColors = title.textColors
    private val defaultContentText = content.text
    private val defaultContentVisibility = content.visibility
    private val defaultAvatar = avatar.drawable

    init {
        // Only the title is clickable; the avatar and content have no listener.
        title.setOnClickListener(this)
    }

    /**
     * The content, group avatar and link colour are set only for groups; the non-group path
     * restores them to the layout's original state.
     */
    override fun bind(row: ConversationPlacardAdapterItem) {
        // The title is set on every bind for both paths, so unlike the other views it needs no
        // saved default.
        title.text = row.title.getText(title.context)
        if (row.isGroup) {
            content.text = row.content.getText(title.context)
            content.visibility = View.VISIBLE
            avatar.setImageResource(R.drawable.groupdefault)
            title.setTextColor(ContextCompat.getColor(title.context, R.color.text_link))
        } else {
            content.text = defaultContentText
            content.visibility = defaultContentVisibility
            avatar.setImageDrawable(defaultAvatar)
            title.setTextColor(defaultTitleColors)
        }
    }

    override fun onClick(v: View) {
        listener.onTitleClicked(adapterPosition)
    }

    interface Listener {
        fun onTitleClicked(adapterPosition: Int)
    }
}
