/*
 * Fills the free-trial card's title, body and action from string resource ids carried by the row.
 * It inserts the number of days left into the body only when more than one day remains.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.TrialCardRow

class TrialCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<TrialCardRow>{

    private val title: TextView = itemView.findViewById(R.id.textView_free_trial_remaining_days)
    private val body: TextView = itemView.findViewById(R.id.textView_free_trial_feature_text)
    private val action: TextView = itemView.findViewById(R.id.fontTextView_upgrade_now)

    override fun bind(row: TrialCardRow) {
        title.text = title.context.getString(row.titleRes)

        // With 0 or 1 days left, the body resource is used as is. With, say, 5 days, the string is
        // treated as a format and 5 is passed to it, using the default locale.
        if (row.numberOfDaysLeft <= 1) {
            body.text = body.context.getString(row.bodyRes)
        } else {
            body.text = String.format(body.context.getString(row.bodyRes), row.numberOfDaysLeft)
        }
        action.text = action.context.getString(row.actionRes)
    }
}
