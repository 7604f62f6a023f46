/*
 * Describes the assignments page of the event detail pager, with a constant id, a string-resource
 * title and swipe-to-refresh turned on. Its fragment is built from the navigation object that the
 * item holds.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.fragment.app.Fragment

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentsTabFragment

data class AssignmentsTabItem(
    val viewModel: EventDetailViewModel,
    val navigation: EventDetailNavigation
) : EventDetailPagerBaseItem {

    /**
     * Constant rather than position-based, so the adapter gives this tab the same item id across
     * every tab-list update.
     */
    override val id: Int = EventDetailPagerBaseItem.ASSIGNMENTS_TAB_ID
    override val title: DisplayText
        get() = DisplayResIdText(R.string.event_detail_assignments_tab_title)
    override val isSwipeRefreshEnabled: Boolean
        get() = true

    /**
     * Returns a new fragment on each call and passes only the navigation object on.
     */
    override fun createFragment(): Fragment = AssignmentsTabFragment(navigation)
}
