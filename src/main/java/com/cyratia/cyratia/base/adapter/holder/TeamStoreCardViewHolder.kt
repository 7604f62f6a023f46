/*
 * Shows a store promotion card. bind loads the team icon, with a bundled fallback, and resolves
 * the headline and body from string resource ids. The listeners set in the constructor only log
 * analytics events.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.StoreCardRow

class TeamStoreCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<StoreCardRow>{

    private val teamIcon: ImageView = itemView.findViewById(R.id.imageView_store_card_team_logo)
    private val cardTitle: TextView = itemView.findViewById(R.id.textView_store_card_headline)
    private val cardBody: TextView = itemView.findViewById(R.id.textView_store_card_body)
    private val action: TextView = itemView.findViewById(R.id.fontTextView_store_card_action)
    private val close: TextView = itemView.findViewById(R.id.textView_store_card_close)

    /**
     * The listeners do not depend on the row, so they are set once for each holder and not on
     * every bind.
     */
    init {
        action.setOnClickListener { Analytics.logEvent("Team Store", "Card Shown") }
        close.setOnClickListener { Analytics.logEvent("Team Store", "Close with X") }
    }

    override fun bind(row: StoreCardRow) {
        // A null or empty URL sets the bundled icon directly. If the load fails, error() shows the
        // same drawable.
        if(!row.teamIconUrl.isNullOrEmpty()) {
            Picasso.get()
                    .load(row.teamIconUrl)
                    .error(R.drawable.ic_cyratia)
                    .into(teamIcon)
        } else {
            teamIcon.setImageResource(R.drawable.ic_cyratia)
        }

        // cardTitle and cardText are resource ids, resolved through the view's context.
        cardTitle.text = cardTitle.context.getString(row.cardTitle)
        cardBody.text = cardBody.context.getString(row.cardText)
    }
}
