/*
 * Fills a holiday or birthday card from string and drawable resource ids carried by the row's
 * holiday. The shown-card analytics event is logged in init, so it fires once per holder creation
 * rather than on each bind.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class HolidayCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<OverviewCardRow.HolidayCardRow> {

    private val title = itemView.findViewById<TextView>(R.id.textView_occasion_card_headline)
    private val body = itemView.findViewById<TextView>(R.id.textView_occasion_card_tagline)
    private val emoji = itemView.findViewById<ImageView>(R.id.imageView_occasion_card_emoji)

    init {
        Analytics.logEvent("Holiday Card", "Card Shown")
    }

    override fun bind(row: OverviewCardRow.HolidayCardRow) {
        val holiday = row.holiday
        if (row.isBirthday) {
            // For birthdays the title resource is a format pattern with the member name as its
            // single argument, so a pattern with one %s places the name inside the headline.
            title.text = String.format(
                itemView.context.getString(holiday.title),
                row.memberName
            )
        } else {
            title.text = itemView.context.getString(row.holiday.title)
        }
        body.text = itemView.context.getString(row.holiday.body)
        emoji.setImageResource(row.holiday.emojiRes)
    }
}
