/*
 * Turns a list of Row objects into RecyclerView items. accept hands the list to differ, which
 * compares it with the shown list on a background thread and then updates this adapter.
 * getItemCount, getItemViewType and onBindViewHolder all read differ.currentList, so they see new
 * rows only after that commit. Each position's view type comes from the row's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the row back to the
 * holder's type. Only generic holders receive the router, clickRelay and listener, so only generic
 * rows can produce UiEvents.
 */
package com.cyratia.cyratia.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.GenericViewHolder
import com.cyratia.cyratia.core.adapters.holder.HeaderViewHolder
import com.cyratia.cyratia.core.adapters.holder.LoadingViewHolder
import com.cyratia.cyratia.core.adapters.holder.SeparatorViewHolder
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.ListDividerRow
import com.cyratia.cyratia.core.models.row.LoadingRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable

/**
 * List adapter for [Row]s. Rows are diffed off the main thread; generic, header, loading and
 * divider rows are handled here, and subclasses add their own view types for other rows. Holder
 * events (clicks, toggles, long presses) go to [clickRelay], exposed through [rowClicks].
 */
open class BaseAdapter(
    protected val router: Router,
    protected val listener: Listener = DefaultListener()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Told about row clicks and long clicks after the row's own handling.
     */
    interface Listener {
        fun onRowClicked(row: Row)
        fun onRowLongClicked(row: Row)
    }

    /**
     * Ignores clicks and long clicks.
     */
    open class DefaultListener : Listener {
        override fun onRowClicked(row: Row) {}
        override fun onRowLongClicked(row: Row) {}
    }

    /**
     * Serialized so holders on any thread can push events without overlapping emissions; as a
     * PublishRelay it keeps no events, so a subscriber sees only events sent after it subscribes.
     */
    protected val clickRelay: Relay<UiEvent> = PublishRelay.create<UiEvent>().toSerialized()

    /**
     * Two rows count as the same item only when both rowId and type match, so a row that keeps its
     * id but changes type is removed and re-inserted; same-item rows are rebound only when equals
     * says their contents differ.
     */
    protected val differ: AsyncListDiffer<Row> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean =
            oldItem.rowId == newItem.rowId && oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
    })

    /**
     * Replaces the rows. [onCommitted] runs once the new list is shown.
     */
    fun accept(rows: List<Row>, onCommitted: () -> Unit = {}) {
        // If another list is submitted before this diff finishes, AsyncListDiffer drops this list
        // and onCommitted is not called for it.
        differ.submitList(rows) { onCommitted() }
    }

    /**
     * Reads the committed list, which can lag behind the latest accept; a position outside it
     * throws.
     */
    fun getItem(position: Int): Row = differ.currentList[position]

    fun addListListener(listener: AsyncListDiffer.ListListener<Row>) = differ.addListListener(listener)

    fun removeListListener(listener: AsyncListDiffer.ListListener<Row>) = differ.removeListListener(listener)

    /**
     * hide() lets callers subscribe without being able to push events into the relay.
     */
    fun rowClicks(): Observable<UiEvent> = clickRelay.hide()

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is HeaderListRow -> VIEW_TYPE_HEADER
        is LoadingRow -> VIEW_TYPE_LOADING
        is ListDividerRow -> VIEW_TYPE_DIVIDER
        else -> VIEW_TYPE_GENERIC
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.list_row_generic_header, parent, false))
            VIEW_TYPE_LOADING -> LoadingViewHolder(inflater.inflate(R.layout.include_loading_view, parent, false))
            VIEW_TYPE_DIVIDER -> SeparatorViewHolder(inflater.inflate(R.layout.view_list_divider, parent, false))
            else -> GenericViewHolder(router, clickRelay, listener, inflater.inflate(R.layout.list_row_generic, parent, false))
        }
    }

    /**
     * The casts rely on onCreateViewHolder having picked the holder from the same row class that
     * getItemViewType saw for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = differ.currentList[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(row as HeaderListRow)
            is LoadingViewHolder -> holder.bind(row as LoadingRow)
            is SeparatorViewHolder -> holder.bind(row as ListDividerRow)
            is GenericViewHolder -> (row as? GenericListRow)?.let { holder.bind(it) }
        }
    }

    companion object {
        // Subclasses use 2 and 4-7 (GenericAdapter) and their own codes, so these stay clear of them.
        private const val VIEW_TYPE_GENERIC = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_LOADING = 3
        private const val VIEW_TYPE_DIVIDER = 8
    }
}
