package com.cyratia.cyratia.base.adapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.core.models.row.MessageRow
import com.cyratia.cyratia.core.utils.FontUtil
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.DisplayMuteState
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.getDisplayMuteState
import com.cyratia.cyratia.navigation.Router

/**
 * Views are looked up once per holder and reused across binds.
 */
class MessageRowViewHolder(private val router: Router, itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<MessageRow> {

    private val messageType = itemView.findViewById<ImageView>(R.id.imageView_message_type)
    private val messageTitle = itemView.findViewById<TextView>(R.id.textView_message_title)
    private val messageSender = itemView.findViewById<TextView>(R.id.textView_message_sender)
    private val messageDate = itemView.findViewById<TextView>(R.id.textView_message_date)
    private val messagePreview = itemView.findViewById<TextView>(R.id.textView_message_preview)
    private val badgeView = itemView.findViewById<Button>(R.id.badgeView_unread_count)
    private val muteIconView = itemView.findViewById<View>(R.id.message_muted_icon)

    override fun bind(row: MessageRow) {
        // Clicking does nothing when the row has no destination.
        itemView.setOnClickListener {
            if (row.destination != null) {
                row.destination?.let(router::navigateTo)
            }
        }

        // An empty date leaves the view's current text unchanged.
        if (row.messageDate.getText(itemView.context).isNotEmpty()) {
            messageDate.text = row.messageDate.getText(itemView.context)
        }

        // A blank title falls back to the generic user name string.
        messageTitle.text = when {
            row.titleLine.getText(messageTitle.context).isNotBlank() -> row.titleLine.getText(messageTitle.context)
            else -> messageTitle.context.getString(R.string.message_row_user_name_cyratia_user)
        }

        if (row.recipientLine.isNotBlank()) {
            messageSender.text = row.recipientLine
            messageSender.visibility = View.VISIBLE
        } else {
            messageSender.visibility = View.GONE
        }

        // A null or blank body keeps the preview's current text.
        row.bodyLine?.getText(messagePreview.context)?.let {
            if (it.isNotBlank()) {
                messagePreview.text = it
            }
        }

        val picasso = Picasso.get()
        // Cancels any pending load on this recycled ImageView, so a late image from a previous row
        // cannot land here.
        picasso.cancelRequest(messageType)

        // With no URL, the local icon and background are used. With a URL, the background is
        // cleared, and a failed load falls back to the local icon and background.
        if (row.iconUrl.isNullOrEmpty()) {
            setIconAndBackground(row.iconDrawable, row.iconBackground)
        } else {
            picasso.load(row.iconUrl)
                    .into(messageType, object : Callback {
                        override fun onSuccess() {

                        }

                        override fun onError(e: Exception?) {
                            setIconAndBackground(row.iconDrawable, row.iconBackground)
                        }
                    })
            // Runs as soon as the load starts, before either callback. onError can therefore set a
            // background again afterwards.
            messageType.background = null
        }

        // For team_chat and conversation rows, the title typeface set here is overridden below by
        // showUnreadBadge.
        if (row.isUnread) {
            messageTitle.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Bold.ttf")
            messageDate.typeface = FontUtil.getCustomTypeface(messageDate.context, "Roboto-Bold.ttf")
            messageDate.setTextColor(ContextCompat.getColor(messageDate.context, R.color.blue_800))
        } else {
            messageTitle.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Regular.ttf")
            messageDate.typeface = FontUtil.getCustomTypeface(messageDate.context, "Roboto-Regular.ttf")
            messageDate.setTextColor(ContextCompat.getColor(messageDate.context, R.color.text_primary))
        }

        // Only team_chat and conversation rows show the unread badge and the mute icon.
        when (row.type=="team_chat" || row.type=="conversation") {
            true -> {
                if (row.showUnreadBadge) {
                    messageTitle.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Bold.ttf")
                    messagePreview.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Bold.ttf")
                    badgeView.visibility = View.VISIBLE
                } else {
                    badgeView.visibility = View.GONE
                    messageTitle.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Regular.ttf")
                    messagePreview.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Regular.ttf")
                }

                if(row.type == "conversation") {
                    messageTitle.maxLines = 1
                    messageTitle.ellipsize = TextUtils.TruncateAt.END
                }

                // A null mute state counts as unmuted. Muted and notifications-disabled both show
                // the same icon.
                val muteState = getDisplayMuteState(row.conversationMuteState ?: ConversationMuteState.UnMuted)
                when (muteState) {
                    DisplayMuteState.MutedDisplay -> muteIconView.visibility = View.VISIBLE
                    DisplayMuteState.UnMutedDisplay -> muteIconView.visibility = View.GONE
                    DisplayMuteState.NotificationDisabledDisplay -> muteIconView.visibility = View.VISIBLE
                }
            }
            false -> {
                badgeView.visibility = View.GONE
                messagePreview.typeface = FontUtil.getCustomTypeface(messageTitle.context, "Roboto-Regular.ttf")
            }
        }
    }

    /**
     * A null icon leaves both the image and the background untouched.
     */
    private fun setIconAndBackground(icon: Int?, iconBackground: Int?) {
        if (icon != null) {
            messageType.setImageResource(icon)
            if (iconBackground != null) {
                messageType.setBackgroundResource(iconBackground)
            } else {
                messageType.background = null
            }
        }
    }

}
