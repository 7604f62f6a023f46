/*
 * Binds a HeaderListRow by copying its primaryText into the header text view; this holder has no
 * click, long-press or relay handling.
 */
package com.cyratia.cyratia.core.adapters.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.row.HeaderListRow

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<HeaderListRow> {
    val primaryText = itemView.findViewById<TextView>(R.id.textView_generic_header_header)

    override fun bind(row: HeaderListRow) {
        primaryText.text = row.primaryText
    }
}
