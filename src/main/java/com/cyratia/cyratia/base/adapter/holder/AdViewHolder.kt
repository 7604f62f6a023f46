/*
 * Fills a recycled FrameLayout list item with an ad: it clears the container and asks the row's ad
 * context to inject an ad view when the row qualifies.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.row.AdRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.row.ScheduleAdRow

class AdViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<Row> {

    val layout = itemView as FrameLayout

    override fun bind(row: Row) {
        when (row) {
            is AdRow -> {
                layout.removeAllViews()
                // Team-list ads appear only for zone 2, and only if the ad context allows ads
                // there.
                if (row.adContext.canDisplayAds(row.zone) && (row.zone == 2)) {
                    row.adContext.injectAdView(layout, AdRequest.TeamListAdRequest)
                }
            }
            is ScheduleAdRow -> {
                layout.removeAllViews()
                // Hidden schedule rows leave the cleared container empty.
                if (row.isVisible) {
                    val req = AdRequest.ScheduleListAdRequest(row.pos)
                    row.adContext.injectAdView(layout, req)
                }
            }
        }
    }
}
