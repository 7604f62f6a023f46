package com.cyratia.cyratia.base.adapter.holder

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class LocationAdViewHolder(
    private val root: FrameLayout
) : RecyclerView.ViewHolder(root),
        RowViewHolder<OverviewCardRow.NativeAdRow.NativeLocationAdCardRow> {

    override fun bind(row: OverviewCardRow.NativeAdRow.NativeLocationAdCardRow) {
        // The ad view is added only on the first bind, so a recycled holder keeps the view from
        // that bind.
        if (root.childCount == 0) {
            root.addView(
                row.context.provideAdView(itemView.context, AdRequest.LocationCardAdRequest(row.nativeAd))
            )
        }
    }
}
