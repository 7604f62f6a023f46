/*
 * Shows a RecyclerView list that mixes suggested assignments and free-text custom assignments,
 * mapping each sealed item subtype to its own view type, layout and view holder. The adapter owns
 * `items` and changes it in place. Checkbox taps go straight to the Listener by adapter position.
 * Edits to a custom row rebuild the list: first text checks the row through a payload, and blank
 * text removes it. After an edit, a blank custom row is appended whenever none is left. Each such
 * change hands the same `items` list to onAssignmentsSilentlyUpdated.
 */
package com.cyratia.cyratia.features.schedule.quickassignments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.viewholder.CustomAssignmentViewHolder
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.viewholder.QuickAssignmentsSuggestedAssignmentViewHolder
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.viewholder.QuickAssignmentsViewHolder

class QuickAssignmentsAdapter(
        val listener: Listener,
        val items: MutableList<QuickAssignmentsAdapterItem> = mutableListOf()
) :
        RecyclerView.Adapter<QuickAssignmentsViewHolder>(),
        QuickAssignmentsSuggestedAssignmentViewHolder.Listener,
        CustomAssignmentViewHolder.Listener {

    companion object {
        private const val VIEW_TYPE_SUGGESTED_ASSIGNMENT = 0
        private const val VIEW_TYPE_CUSTOM_ASSIGNMENT = 1
    }

    /**
     * onAssignmentSelected gets the raw adapter position, so it is an index into `items`;
     * onAssignmentsSilentlyUpdated receives the adapter's own mutable list, not a copy.
     */
    interface Listener {
        fun onAssignmentSelected(adapterPosition: Int, isChecked: Boolean)
        fun onAssignmentsSilentlyUpdated(updatedItems: List<QuickAssignmentsAdapterItem>)
    }

    /**
     * Clears and refills the same list object rather than reassigning it, then forces a full
     * rebind.
     */
    fun setNewItems(newItems: List<QuickAssignmentsAdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickAssignmentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            VIEW_TYPE_SUGGESTED_ASSIGNMENT -> {
                QuickAssignmentsSuggestedAssignmentViewHolder(
                        inflater.inflate(R.layout.item_quick_assignment_suggested, parent, false),
                        this)
            }
            VIEW_TYPE_CUSTOM_ASSIGNMENT -> {
                CustomAssignmentViewHolder(
                        inflater.inflate(R.layout.item_quick_custom_assignment, parent, false),
                         this)
            }
            else -> throw Exception("Add new view for new view type")
        }
    }

    override fun onBindViewHolder(holder: QuickAssignmentsViewHolder, position: Int) {
        // getOrNull plus a safe cast means an out-of-range position, or an item whose subtype does
        // not match the holder, leaves the holder as it was.
        when(holder) {
            is QuickAssignmentsSuggestedAssignmentViewHolder -> {
                (items.getOrNull(position) as? QuickAssignmentsAdapterItem.SuggestedAssignmentItem)?.let {
                    holder.bind(it)
                }
            }
            is CustomAssignmentViewHolder -> {
                (items.getOrNull(position) as? QuickAssignmentsAdapterItem.CustomAssignmentItem)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCheckBoxChecked(adapterPosition: Int, isChecked: Boolean) {
        listener.onAssignmentSelected(adapterPosition, isChecked)
    }

    override fun onBindViewHolder(holder: QuickAssignmentsViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads only ever change a custom row's checkbox; a SilentCheckPayload arriving at a
        // suggested holder is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                when (it) {
                    is SilentCheckPayload -> {
                        if (holder is CustomAssignmentViewHolder) {
                            holder.silentCheck(it.isChecked)
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: for [S, C("")], typing "a" at position 1 checks that row through a payload, stores
     * C("a", checked), then appends C("") and inserts it at index 2. Blanking C("x") in [S,
     * C("x"), C("")] drops it, leaving [S, C("")], so nothing is appended.
     */
    override fun onCustomAssignmentUpdated(adapterPosition: Int, newString: String) {
        (items.getOrNull(adapterPosition) as? QuickAssignmentsAdapterItem.CustomAssignmentItem)?.let { customAssignmentItem ->
            val copiedList = mutableListOf<QuickAssignmentsAdapterItem>()
            items.forEachIndexed { index, item ->
                if (index == adapterPosition) {
                    // This cannot fail, because the outer let already confirmed that the element
                    // at adapterPosition is a CustomAssignmentItem.
                    item as QuickAssignmentsAdapterItem.CustomAssignmentItem
                    if (item.assignmentString.isBlank() && newString.isNotBlank()) {
                        // First text typed into an empty custom assignment checks it without a full rebind
                        notifyItemRangeChanged(index, 1, SilentCheckPayload(true))
                        copiedList.add(item.copy(assignmentString = newString, isChecked = true))
                    } else if (newString.isBlank()) {
                        notifyItemRemoved(index)
                    } else {
                        copiedList.add(item.copy(assignmentString = newString))
                    }
                } else {
                    copiedList.add(item)
                }
            }
            // The list is refilled rather than replaced, so the reference the listener holds stays
            // the same list.
            items.clear()
            items.addAll(copiedList)
            listener.onAssignmentsSilentlyUpdated(items)
            addEmptyCustomAssignmentIfNeeded()
        }
    }

    /**
     * Keeps a blank custom row available for typing a new assignment. Only the absence of any
     * blank custom row triggers the append, so there are no duplicates.
     */
    private fun addEmptyCustomAssignmentIfNeeded() {
        val emptyCustomAssignments = items.filterIsInstance<QuickAssignmentsAdapterItem.CustomAssignmentItem>().filter {
            it.assignmentString.isBlank()
        }
        if (emptyCustomAssignments.isEmpty()) {
            items.add(QuickAssignmentsAdapterItem.CustomAssignmentItem(
                    assignmentString = "",
                    isChecked = false))
            listener.onAssignmentsSilentlyUpdated(items)
            // The listener is told before the view is notified. The new row's index is the last
            // position after the append.
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * Out-of-range positions fall to RecyclerView's default type 0, which equals the suggested
     * type. Binding then skips such a holder because the cast fails.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)) {
            is QuickAssignmentsAdapterItem.SuggestedAssignmentItem -> VIEW_TYPE_SUGGESTED_ASSIGNMENT
            is QuickAssignmentsAdapterItem.CustomAssignmentItem -> VIEW_TYPE_CUSTOM_ASSIGNMENT
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Carries only the checked state, so a custom row's checkbox can change without rebinding its
     * text.
     */
    data class SilentCheckPayload(
      val isChecked: Boolean
    )

    override fun onAssignmentWithAnalyticsUrlShown(analyticsLabel: String) {
    }
}
