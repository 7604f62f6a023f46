/*
 * Binds a basic overview card row: hero image, title, subtitle, body, first call-to-action,
 * dismiss button and whole-card tap. Taps route to a DeeplinkDestination built from the row id and
 * a parsed link, or, for dismiss, hand the card's dismiss URL to the shared TeamTabsViewModel;
 * each tap also logs an analytics event under a category that includes the card title. Because
 * holders are reused for other rows, every optional part is set on both branches, either shown
 * with data or hidden, and the CTA and card listeners are cleared when they have no target.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class BasicCardViewHolder(
    internal val viewModel: TeamTabsViewModel,
    private val router: Router,
    itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<OverviewCardRow.BasicCardRow> {

    private val heroImage = itemView.findViewById<ImageView>(R.id.imageView_basic_card_hero)
    private val title = itemView.findViewById<TextView>(R.id.textView_basic_card_title)
    private val subtitle = itemView.findViewById<TextView>(R.id.textView_basic_card_subtitle)
    private val body = itemView.findViewById<TextView>(R.id.textView_basic_card_body)
    private val cta = itemView.findViewById<TextView>(R.id.textView_basic_card_call_to_action)
    private val dismiss = itemView.findViewById<ImageView>(R.id.imageView_basic_card_dismiss)

    override fun bind(row: OverviewCardRow.BasicCardRow) {
        // Built once per bind so all listeners of this row log under the same category, e.g. a
        // card titled Welcome gives "Card: BasicRow, Welcome".
        val analyticsCategory = "Card: BasicRow, ${row.card.title}"
        // Set the hero image
        row.card.content.heroImageUrl?.let {
            // Picasso loads asynchronously, so the view is made visible at once and the image
            // appears when the load completes.
            Picasso.get().load(it).into(heroImage)
            heroImage.visibility = View.VISIBLE
        } ?: heroImage.setVisibility(View.GONE)

        // Set the title if it exists
        if (!row.card.title.isNullOrEmpty()) {
            title.text = row.card.title
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        // Set the subtitle if it exists
        if (!row.card.subtitle.isNullOrEmpty()) {
            subtitle.text = row.card.subtitle
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }

        // Set the body if it exists
        if (!row.card.content.body.isNullOrEmpty()) {
            body.text = row.card.content.body
            body.visibility = View.VISIBLE
        } else {
            body.visibility = View.GONE
        }

        // Set the CTA
        val ctas = row.card.content.ctas
        // Only the first entry is shown; any further CTAs are ignored.
        if (!ctas.isNullOrEmpty()) {
            val action = ctas[0]
            cta.text = action.title
            cta.visibility = View.VISIBLE
            cta.setOnClickListener {
                router.navigateTo(
                    DeeplinkDestination(
                        row.rowId,
                        Uri.parse(action.link)
                    )
                )
                Analytics.logEvent(analyticsCategory, "Taps CTA")
            }
        } else {
            cta.visibility = View.GONE
            // Clears the listener captured from a previously bound row.
            cta.setOnClickListener(null)
        }

        // Set the dismiss listener
        row.card.content.dismissUrl?.let {
            dismiss.setOnClickListener { _ ->
                Analytics.logEvent(analyticsCategory, "Dismiss Card")
                // Here it is the dismiss URL of this row, captured at bind time.
                viewModel.recordExperienceAndFetchHoyleFeed(it)
            }
            dismiss.visibility = View.VISIBLE
        } ?: run {
            dismiss.visibility = View.GONE
        }

        // Set the default action for the row
        row.card.defaultAction?.let { defaultAction ->
            itemView.setOnClickListener {
                Analytics.logEvent(analyticsCategory, "Taps Card")
                router.navigateTo(
                    DeeplinkDestination(
                        row.rowId,
                        Uri.parse(defaultAction)
                    )
                )
            }
        } ?: run {
            // Without this, a reused holder would keep navigating to the previous row's default
            // action.
            itemView.setOnClickListener(null)
        }
    }
}
