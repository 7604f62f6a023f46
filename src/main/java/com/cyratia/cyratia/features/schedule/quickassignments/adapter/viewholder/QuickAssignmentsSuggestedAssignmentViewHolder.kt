/*
 * Binds a suggested assignment row, showing its checkbox state, its name and a sponsored label
 * that is shown or removed. A tap anywhere on the row toggles the checkbox, and checkBoxListener
 * reports that toggle to the Listener. The check listener is installed only by setCheckedSilently,
 * so it is in place once the row has been bound.
 */
package com.cyratia.cyratia.features.schedule.quickassignments.adapter.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapterItem

class QuickAssignmentsSuggestedAssignmentViewHolder(
    view: View,
    val listener: Listener
) : QuickAssignmentsViewHolder(view),
    View.OnClickListener {

    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        listener.onCheckBoxChecked(adapterPosition, isChecked)
    }

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(item: QuickAssignmentsAdapterItem.SuggestedAssignmentItem) {
        itemView.findViewById<CheckBox>(R.id.quick_assign_suggested_checkbox).setCheckedSilently(item.isChecked)
        itemView.findViewById<TextView>(R.id.quick_assign_suggested_name).text = item.suggestedAssignment.name
        itemView.findViewById<View>(R.id.quick_assign_sponsored_text).showOrHide(item.suggestedAssignment.isSponsored)

        // This fires on every bind of a sponsored row, so a row that scrolls back into view
        // reports again. A sponsored row with a null analytic label reports nothing.
        if (item.suggestedAssignment.isSponsored) {
            item.suggestedAssignment.analyticLabel?.let {
                listener.onAssignmentWithAnalyticsUrlShown(it)
            }
        }
    }

    private fun View.showOrHide(shouldShow: Boolean) {
        visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * This always detaches and reattaches, even when the value is unchanged, and that is also how
     * the listener first gets attached.
     */
    private fun CheckBox.setCheckedSilently(newIsChecked: Boolean) {
        setOnCheckedChangeListener(null)
        isChecked = newIsChecked
        setOnCheckedChangeListener(checkBoxListener)
    }

    /**
     * Setting isChecked while the listener is attached fires checkBoxListener, so a row tap is
     * reported exactly like a tap on the checkbox itself.
     */
    override fun onClick(view: View?) {
        itemView.findViewById<CheckBox>(R.id.quick_assign_suggested_checkbox).apply {
            isChecked = !isChecked
        }
    }

    interface Listener {
        fun onAssignmentWithAnalyticsUrlShown(analyticsLabel: String)
        fun onCheckBoxChecked(adapterPosition: Int, isChecked: Boolean)
    }
}
