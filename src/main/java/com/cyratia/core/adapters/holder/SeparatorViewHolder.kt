/*
 * Holder for ListDividerRow. bind is empty, so the divider is just its inflated layout with no
 * per-row data.
 */
package com.cyratia.core.adapters.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.models.row.ListDividerRow

internal class SeparatorViewHolder(itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<ListDividerRow> {
    override fun bind(row: ListDividerRow) {}
}
