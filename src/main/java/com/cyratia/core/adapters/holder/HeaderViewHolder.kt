/*
 * Shows a HeaderListRow's primaryText in the header layout's text view. The view is looked up
 * once, and each bind changes only the text.
 */
package com.cyratia.core.adapters.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.R
import com.cyratia.core.models.row.HeaderListRow

internal class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<HeaderListRow> {

    val primaryText: TextView = itemView.findViewById(R.id.textView_generic_header_header)

    override fun bind(row: HeaderListRow) {
        primaryText.text = row.primaryText
    }
}
