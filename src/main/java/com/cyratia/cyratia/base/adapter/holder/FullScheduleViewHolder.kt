/*
 * Overview row linking to the full schedule; it carries no per-row data, so bind does nothing and
 * the single click listener is installed once when the holder is created.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class FullScheduleViewHolder(
    private val viewModel: TeamTabsViewModel,
    itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<OverviewCardRow.FullScheduleLinkRow> {

    override fun bind(row: OverviewCardRow.FullScheduleLinkRow) {
    }

    init {
        itemView.setOnClickListener {
            Analytics.logEvent("Overview", "View Full Schedule")
            // Switches the shared view model to tab index 1.
            viewModel.setSelectedTab(1)
        }
    }
}
