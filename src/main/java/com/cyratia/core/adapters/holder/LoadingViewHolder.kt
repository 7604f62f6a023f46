/*
 * Holder for LoadingRow. bind does nothing, so the row shows its inflated layout unchanged.
 */
package com.cyratia.core.adapters.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.models.row.LoadingRow

internal class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<LoadingRow> {
    override fun bind(row: LoadingRow) {}
}
