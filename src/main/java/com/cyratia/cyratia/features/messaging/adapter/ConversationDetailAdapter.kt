/*
 * Shows conversation detail rows with a single layout. getItemViewType tags ConversationDetailRow
 * items with a code derived from their class. onCreateViewHolder inflates the detail row whatever
 * view type it receives, and onBindViewHolder hands the row at that position in the differ's
 * current list to the holder.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationDetailRow
import com.cyratia.cyratia.navigation.Router

class ConversationDetailAdapter(router: Router) : BaseAdapter(router) {

    /**
     * This code is only returned from getItemViewType. onCreateViewHolder never compares against
     * it.
     */
    private val viewTypeConversationDetailRow = ConversationDetailRow::class.hashCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ConversationDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_row_conversation_detail, parent, false)

        return ConversationDetailViewHolder(view, router)
    }

    /**
     * Both casts assume every item in the list is a ConversationDetailRow. Any other Row throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConversationDetailViewHolder).bind(differ.currentList[position] as ConversationDetailRow)
    }

    override fun getItemViewType(position: Int): Int {
        return when (val row = differ.currentList[position] as Row) {
            is ConversationDetailRow -> viewTypeConversationDetailRow
            else -> super.getItemViewType(position)
        }
    }
}
