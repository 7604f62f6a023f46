/*
 * Binds one assignment row: its title, a subtitle naming the assigned member or a sign-up prompt,
 * a logo, and click handling. Clicks and sponsored-row impressions reach the Listener only as
 * adapter positions, so the owner must map positions back to its items. bind runs again whenever a
 * row is reused, so each branch sets both outcomes to clear state left by the previous item.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText

class AssignmentItemViewHolder(
    view: View,
    private val listener: Listener
) : AssignmentViewHolder(view), View.OnClickListener {

    /**
     * Registered once here, but bind may clear or restore it for each item.
     */
    init {
        view.setOnClickListener(this)
    }

    fun bind(item: AssignmentListItemState.Item) {
        itemView.apply {
            context.apply {
                val assignmentTitle = item.assignment.description
                val subTitle = item.memberAssigned?.let {
                    DisplayStringText(it.fullName)
                } ?: DisplayResIdText(R.string.assignments_sign_up)


                findViewById<TextView>(R.id.assignment_tab_row_title).text = assignmentTitle

                findViewById<TextView>(R.id.assignment_tab_row_sub_title).text = subTitle.getText(context)

                // Assigned rows show the member's name in secondary color; open rows show the
                // sign-up prompt in blue.
                if (item.memberAssigned != null) {
                    findViewById<TextView>(R.id.assignment_tab_row_sub_title).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_secondary
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.assignment_tab_row_sub_title).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_500
                        )
                    )
                }

                // An empty URL counts as missing; then any pending Picasso load for this reused
                // view is cancelled so it cannot later overwrite the placeholder.
                item.assignment.logoUrl?.takeIf { it.isNotEmpty() }?.let {
                    Picasso.get().load(item.assignment.logoUrl)
                        .placeholder(R.drawable.assignment_placeholder)
                        .into(findViewById<ImageView>(R.id.assignment_tab_row_image))
                } ?: findViewById<ImageView>(R.id.assignment_tab_row_image)
                    .also { Picasso.get().cancelRequest(it) }
                    .setImageResource(R.drawable.assignment_placeholder)

                // Rows are clickable when the assignment has no member id or the user can manage
                // it; otherwise the listener is removed.
                if (item.assignment.memberId == null || item.canManage) {
                    setOnClickListener(this@AssignmentItemViewHolder)
                } else {
                    setOnClickListener(null)
                }

                if (item.assignment.isSponsored) {
                    // Fires on every bind, so one sponsored item may be reported more than once as
                    // it scrolls back into view.
                    listener.onSponsoredItemDisplayed(adapterPosition)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        listener.onAssignmentItemClicked(adapterPosition)
    }

    interface Listener {
        fun onAssignmentItemClicked(adapterPosition: Int)
        fun onSponsoredItemDisplayed(adapterPosition: Int)
    }
}
