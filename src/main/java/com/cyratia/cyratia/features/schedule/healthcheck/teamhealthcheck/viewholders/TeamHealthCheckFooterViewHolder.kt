/*
 * Holds the footer row, whose layout is fixed and needs no item data when bound.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders

import android.view.View
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckAdapterItem

class TeamHealthCheckFooterViewHolder(view: View) : TeamHealthCheckViewHolder(view) {
    fun bind(footer: TeamHealthCheckAdapterItem.Footer) {
        // The footer has no data to bind
    }
}
