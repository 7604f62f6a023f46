/*
 * Displays suggested assignments in a RecyclerView and reports taps to a Listener as the tapped
 * SuggestedAssignment. The adapter owns a mutable list that setSuggestionsIfNew replaces
 * wholesale. View holders report only an adapter position, which the adapter maps back to an item,
 * ignoring positions outside the list.
 */
package com.cyratia.cyratia.features.schedule.assignments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.features.schedule.assignments.viewholder.SuggestedAssignmentViewHolder

class SuggestedAssignmentAdapter(
    private val listener: Listener,
    private val suggestedAssignments: MutableList<SuggestedAssignment> = mutableListOf()
) :
    RecyclerView.Adapter<SuggestedAssignmentViewHolder>(), SuggestedAssignmentViewHolder.Listener {

    /* SELECTION LISTENER */

    interface Listener {
        fun onSuggestedAssignmentClicked(suggestedAssignment: SuggestedAssignment)
    }

    /* DATA */

    fun setSuggestionsIfNew(newSuggestedAssignments: List<SuggestedAssignment>): Boolean {
        // List equality is structural, so the same items in the same order count as unchanged, and
        // the clear and full rebind are skipped.
        val newSuggestions = newSuggestedAssignments != this.suggestedAssignments
        if (newSuggestions) {
            suggestedAssignments.clear()
            suggestedAssignments.addAll(newSuggestedAssignments)
            notifyDataSetChanged()
        }
        // Returns true only when the contents were replaced, which tells the caller whether the
        // displayed list changed.
        return newSuggestions
    }

    /* ADAPTER */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedAssignmentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_suggested_assignment, parent, false)
        // The adapter passes itself as the holder's listener, so clicks come back through
        // onSuggestedAssignmentClicked(Int).
        return SuggestedAssignmentViewHolder(itemView, this)
    }

    override fun onBindViewHolder(holder: SuggestedAssignmentViewHolder, position: Int) {
        // getOrNull leaves the holder unbound for a position past the end of the list instead of
        // throwing.
        suggestedAssignments.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return suggestedAssignments.size
    }

    /* LISTENERS */

    override fun onSuggestedAssignmentClicked(adapterPosition: Int) {
        // A stale or negative position, such as -1, finds no item, so no callback is made.
        suggestedAssignments.getOrNull(adapterPosition)?.let { listener.onSuggestedAssignmentClicked(it) }
    }
}
