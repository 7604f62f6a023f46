/*
 * Binds a ForumPostRow into one list item view: the four child views are looked up once when the
 * holder is built, and each bind call overwrites them from the row's photo link, sender, date and
 * HTML message.
 */
package com.cyratia.cyratia.features.forum

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.utils.loadUrl

class ForumPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<ForumPostRow> {

    /**
     * These lookups run once per holder, so bind repeats no findViewById work when rows are
     * recycled.
     */
    val photoImage: ImageView = itemView.findViewById(R.id.imageView_member_profile_thumb)
    val messageSenderTextView: TextView = itemView.findViewById(R.id.textView_message_sender)
    val messageDateTextView: TextView = itemView.findViewById(R.id.textView_message_date)
    val messageBodyTextView: TextView = itemView.findViewById(R.id.textView_message_body)

    override fun bind(row: ForumPostRow) {
        photoImage.loadUrl(row.photoLink, R.drawable.user)
        messageSenderTextView.text = row.senderName
        messageDateTextView.text = row.messageSentDate
        // The message is parsed as HTML; compact mode separates block elements such as div with
        // single line breaks, not blank lines.
        messageBodyTextView.text = HtmlCompat.fromHtml(
            row.message,
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
