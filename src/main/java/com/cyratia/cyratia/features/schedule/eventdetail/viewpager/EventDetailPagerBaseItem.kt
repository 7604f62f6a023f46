/*
 * Contract for event detail pager tabs: stable id, title, swipe-to-refresh flag and fragment
 * factory.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.viewpager

import androidx.fragment.app.Fragment

import com.cyratia.cyratia.core.models.DisplayText

interface EventDetailPagerBaseItem {
    val id: Int
    val title: DisplayText
    val isSwipeRefreshEnabled: Boolean

    fun createFragment(): Fragment

    companion object {
        /**
         * Must stay distinct, because the adapter uses them as item ids.
         */
        const val EVENT_DETAIL_TAB_ID: Int = 1
        const val AVAILABILITY_TAB_ID: Int = 2
        const val UPSELL_TAB_ID: Int = 3
        const val ASSIGNMENTS_TAB_ID: Int = 4
    }
}
