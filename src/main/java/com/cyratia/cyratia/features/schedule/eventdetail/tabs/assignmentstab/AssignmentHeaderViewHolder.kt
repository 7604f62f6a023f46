/*
 * Fills a section header row with one formatted string built from the header's display title,
 * resolved against the row's context, and its count.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.view.View
import android.widget.TextView
import com.cyratia.cyratia.R

class AssignmentHeaderViewHolder(
    view: View
) : AssignmentViewHolder(view) {

    fun bind(headerItem: AssignmentListItemState.Header) {
        itemView.apply {
            context.apply {
                // The resolved title and the count fill the format string's arguments in that
                // order.
                findViewById<TextView>(R.id.assignment_tab_row_header_text).text = getString(
                    R.string.event_detail_tab_assignments_header,
                    headerItem.title.getText(context),
                    headerItem.count
                )
            }
        }
    }
}
