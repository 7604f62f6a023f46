/*
 * Shows a mixed list of header rows and user availability rows, and acts as the listener for its
 * own view holders. It maps each holder callback's adapter position back to a list entry and
 * forwards the typed entry to the outer Listener. The only shared state is the single row
 * currently expanded for editing. While a row is expanded, any row, image, header or note click
 * just collapses it and is not forwarded. Each state change rebinds the whole list.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityListItemState.Header
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityListItemState.Item
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption

class AvailabilityTabAdapter(
    val listener: Listener,
    val items: MutableList<AvailabilityListItemState> = mutableListOf()
) : RecyclerView.Adapter<AvailabilityTabViewHolder>(),
    AvailabilityUserTabViewHolder.Listener,
    AvailabilityHeaderTabViewHolder.Listener {

    // Item whose availability options are currently expanded for editing, if any
    private var tabItemEditing: Item? = null

    fun setNewItems(newItems: List<AvailabilityListItemState>) {
        // Clears and refills the same list object instead of reassigning it, and leaves
        // tabItemEditing untouched, so a new entry equal to the edited item stays expanded.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The view type values come from getItemViewType; any value other than the two constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailabilityTabViewHolder = when (viewType) {
        ITEM_TYPE_USER_ITEM -> AvailabilityUserTabViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_availability_tab_item, parent, false),
            this
        )
        ITEM_TYPE_HEADER_ITEM -> AvailabilityHeaderTabViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_availability_tab_header_item, parent, false),
            this
        )
        else -> throw IllegalStateException()
    }

    override fun onBindViewHolder(holder: AvailabilityTabViewHolder, position: Int) {
        // A holder whose position now holds the other entry type, or is out of range, is left
        // unbound. For user rows, the third bind argument is true only for the final list
        // position.
        when (holder) {
            is AvailabilityUserTabViewHolder -> {
                (items.getOrNull(position) as? Item)?.let { item ->
                    holder.bind(item, tabItemEditing == item, (position == items.lastIndex))
                }
            }
            is AvailabilityHeaderTabViewHolder -> {
                (items.getOrNull(position) as? Header)?.let { header ->
                    holder.bind(header)
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is Item -> ITEM_TYPE_USER_ITEM
        is Header -> ITEM_TYPE_HEADER_ITEM
        else -> super.getItemViewType(position)
    }

    override fun onAvailabilityUserRowClicked(adapterPosition: Int) {
        (items.getOrNull(adapterPosition) as? Item)?.let {
            // If a row was expanded, the click only collapses it and is swallowed; the listener
            // sees the next click.
            if (clearEditingTabItemIfEditing()) return
            listener.onUserAvailabilityItemClicked(it)
        }
    }

    override fun onAvailabilityUserRowImageClicked(adapterPosition: Int) {
        (items.getOrNull(adapterPosition) as? Item)?.let {
            if (clearEditingTabItemIfEditing()) return
            listener.onUserAvailabilityImageClicked(it)
        }
    }

    override fun onHeaderClicked(adapterPosition: Int) {
        (items.getOrNull(adapterPosition) as? Header)?.let {
            if (clearEditingTabItemIfEditing()) return
            listener.onHeaderClicked(it)
        }
    }

    override fun onEditAvailabilityNoteClicked(adapterPosition: Int) {
        (items.getOrNull(adapterPosition) as? Item)?.let {
            if (clearEditingTabItemIfEditing()) return
            // Edit-note passes true and view-note passes false, both forwarded as onNoteClicked.
            listener.onNoteClicked(it, true)
        }
    }

    override fun onViewAvailabilityNoteClicked(adapterPosition: Int) {
        (items.getOrNull(adapterPosition) as? Item)?.let {
            if (clearEditingTabItemIfEditing()) return
            listener.onNoteClicked(it, false)
        }
    }

    /**
     * Option selection is forwarded even while a row is expanded and does not collapse it.
     */
    override fun onAvailabilityOptionSelected(adapterPosition: Int, availabilityOption: AvailabilityOption) {
        (items.getOrNull(adapterPosition) as? Item)?.let { listener.onAvailabilityOptionSelected(it, availabilityOption) }
    }

    override fun onEditAvailabilityClicked(adapterPosition: Int) {
        (items.getOrNull(adapterPosition) as? Item)?.let { updateTabItemEditingBasedOnItem(it) }
    }

    private fun updateTabItemEditingBasedOnItem(itemClickedToEdit: Item) {
        // Tapping the expanded row's edit again collapses it, and tapping another row moves the
        // expansion, so at most one row is expanded at a time.
        tabItemEditing = if (itemClickedToEdit == tabItemEditing) null else itemClickedToEdit
        notifyDataSetChanged()
    }

    // Returns true if an item was being edited and has now been cleared
    fun clearEditingTabItemIfEditing(): Boolean {
        if (tabItemEditing != null) {
            tabItemEditing = null
            // The whole list is rebound because the previously expanded row's position is not
            // tracked.
            notifyDataSetChanged()
            return true
        }
        return false
    }

    interface Listener {
        fun onUserAvailabilityItemClicked(item: Item)
        fun onUserAvailabilityImageClicked(item: Item)
        fun onHeaderClicked(item: Header)
        fun onNoteClicked(item: Item, editable: Boolean)
        fun onAvailabilityOptionSelected(item: Item, availabilityOption: AvailabilityOption)
    }

    override fun getItemCount() = items.size

    companion object {
        /**
         * The two values must differ because getItemViewType returns them and onCreateViewHolder
         * dispatches on them.
         */
        private const val ITEM_TYPE_USER_ITEM = 0
        private const val ITEM_TYPE_HEADER_ITEM = 1
    }
}
