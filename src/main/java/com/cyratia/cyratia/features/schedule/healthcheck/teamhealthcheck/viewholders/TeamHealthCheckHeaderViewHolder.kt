/*
 * Fills the header row's title with a localized status title and the number of members in that
 * group.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckAdapterItem

class TeamHealthCheckHeaderViewHolder(view: View) : TeamHealthCheckViewHolder(view) {
    companion object {
        /**
         * Maps each status to the title string that is placed inside the header count text.
         */
        private val HEADER_STATUS_TITLE_MAP = mapOf(
            HealthCheckStatus.UNKNOWN to R.string.team_health_check_incomplete_title,
            HealthCheckStatus.VERIFIED to R.string.team_health_check_clear_title,
            HealthCheckStatus.FAILED to R.string.team_health_check_failed_title,
        )
    }

    fun bind(header: TeamHealthCheckAdapterItem.Header) {
        val context = itemView.context

        // The header count string is formatted with the status title as its first argument and
        // header.count as its second.
        itemView.findViewById<TextView>(R.id.health_check_header_title).text = context.getString(
            R.string.team_health_check_header_count,
            getStatusTitle(context, header.headerStatus),
            header.count
        )
    }

    private fun getStatusTitle(context: Context, status: HealthCheckStatus): String {
        // A status without a map entry gives an empty title, so the count text still shows.
        return HEADER_STATUS_TITLE_MAP[status]?.let { context.getString(it) } ?: ""
    }
}
