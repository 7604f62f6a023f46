/*
 * Holder for a LoadingRow whose bind leaves the view untouched, so the layout displays as
 * inflated.
 */
package com.cyratia.cyratia.core.adapters.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.models.row.LoadingRow

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<LoadingRow> {
    override fun bind(row: LoadingRow) {

    }
}
