/*
 * Shows a mixed list of section headers, assignment rows, ads and an empty slate in a
 * RecyclerView. Callers hand whole lists to setItems, and AsyncListDiffer computes the changes and
 * applies them to this adapter. Every lookup (count, view type, binding, clicks) reads
 * differ.currentList by position, so all of them see the same snapshot. getItemViewType picks a
 * type constant from the state's subtype, and onCreateViewHolder and onBindViewHolder map that
 * type back to a matching holder. Row holders report events by adapter position; the adapter
 * resolves each position to an Item state and forwards it to the outer Listener.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R

internal class AssignmentTabRowAdapter(private val listener: Listener) :
    RecyclerView.Adapter<AssignmentViewHolder>(), AssignmentItemViewHolder.Listener {

    /**
     * Built lazily on first use; passing this makes the differ send its insert, remove, move and
     * change updates straight to this adapter.
     */
    private val differ by lazy {
        AsyncListDiffer(
            this,
            object : DiffUtil.ItemCallback<AssignmentListItemState>() {
                override fun areItemsTheSame(
                    oldItem: AssignmentListItemState,
                    newItem: AssignmentListItemState
                ): Boolean {
                    // Identity depends on the subtype: headers match by title, rows by assignment
                    // id, ads by adRequest equality, and any two empty slates match. Two items of
                    // different subtypes never match, so renaming a header from "Today" to
                    // "Tomorrow" counts as a removal plus an insertion, not an in-place change.
                    return when (oldItem) {
                        is AssignmentListItemState.Header -> {
                            newItem is AssignmentListItemState.Header &&
                                    oldItem.title == newItem.title
                        }
                        is AssignmentListItemState.Item -> {
                            newItem is AssignmentListItemState.Item && oldItem.assignment.id == newItem.assignment.id
                        }
                        is AssignmentListItemState.Ad -> {
                            newItem is AssignmentListItemState.Ad && oldItem.adRequest == newItem.adRequest
                        }
                        is AssignmentListItemState.EmptySlate -> {
                            newItem is AssignmentListItemState.EmptySlate
                        }
                    }
                }

                override fun areContentsTheSame(
                    oldItem: AssignmentListItemState,
                    newItem: AssignmentListItemState
                ): Boolean {
                    // Relies on the states' equals, so an Item with the same id but a changed
                    // field is rebound in place instead of being replaced.
                    return oldItem == newItem
                }
            })
    }

    /**
     * The diff finishes asynchronously, so currentList and getItemCount still show the old list
     * until the differ applies the result.
     */
    fun setItems(newItems: List<AssignmentListItemState>) {
        differ.submitList(newItems)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssignmentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The viewType values come from getItemViewType. Only the row holder gets this adapter as
        // its listener.
        return when (viewType) {
            HEADER_ITEM_TYPE -> {
                AssignmentHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_assignment_tab_row_header,
                        parent,
                        false
                    )
                )
            }
            ROW_ITEM_TYPE -> {
                AssignmentItemViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_assignment_tab_row_item,
                        parent,
                        false
                    ),
                    this
                )
            }
            AD_ITEM_TYPE -> {
                AssignmentAdViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_assignment_tab_row_ad_container,
                        parent,
                        false
                    )
                )
            }
            EMPTY_SLATE_ITEM_TYPE -> {
                AssignmentEmptySlateViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_assignment_tab_row_empty_slate,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Only values outside the four constants reach this branch.
                throw Exception("New view type not handled.")
            }
        }
    }

    /**
     * Each branch reads the state at the position again and casts it to the holder's expected
     * subtype. If the position is out of range or the subtype does not match, nothing is bound and
     * the holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        if (holder is AssignmentItemViewHolder) {
            differ.currentList.getOrNull(position)?.let { itemState ->
                itemState as? AssignmentListItemState.Item
            }?.let { assignmentItem ->
                holder.bind(assignmentItem)
            }
        } else if (holder is AssignmentHeaderViewHolder) {
            differ.currentList.getOrNull(position)?.let { itemState ->
                itemState as? AssignmentListItemState.Header
            }?.let { assignmentHeader ->
                holder.bind(assignmentHeader)
            }
        } else if (holder is AssignmentAdViewHolder) {
            differ.currentList.getOrNull(position)?.let { itemState ->
                (itemState as? AssignmentListItemState.Ad)?.let { assignmentAd ->
                    holder.bind(assignmentAd)
                }
            }
        } else if (holder is AssignmentEmptySlateViewHolder) {
            // Nothing to bind
        }
    }

    /**
     * Counts the differ's current snapshot, not the last list passed to setItems.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null for an out-of-range position, which falls through to super.
        // RecyclerView's default returns 0, the same value as the header type.
        return when (differ.currentList.getOrNull(position)) {
            is AssignmentListItemState.Header -> HEADER_ITEM_TYPE
            is AssignmentListItemState.Item -> ROW_ITEM_TYPE
            is AssignmentListItemState.Ad -> AD_ITEM_TYPE
            is AssignmentListItemState.EmptySlate -> EMPTY_SLATE_ITEM_TYPE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Positions that are stale or point at a non-Item entry are silently ignored.
     */
    override fun onAssignmentItemClicked(adapterPosition: Int) {
        differ.currentList.getOrNull(adapterPosition)?.let { assignmentItem ->
            assignmentItem as? AssignmentListItemState.Item
        }?.let { assignmentItem ->
            listener.onAssignmentItemClicked(assignmentItem)
        }
    }

    /**
     * Only Items with a non-null analyticLabel are reported. There is no de-duplication, so every
     * call from a holder is forwarded.
     */
    override fun onSponsoredItemDisplayed(adapterPosition: Int) {
        differ.currentList.getOrNull(adapterPosition)?.let { assignmentItem ->
            assignmentItem as? AssignmentListItemState.Item
        }?.let { assignmentItem ->
            assignmentItem.assignment.analyticLabel?.let { analyticLabel ->
                listener.onSponsoredAssignmentDisplayed(analyticLabel)
            }
        }
    }

    /**
     * Implemented by the screen that owns this adapter; it receives resolved states or labels,
     * never positions.
     */
    interface Listener {
        fun onAssignmentItemClicked(item: AssignmentListItemState.Item)
        fun onSponsoredAssignmentDisplayed(label: String)
    }

    /**
     * The four values must stay distinct and must match both getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val HEADER_ITEM_TYPE = 0
        private const val ROW_ITEM_TYPE = 1
        private const val AD_ITEM_TYPE = 2
        private const val EMPTY_SLATE_ITEM_TYPE = 3
    }
}
