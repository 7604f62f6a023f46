/*
 * Renders an ad row by handing the row's ad container view and the item's ad request to the item's
 * ad context for injection.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.view.View
import com.cyratia.cyratia.R

class AssignmentAdViewHolder(
    view: View
) : AssignmentViewHolder(view) {

    fun bind(adItem: AssignmentListItemState.Ad) {
        adItem.adContext.injectAdView(
            itemView.findViewById(R.id.assignment_tab_row_ad_container),
            adItem.adRequest
        )
    }
}
