/*
 * Feeds ViewPager2 with fragments from a mutable tab list, using each tab's constant id as the
 * stable item id so fragments stay matched to their tab when the list changes.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class EventDetailPagerAdapter(
    parentFragment: Fragment,
    val tabItems: MutableList<EventDetailPagerBaseItem> = mutableListOf()
) : FragmentStateAdapter(parentFragment) {

    fun updateTabs(items: List<EventDetailPagerBaseItem>) {
        // Computed while tabItems still holds the old list, because the list is the old side of
        // the comparison and is cleared next.
        val diff = EventDetailPagerDiffCallback(tabItems, items).run { DiffUtil.calculateDiff(this) }
        tabItems.clear()
        tabItems.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = tabItems.size

    override fun createFragment(position: Int): Fragment = tabItems[position].createFragment()

    override fun getItemId(position: Int): Long = tabItems[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = tabItems.any { itemId == it.id.toLong() }
}
