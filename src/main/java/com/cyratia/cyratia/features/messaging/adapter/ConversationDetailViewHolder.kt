/*
 * Fills one conversation detail row. The child views are looked up once when the holder is created
 * and reused on every bind, which sets the photo, the name and the update-app label from the row.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.utils.loadUrl
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationDetailRow
import com.cyratia.cyratia.navigation.Router

class ConversationDetailViewHolder(
        itemView: View,
        private val router: Router
) : RecyclerView.ViewHolder(itemView), RowViewHolder<ConversationDetailRow> {

    private val contactImageView = itemView.findViewById<ImageView>(R.id.imageView_contact_detail_contactImage)
    private val contactNameTextView = itemView.findViewById<TextView>(R.id.textView_contact_detail_name)
    private val updateAppTextView = itemView.findViewById<TextView>(R.id.textView_contact_detail_update_app_label)

    override fun bind(row: ConversationDetailRow) {
        contactImageView.loadUrl(row.photoLink, R.drawable.user)
        contactNameTextView.text = row.contactName
        // GONE rather than INVISIBLE, so the label takes no space when the contact needs no
        // update. The else branch also clears the label on a recycled holder.
        updateAppTextView.visibility = if (row.contactNeedsToUpdateApp) View.VISIBLE else View.GONE
    }
}
