/*
 * Describes the main tab of the event detail pager, with a fixed id, a title from a string
 * resource, a new EventDetailTabFragment per call, and swipe-to-refresh turned on.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.fragment.app.Fragment
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFragment

data class EventDetailTabItem(
        val viewModel: EventDetailViewModel,
        val navigation: EventDetailNavigation
) : EventDetailPagerBaseItem {

    /**
     * Fixed id of 1, the same for every instance, whatever view model or navigation it holds.
     */
    override val id = 1

    /**
     * Builds a new fragment on every call, created without arguments.
     */
    override fun createFragment(): Fragment = EventDetailTabFragment()

    override val title: DisplayText get() = DisplayResIdText(R.string.event_detail_main_tab_title)

    override val isSwipeRefreshEnabled = true
}
