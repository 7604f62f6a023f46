/*
 * Supplies the availability page to the event detail pager, with the availability tab id, a title
 * string and swipe-to-refresh enabled. Its fragment is created from the navigation object.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.fragment.app.Fragment

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFragment

data class AvailabilityTabItem(
        val viewModel: EventDetailViewModel,
        val navigation: EventDetailNavigation
) : EventDetailPagerBaseItem {

    /**
     * Separate from the upsell item's id even though both items show the same title, so the pager
     * keeps them as different pages.
     */
    override val id: Int = EventDetailPagerBaseItem.AVAILABILITY_TAB_ID
    override val title: DisplayText
        get() = DisplayResIdText(R.string.event_detail_availability_tab_title)
    override val isSwipeRefreshEnabled: Boolean
        get() = true

    /**
     * Builds a fresh fragment for each call, handing it navigation only.
     */
    override fun createFragment(): Fragment = AvailabilityTabFragment(navigation)
}
