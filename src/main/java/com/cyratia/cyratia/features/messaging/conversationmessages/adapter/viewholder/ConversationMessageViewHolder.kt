/*
 * Renders one chat message row: an optional sender and time header, a text or image body, and a
 * horizontal strip of reactions. The constructor sets everything that depends only on sentByUser:
 * alignment, text colour, bubble, image scale and click listeners. bind then sets the per-item
 * parts in order: margins, header, content, reactions. Taps on reactions come back from the nested
 * MessageReactionRowAdapter to this holder, which adds its adapterPosition and forwards them to
 * the outer Listener.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.MessageReactionRowAdapter
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationReactionViewState
import com.cyratia.cyratia.features.messaging.util.alignConstraintLayoutParamsToStart
import com.cyratia.cyratia.features.messaging.util.getTimestampDisplayString
import com.cyratia.cyratia.features.messaging.util.isBodyStringOnlyEmojisAndLessThanOrEqualTo
import com.cyratia.cyratia.features.messaging.util.setTopAndBotMargins

/**
 * sentByUser is read only during construction, so a holder keeps one side's alignment and colours
 * for its whole life. Binding an item from the other side would not re-align it.
 */
class ConversationMessageViewHolder(
        itemView: View,
        sentByUser: Boolean,
        private val listener: Listener
) : BaseConversationMessageViewHolder<ConversationMessageAdapterItem>(itemView), MessageReactionRowAdapter.Listener {

    private val messageHeaderLayout = itemView.findViewById<LinearLayout>(R.id.linearLayout_conversation_sender)
    private val messageHeaderSender = itemView.findViewById<TextView>(R.id.textView_conversation_message_sender_name)
    private val messageHeaderDate = itemView.findViewById<TextView>(R.id.textView_conversation_message_sent_at)

    private val messageContentLayout = itemView.findViewById<ConstraintLayout>(R.id.message_row_content_layout)
    private val messageContentTextBody = itemView.findViewById<TextView>(R.id.textView_conversation_message_body)
    private val messageContentImageView = itemView.findViewById<ImageView>(R.id.imageView_conversation_message_image)

    private val reactionsRv = itemView.findViewById<RecyclerView>(R.id.reactions_rv)

    /**
     * Passes this holder as the reaction row's listener, so reaction taps reach the three
     * MessageReactionRowAdapter.Listener overrides below.
     */
    private val reactionsRowAdapter = MessageReactionRowAdapter(listener = this)
    /**
     * Kept as a field because bindTextMessage restores this bubble after a big-emoji bind has
     * cleared the background.
     */
    private val textMessageBgRes = if (sentByUser) R.drawable.text_bubble_blue else R.drawable.text_bubble_grey

    init {
        reactionsRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        reactionsRv.adapter = reactionsRowAdapter
        // Received messages pass alignLeft = true. All four views are aligned together so the
        // header, bubble and image stay on the same side.
        alignLayoutToLeftOrRight(alignLeft = !sentByUser)
        val textColorResId = if (sentByUser) R.color.white else R.color.text_primary
        val textColor = ContextCompat.getColor(itemView.context, textColorResId)
        messageContentTextBody.setTextColor(textColor)
        // Links share the body colour: white on the blue bubble, text_primary on the grey one.
        messageContentTextBody.setLinkTextColor(textColor)
        messageContentTextBody.setBackgroundResource(textMessageBgRes)
        messageContentImageView.scaleType = if (sentByUser) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START
        messageContentImageView.clipToOutline = true

        // Listeners are set once and read adapterPosition when the event fires, not when the row
        // is bound.
        messageContentTextBody.setOnLongClickListener {
            listener.onMessageTextLongClicked(adapterPosition)
            true
        }

        messageContentImageView.setOnLongClickListener {
            listener.onMessageImageLongClicked(adapterPosition)
            // Returning true consumes the long press, so the image's click listener does not also
            // fire after it.
            true
        }
        messageContentImageView.setOnClickListener {
            listener.onMessageImageClicked(adapterPosition)
        }
    }

    /**
     * Every step below sets visibility or values explicitly, because a recycled holder still shows
     * whatever the previous item left.
     */
    override fun bind(item: ConversationMessageAdapterItem) {
        updateLayoutMarginsBasedOnHeader(item.displayHeader, item.nextMessageHidesHeader)
        bindMessageHeader(item)
        bindMessageContent(item)
        bindMessageReactions(item.reactionViewState)
    }

    private fun bindMessageReactions(reactionViewState: ConversationReactionViewState) {
        when (reactionViewState) {
            is ConversationReactionViewState.ShowConversationReactions -> {
                reactionsRv.visibility = View.VISIBLE
                // A new LinearLayoutManager is built on each bind so that its reverseLayout flag
                // follows this state's sentByUser. For sent messages the reaction chips are laid
                // out in reverse order.
                reactionsRv.layoutManager =
                        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, reactionViewState.sentByUser)
                reactionsRowAdapter.updateItems(reactionViewState.getAdapterItems())
            }
            ConversationReactionViewState.HideConversationReactions -> {
                reactionsRv.visibility = View.GONE
            }
        }
    }

    private fun bindMessageContent(row: ConversationMessageAdapterItem) {
        // type is matched as a raw string. Any value other than "text" or "image" hides the whole
        // content layout, while the header is still bound.
        when (row.type) {
            "text" -> {
                messageContentLayout.visibility = View.VISIBLE
                // Only the other view is hidden here. The shown view's visibility is decided in
                // bindTextMessage or bindImageMessage, depending on whether its data is empty.
                messageContentImageView.visibility = View.GONE
                bindTextMessage(row)
            }
            "image" -> {
                messageContentLayout.visibility = View.VISIBLE
                messageContentTextBody.visibility = View.GONE
                bindImageMessage(row)
            }
            else -> {
                messageContentLayout.visibility = View.GONE
            }
        }
    }

    private fun bindTextMessage(row: ConversationMessageAdapterItem) {
        val bodyText = row.body
        // A null or empty body hides the bubble even for a text message, leaving only the header
        // and reactions.
        if (bodyText.isNullOrEmpty()) {
            messageContentTextBody.visibility = View.GONE
        } else {
            messageContentTextBody.text = row.body
            messageContentTextBody.visibility = View.VISIBLE
            // If the helper accepts the body with the limit 3, the text is drawn at 32sp without a
            // bubble. Otherwise it is drawn at 16sp and the bubble is restored, which matters when
            // the holder last showed a big-emoji message.
            if (shouldDisplayBigEmojis(row)) {
                messageContentTextBody.textSize = 32f
                messageContentTextBody.background = null
            } else {
                messageContentTextBody.textSize = 16f
                messageContentTextBody.setBackgroundResource(textMessageBgRes)
            }
        }
    }

    private fun bindImageMessage(row: ConversationMessageAdapterItem) {
        val imageBody = row.imageDownloadLink
        if (imageBody.isNullOrEmpty()) {
            messageContentImageView.visibility = View.GONE
        } else {
            messageContentImageView.visibility = View.VISIBLE
            val placeholderColor = ColorDrawable(ResourcesCompat.getColor(messageContentImageView.resources, R.color.conversation_image_placeholder, null))
            // Picasso ties the request to this ImageView, so a newer load replaces an earlier one
            // still pending for a recycled holder.
            Picasso.get()
                    .load(row.imageDownloadLink)
                    .placeholder(placeholderColor)
                    .into(messageContentImageView)
        }
    }

    private fun bindMessageHeader(row: ConversationMessageAdapterItem) {
        if (row.displayHeader) {
            messageHeaderLayout.visibility = View.VISIBLE
            messageHeaderSender.text = row.senderName
            messageHeaderDate.text = getTimestampDisplayString(row.timestamp)
        } else {
            messageHeaderLayout.visibility = View.GONE
        }
    }

    private fun updateLayoutMarginsBasedOnHeader(displayHeader: Boolean, nextMessageHideHeader: Boolean) {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Margins of 10 apply only when this row shows a header and the next row does not hide its
        // own. For example, displayHeader = true with nextMessageHidesHeader = true gives 0 and 0,
        // so the following header-less row sits tight against this one.
        if (displayHeader && !nextMessageHideHeader) {
            params.setTopAndBotMargins(10, 10)
        } else {
            params.setTopAndBotMargins(0, 0)
        }
    }

    private fun shouldDisplayBigEmojis(row: ConversationMessageAdapterItem): Boolean {
        return if (row.body != null) {
            isBodyStringOnlyEmojisAndLessThanOrEqualTo(row.body, 3)
        } else {
            false
        }
    }

    private fun alignLayoutToLeftOrRight(alignLeft: Boolean) {
        listOf(messageContentLayout, messageHeaderLayout, messageContentTextBody, messageContentImageView).alignConstraintLayoutParamsToStart(alignLeft)
    }

    /**
     * The three reaction callbacks relay events from the nested reaction row to the outer
     * listener, adding this row's adapterPosition so the receiver knows which message was meant.
     */
    override fun onAddMessageReactionClicked() {
        listener.onAddMessageReactionClicked(adapterPosition)
    }

    override fun onMessageReactionClicked(messageReactionItem: MessageReactionAdapterItem.MessageReactionItem) {
        listener.onMessageReactionClicked(adapterPosition, messageReactionItem)
    }

    override fun onMessageReactionLongClicked(messageReactionItem: MessageReactionAdapterItem.MessageReactionItem) {
        listener.onMessageReactionLongClicked(adapterPosition, messageReactionItem)
    }

    /**
     * Each callback carries the adapterPosition read when the event fires. The reaction callbacks
     * also pass the tapped reaction item.
     */
    interface Listener {
        fun onAddMessageReactionClicked(adapterPosition: Int)
        fun onMessageImageClicked(adapterPosition: Int)
        fun onMessageImageLongClicked(adapterPosition: Int)
        fun onMessageTextLongClicked(adapterPosition: Int)
        fun onMessageReactionClicked(adapterPosition: Int, messageReactionItem: MessageReactionAdapterItem.MessageReactionItem)
        fun onMessageReactionLongClicked(adapterPosition: Int, messageReactionItem: MessageReactionAdapterItem.MessageReactionItem)
    }
}
