/*
 * Holder for a ListDividerRow; bind changes nothing, so the divider layout displays as inflated.
 */
package com.cyratia.cyratia.core.adapters.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.models.row.ListDividerRow

class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<ListDividerRow> {
    override fun bind(row: ListDividerRow) {

    }
}
