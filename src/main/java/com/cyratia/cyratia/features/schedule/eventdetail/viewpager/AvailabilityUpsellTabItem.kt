/*
 * Pager page that uses the availability title but shows an upsell fragment, built from
 * UpsellCarouselParameters through the fragment's newInstance factory.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.fragment.app.Fragment

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell.AvailabilityUpsellTabFragment
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

data class AvailabilityUpsellTabItem(
    val params: UpsellCarouselParameters
) : EventDetailPagerBaseItem {

    override val id: Int = EventDetailPagerBaseItem.UPSELL_TAB_ID
    override val title: DisplayText
        get() = DisplayResIdText(R.string.event_detail_availability_tab_title)
    /**
     * Off for this page, while the assignments and availability items return true.
     */
    override val isSwipeRefreshEnabled: Boolean
        get() = false

    override fun createFragment(): Fragment = AvailabilityUpsellTabFragment.newInstance(params)
}
