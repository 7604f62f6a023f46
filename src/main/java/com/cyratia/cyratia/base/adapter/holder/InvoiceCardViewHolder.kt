/*
 * Binds an invoice summary card: balance, title, due date and optional title photo come straight
 * from the row, and a tap on the whole card opens InvoicePayNowActivity with the first CTA's link
 * under the url key. The card is tappable only when the row has both a non-empty default action
 * and at least one CTA; otherwise the listener is removed. The action label is hidden whenever the
 * CTA list is empty.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.navigation.ActivityDestination
import com.cyratia.cyratia.navigation.NavigationBundle
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.setDebounceOnClickListener
import com.cyratia.cyratia.features.invoices.view.InvoicePayNowActivity
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class InvoiceCardViewHolder(
    private val router: Router,
    itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<OverviewCardRow.InvoicesCardRow> {

    private val image =
        itemView.findViewById<ImageView>(R.id.imageView_minimal_card_invoice)
    private val dueDate =
        itemView.findViewById<TextView>(R.id.textView_minimal_card_invoice_due_date)
    private val description =
        itemView.findViewById<TextView>(R.id.textView_minimal_card_invoice_description)
    private val amount =
        itemView.findViewById<TextView>(R.id.textView_minimal_card_invoice_amount)
    private val action =
        itemView.findViewById<TextView>(R.id.fontTextView_minimal_card_invoice_action)
    private val analyticsCategory = "Card: InvoiceCardRow"

    init {
        // Set once per holder since it does not depend on the row.
        image.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle)
    }

    override fun bind(row: OverviewCardRow.InvoicesCardRow) {
        // Set the amount
        amount.text = row.balance

        // Set the description
        description.text = row.invoiceTitle

        // Set the due date
        dueDate.text = row.dueDate

        // Set the title photo
        row.titlePhotoUrl?.let {
            image.visibility = View.VISIBLE
            Picasso.get().load(it).into(image)
        } ?: run {
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            image.visibility = View.INVISIBLE
        }

        // Set the CTA
        if (row.defaultAction.isNotEmpty() && row.ctas.isNotEmpty()) {
            val cta = row.ctas[0]
            action.text = cta.title
            action.visibility = View.VISIBLE

            // Debounced listener on the whole item rather than on the action label; cta is
            // captured at bind time.
            itemView.setDebounceOnClickListener {
                router.navigateTo(
                    ActivityDestination(
                        "invoice-pay-now",
                        InvoicePayNowActivity::class.java,
                        NavigationBundle().apply {
                            put("url", cta.link)
                        }
                    )
                )
                Analytics.logEvent(analyticsCategory, "Taps Card")
            }
        } else {
            itemView.setOnClickListener(null)
            action.text = null
        }

        // Covers both a row with a default action but no CTAs and a row with neither.
        if (row.ctas.isEmpty()) {
            action.visibility = View.GONE
        }
    }
}
