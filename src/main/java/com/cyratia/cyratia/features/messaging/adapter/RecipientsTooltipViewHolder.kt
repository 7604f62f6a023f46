/*
 * Holds the recipient tooltip row. Its only content is a fixed glyph string set once at creation,
 * so bind has nothing to update.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.features.messaging.model.RecipientTooltipRow

class RecipientsTooltipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<RecipientTooltipRow> {

    /**
     * Done in init because the text never depends on the bound row.
     */
    init {
        itemView.findViewById<TextView>(R.id.textView_recipient_tooltip_icon).text = "\uf1f8"
    }

    override fun bind(row: RecipientTooltipRow) {}

}
