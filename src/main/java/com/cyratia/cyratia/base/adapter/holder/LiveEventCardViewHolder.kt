/*
 * Fills a live event card with a label from a string resource, the date, an optional time, the
 * title, the location and a flag tinted with the row's event color. The flag's text is set once in
 * init and only its color changes on each bind. Tapping the card or the chat action only logs an
 * analytics event under "Overview", and neither tap navigates.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class LiveEventCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        RowViewHolder<OverviewCardRow.LiveEventCardRow> {
    private val cardLabel: TextView = itemView.findViewById(R.id.textView_live_event)
    private val eventDate: TextView = itemView.findViewById(R.id.textView_live_event_date)
    private val eventTime: TextView = itemView.findViewById(R.id.textView_live_event_time)
    private val eventFlag: TextView = itemView.findViewById(R.id.textView_live_event_flag)
    private val action: TextView = itemView.findViewById(R.id.textView_live_event_chat_now)
    private val locationName: TextView = itemView.findViewById(R.id.textView_live_event_location)
    private val eventTitle: TextView = itemView.findViewById(R.id.textView_live_event_name)

    init {
        eventFlag.setText("\uf26d")
    }

    override fun bind(row: OverviewCardRow.LiveEventCardRow) {
        // row.cardLabel is a string resource id, resolved through the label's context.
        cardLabel.text = cardLabel.context.getString(row.cardLabel)
        eventDate.text = row.eventStartDate

        // Both listeners are set again on every bind, which replaces those left by any earlier
        // row.
        itemView.setOnClickListener {
            Analytics.logEvent("Overview", "Taps Card", "Live Event")
        }
        action.setOnClickListener {
            Analytics.logEvent("Overview", "Event Chat")
        }

        // VISIBLE is set again here because a recycled holder may have been hidden by an earlier
        // row with no time.
        if (row.eventStartTime.isNotEmpty()) {
            eventTime.text = row.eventStartTime
            eventTime.visibility = View.VISIBLE
        } else {
            eventTime.visibility = View.GONE
        }

        eventFlag.setTextColor(row.eventColor.color)
        locationName.text = row.eventLocationName
        eventTitle.text = row.eventTitle
    }
}
