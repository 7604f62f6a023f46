package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.recyclerview.widget.DiffUtil

/**
 * Tabs are the same item when their ids match, and unchanged when they are equal.
 */
class EventDetailPagerDiffCallback(
    private val oldItems: List<EventDetailPagerBaseItem>,
    private val newItems: List<EventDetailPagerBaseItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
