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
        // Any ad view from an earlier bind is removed, so a recycled holder shows the ad of the
        // current row.
        root.removeAllViews()
        root.addView(
            row.context.provideAdView(itemView.context, AdRequest.LocationCardAdRequest(row.nativeAd))
        )
    }
}
