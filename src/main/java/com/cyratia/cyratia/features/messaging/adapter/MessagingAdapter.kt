/*
 * Extends the base row adapter with two recipient row kinds. getItemViewType maps RecipientRow and
 * RecipientTooltipRow to codes taken from their class hash codes, and onCreateViewHolder inflates
 * the matching layout for those codes. Any other row, view type or holder falls through to the
 * base adapter, so these overrides must stay in step when a row kind is added.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.features.messaging.model.RecipientRow
import com.cyratia.cyratia.features.messaging.model.RecipientTooltipRow
import com.cyratia.cyratia.navigation.Router

open class MessagingAdapter(router: Router) : BaseAdapter(router) {

    private val rowTypeRecipient = RecipientRow::class.hashCode()
    private val rowTypeRecipientTooltip = RecipientTooltipRow::class.hashCode()

    override fun getItemViewType(position: Int): Int {
        return when (val row = differ.currentList[position] as Row) {
            is RecipientRow -> rowTypeRecipient
            is RecipientTooltipRow -> rowTypeRecipientTooltip
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            rowTypeRecipient -> {
                val view = layoutInflater.inflate(R.layout.row_recipient, parent, false)
                // Recipient holders publish their click events on the base adapter's clickRelay.
                RecipientViewHolder(view, clickRelay)
            }
            rowTypeRecipientTooltip -> {
                val view = layoutInflater.inflate(R.layout.row_recipient_tooltip, parent, false)
                RecipientsTooltipViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tooltip holders are not matched here and reach the base bind. Their content is fixed
        // when they are created.
        when (holder) {
            is RecipientViewHolder -> holder.bind(differ.currentList[position] as RecipientRow)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
