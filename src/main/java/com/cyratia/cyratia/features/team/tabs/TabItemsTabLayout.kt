package com.cyratia.cyratia.features.team.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cyratia.cyratia.features.team.tabs.adapters.TeamTabsAdapter

/**
 * The team tab bar. initTabs puts the tab pages into the pager and shows each page's icon view as
 * its tab.
 */
class TabItemsTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    fun initTabs(viewPager: ViewPager, tabs: List<TabItem>) {
        viewPager.adapter = TeamTabsAdapter(tabs)
        setupWithViewPager(viewPager)
        tabs.forEachIndexed { index, tabItem ->
            getTabAt(index)?.customView = tabItem.tabView.view
        }
    }
}
