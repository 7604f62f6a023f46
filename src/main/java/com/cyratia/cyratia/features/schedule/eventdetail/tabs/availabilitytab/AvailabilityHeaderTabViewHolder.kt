/*
 * Binds an availability section header row and reports taps on it to a listener. The label joins
 * the reply status with a count. That count is either a plain total or a total followed by a
 * gender breakdown that leaves out groups with zero members.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import android.view.View
import android.widget.TextView

import com.cyratia.cyratia.R

class AvailabilityHeaderTabViewHolder(view: View, private val listener: Listener) : AvailabilityTabViewHolder(view),
    View.OnClickListener {

    interface Listener {
        fun onHeaderClicked(adapterPosition: Int)
    }

    init {
        // The whole row is the click target, registered once when the holder is created rather
        // than on each bind.
        itemView.setOnClickListener(this)
    }

    fun bind(headerItem: AvailabilityListItemState.Header) {
        val headerText = itemView.findViewById<TextView>(R.id.availability_tab_header_text)
        headerText.text = getHeaderString(headerItem)
    }

    override fun onClick(v: View?) {
        // Sends only the current adapter position, so the listener must look up the header item
        // itself.
        listener.onHeaderClicked(adapterPosition)
    }

    private fun getHeaderString(headerItem: AvailabilityListItemState.Header): String {
        val baseString = when (headerItem) {
            is AvailabilityListItemState.Header.Going -> "Going"
            is AvailabilityListItemState.Header.NotGoing -> "Not Going"
            is AvailabilityListItemState.Header.NoReply -> "Haven't Replied"
            is AvailabilityListItemState.Header.Maybe -> "Maybe"
        }
        // Example: a total count of 5 on a Going header gives "Going (5)".
        val count = when (val count = headerItem.count) {
            is UserCount.TotalUserCount -> "(${count.count})"
            is UserCount.CoEdUserCount -> getCoEdCount(count)
        }
        return "$baseString $count"
    }

    private fun getCoEdCount(coEdCount: UserCount.CoEdUserCount): String {
        val total = "(${coEdCount.count})"
        val individualCounts = mutableListOf<String>()

        if (coEdCount.maleCount > 0) {
            individualCounts.add("${coEdCount.maleCount}M")
        }

        if (coEdCount.femaleCount > 0) {
            individualCounts.add("${coEdCount.femaleCount}F")
        }

        if (coEdCount.otherCount > 0) {
            individualCounts.add("${coEdCount.otherCount}?")
        }

        // Example: count 4, maleCount 3, femaleCount 0, otherCount 1 gives "(4): 3M, 1?"; when all
        // three are zero only "(4)" is left.
        return if (individualCounts.isNotEmpty()) {
            val counts = individualCounts.joinToString(", ")
            "$total: $counts"
        } else {
            total
        }
    }
}
