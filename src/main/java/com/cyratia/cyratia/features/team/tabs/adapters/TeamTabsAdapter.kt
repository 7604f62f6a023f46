/*
 * Backs a ViewPager with a fixed list of tab items: it hands each page's view to the pager and
 * sends view states to the tab at a hard-coded position. The render methods and the schedule
 * filter expect this order: overview at 0, schedule at 1, members at 2, messages at 3 and overflow
 * at 4. A list shorter than the index used throws, and a content view of another type turns the
 * call into a no-op. onTabSelected tells every tab whether it is now the visible one.
 */
package com.cyratia.cyratia.features.team.tabs.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.cyratia.cyratia.features.team.tabs.TabItem
import com.cyratia.cyratia.features.team.tabs.states.MemberListViewState
import com.cyratia.cyratia.features.team.tabs.states.MessageListViewState
import com.cyratia.cyratia.features.team.tabs.states.OverflowViewState
import com.cyratia.cyratia.features.team.tabs.states.OverviewViewState
import com.cyratia.cyratia.features.team.tabs.states.ScheduleListViewState
import com.cyratia.cyratia.features.team.tabs.views.MemberListView
import com.cyratia.cyratia.features.team.tabs.views.MessageListView
import com.cyratia.cyratia.features.team.tabs.views.OverflowView
import com.cyratia.cyratia.features.team.tabs.views.ScheduleListView
import com.cyratia.cyratia.features.team.tabs.views.TeamOverviewView

class TeamTabsAdapter(
    private val tabItems: List<TabItem>
) : PagerAdapter() {

    fun renderOverviewState(overviewViewState: OverviewViewState) {
        // If position 0 holds another view type, the safe cast yields null and the state is
        // dropped without any error.
        val contentView = tabItems[0].contentView

        (contentView as? TeamOverviewView)?.render(overviewViewState)
    }

    fun renderScheduleState(scheduleListViewState: ScheduleListViewState) {
        val contentView = tabItems[1].contentView

        (contentView as? ScheduleListView)?.render(scheduleListViewState)
    }

    fun renderRosterState(memberListViewState: MemberListViewState) {
        val contentView = tabItems[2].contentView

        (contentView as? MemberListView)?.render(memberListViewState)
    }

    fun renderMessagesState(messageListViewState: MessageListViewState) {
        val contentView = tabItems[3].contentView

        (contentView as? MessageListView)?.render(messageListViewState)
    }

    fun renderOverflowState(overflowViewState: OverflowViewState) {
        val contentView = tabItems[4].contentView

        (contentView as? OverflowView)?.render(overflowViewState)
    }

    /**
     * Visits every tab, so the selected one gets true and all others get false. For example,
     * position 2 of five tabs gives false, false, true, false, false.
     */
    fun onTabSelected(position: Int) {
        tabItems.forEachIndexed { index, tabItem ->
            tabItem.contentView.onVisibilityChanged(position == index)
        }
    }

    fun onScheduleFilterChanged(filter: String) {
        val contentView = tabItems[1].contentView

        (contentView as? ScheduleListView)?.onScheduleFilterChanged(filter)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key is the view itself, because instantiateItem returns the view as its object.
        return view == obj
    }

    override fun getCount(): Int {
        return tabItems.count()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The same content view comes back on each instantiation. destroyItem removes it from the
        // container, so it has no parent before the next addView.
        val view = tabItems[position].contentView.getView()

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
