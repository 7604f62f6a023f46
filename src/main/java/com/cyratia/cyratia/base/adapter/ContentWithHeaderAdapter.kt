/*
 * Shows a flat list of header and content rows in a RecyclerView. Callers build Item values and
 * pass the list to setItems: Header carries a title, and Content wraps an Adapter that supplies
 * the text. getItemViewType maps each item to an ItemType code, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder and item back before binding.
 */
package com.cyratia.cyratia.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.base.extensions.setVisibleOrInvisible
import com.cyratia.cyratia.databinding.ListRowGenericBinding
import com.cyratia.cyratia.databinding.ListRowGenericHeaderBinding

/**
 * A simple adapter that displays different kind of Rows
 * - Content with adapter
 * - Header with title
 */
class ContentWithHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType(val code: Int) {
        HEADER(0),
        CONTENT(1)
    }

    interface Adapter<T> {
        val primaryText: String
        val secondaryText: String
        val secondaryTextMaxLines: Int
    }

    sealed class Item {
        class Content(val adapter: Adapter<*>) : Item()
        class Header(val text: String) : Item()
    }

    private var items = emptyList<Item>()

    /**
     * Only replaces the list and does not notify the RecyclerView, so callers must trigger a
     * refresh themselves for the change to show.
     */
    fun setItems(items: List<Item>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown view type falls back to a content row holder.
        return when (viewType) {
            ItemType.HEADER.code -> HeaderViewHolder(ListRowGenericHeaderBinding.inflate(inflater))
            ItemType.CONTENT.code -> ItemViewHolder(ListRowGenericBinding.inflate(inflater))
            else -> ItemViewHolder(ListRowGenericBinding.inflate(inflater))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.Header -> ItemType.HEADER.code
            is Item.Content -> ItemType.CONTENT.code
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder agreeing, so a HEADER code always
     * pairs a HeaderViewHolder with an Item.Header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ItemType.HEADER.code-> (holder as HeaderViewHolder).bind(items[position] as Item.Header)
            ItemType.CONTENT.code -> (holder as ItemViewHolder).bind(items[position] as Item.Content)
        }
    }

    inner class ItemViewHolder(val binding: ListRowGenericBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(content: Item.Content) {
            binding.textViewListRow1.text = content.adapter.primaryText

            // The second line is set and shown only when it has text. Empty secondary text hides
            // the view.
            if (content.adapter.secondaryText.isNotEmpty()) {
                binding.textViewListRow2.apply {
                    text = content.adapter.secondaryText
                    // secondaryTextMaxLines is applied only when secondary text is present.
                    maxLines = content.adapter.secondaryTextMaxLines
                    visibility = View.VISIBLE
                }
            } else {
                binding.textViewListRow2.apply {
                    text = ""
                    visibility = View.GONE
                }
            }

            binding.toggleViewListSelectOverlay.isEnabled = false
        }
    }

    inner class HeaderViewHolder(val binding: ListRowGenericHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: Item.Header) {
            binding.textViewGenericHeaderHeader.text = header.text
            // The divider gets false for the header at adapter position 0 and true for any later
            // header, for example a second header at position 3.
            binding.viewGenericHeaderDivider.setVisibleOrInvisible(position != 0)
        }

    }
}
