/*
 * Fills one "last game" card in a recycled list with team names, scores, date, an optional time,
 * the location and an event flag. The views are looked up once when the holder is built. Each bind
 * then resets their text, visibility and click listeners from the row, so a reused holder keeps
 * nothing from the row it showed before. Both taps go through the router as deep link destinations
 * built from link strings in the row, and both are logged under one analytics category.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.extensions.isConnected
import com.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.core.models.EventColor
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

/**
 * The router is kept for the life of the holder and is used by both click listeners that bind
 * sets.
 */
class LastGameCardViewHolder(
    private val router: Router,
    itemView: View
) : RecyclerView.ViewHolder(itemView),
        RowViewHolder<OverviewCardRow.LastGameCardRow> {
    private val homeTeamName: TextView = itemView.findViewById(R.id.textView_home_team_name)
    private val awayTeamName: TextView = itemView.findViewById(R.id.textView_away_team_name)
    private val homeTeamScore: TextView = itemView.findViewById(R.id.textView_home_team_score)
    private val awayTeamScore: TextView = itemView.findViewById(R.id.textView_away_team_score)
    private val eventDate: TextView = itemView.findViewById(R.id.textView_last_game_date)
    private val eventTime: TextView = itemView.findViewById(R.id.textView_last_game_time)
    private val action: TextView = itemView.findViewById(R.id.textView_edit_score)
    private val eventFlag: TextView = itemView.findViewById(R.id.textView_event_flag)
    private val locationName: TextView = itemView.findViewById(R.id.textView_location_name)
    /**
     * The CTA tap and the card tap are both logged under this category, told apart by their action
     * string.
     */
    private val analyticsCategory = "Card: LastGameRow"

    override fun bind(row: OverviewCardRow.LastGameCardRow) {
        homeTeamName.text = row.teamName
        awayTeamName.text = row.opponentName
        homeTeamScore.text = row.scoreFor
        awayTeamScore.text = row.scoreAgainst
        eventDate.text = row.eventStartDate
        // An empty time string hides the view with GONE, so it takes no space. The VISIBLE branch
        // is needed because a recycled holder may still be hidden from an earlier row.
        if (row.eventStartTime.isNotEmpty()) {
            eventTime.text = row.eventStartTime
            eventTime.visibility = View.VISIBLE
        } else {
            eventTime.visibility = View.GONE
        }
        if (row.actions.isNotEmpty()) {
            // Only the first action is shown, and any later actions are ignored.
            val cardAction = row.actions[0]
            action.text = cardAction.title
            action.setOnClickListener {
                val context = itemView.context
                // Connectivity is checked at tap time, not at bind time. When offline, a dialog is
                // shown instead of navigating, and the tap is logged in both cases.
                if (context.isConnected()) {
                    router.navigateTo(DeeplinkDestination(cardAction.link, Uri.parse(cardAction.link)))
                } else {
                    context.showNoInternetDialog()
                }
                Analytics.logEvent(analyticsCategory, "Taps CTA")
            }
            action.visibility = View.VISIBLE
        } else {
            action.visibility = View.GONE
        }

        if (row.defaultAction.isNotEmpty()) {
           itemView.setOnClickListener {
                router.navigateTo(DeeplinkDestination(row.defaultAction, Uri.parse(row.defaultAction)))
                Analytics.logEvent(analyticsCategory, "Taps Card")
            }
        } else {
            // Clearing the listener with null keeps a recycled holder from navigating to the
            // defaultAction of a previous row.
            itemView.setOnClickListener(null)
        }
        // Only a color whose apiName equals row.eventColor sets the flag; with no match, the
        // flag's text is cleared and its color is not touched here.
        val eventColor = EventColor.getColorsForEvent(true).find { it.apiName == row.eventColor }
        if (eventColor != null) {
            eventFlag.setTextColor(eventColor.color)
            eventFlag.text = "\uf26d"
        } else {
            eventFlag.text = ""
        }
        locationName.text = row.locationName
    }
}
