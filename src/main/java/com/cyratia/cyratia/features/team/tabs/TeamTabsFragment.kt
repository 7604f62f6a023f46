/*
 * Hosts a team's home screen: a toolbar, a five-page ViewPager with tab icons, a floating action
 * menu and pull-to-refresh, all driven by TeamTabsViewModel. User input (page swipes, search text,
 * sort choices, refresh pulls, activity results, push messages) goes to the view model, and the
 * view model's LiveData states come back to be rendered, mostly through the pager's
 * TeamTabsAdapter into the individual tab views. onViewCreated runs setupViews before observeData,
 * so the pager, menu items and badge icons exist when the first states arrive. The view model, the
 * navigation object and the two badge-capable tab icons are the state shared across the handlers.
 */
package com.cyratia.cyratia.features.team.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.viewpager.widget.ViewPager
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.tabs.TabLayout
import com.raltetia.roktsdk.Rokt
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.activities.BridgeActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.analytics.logViewRegistrationInsuranceItem
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.core.extensions.isConnected
import com.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.core.livedata.NonNullObserver
import com.cyratia.core.models.PushMessage
import com.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.TeamSession
import com.cyratia.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.core.surfingpandas.SurfingPandaFragment
import com.cyratia.core.views.BaseSwipeRefreshLayout
import com.cyratia.core.views.ui.SelectedTeamTextView
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.SignoutHelper
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerData
import com.cyratia.cyratia.features.team.tabs.adapters.TeamTabsAdapter
import com.cyratia.cyratia.features.team.tabs.states.FabState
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
import com.cyratia.cyratia.utils.AppBadgeDisplay
import com.vanniktech.rxpermission.RxPermission
import javax.inject.Inject

/**
 * The fragment is built by injection and keeps appSettingsRepository only long enough to hand it
 * to TeamTabsNavigation.
 */
class TeamTabsFragment @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val router: Router,
    private val badgingCache: BadgingCache,
    private val rxPermission: RxPermission,
    private val appSession: AppSession,
    appSettingsRepository: AppSettingsRepository
) : SurfingPandaFragment(), BridgeActivity.OnPushMessageReceived {

    /**
     * Builds the fab buttons and shows the trial and age-and-level dialogs for this fragment.
     */
    private val teamTabsUiHelper = TeamTabsUiHelper()

    /**
     * Both icons are null until setupTabs creates them. They are kept as fields so updateBadges
     * can change their badges later without looking up the tab layout.
     */
    private var membersTabIcon: TabFontViewWithBadge? = null
    private var messagesTabIcon: TabFontViewWithBadge? = null

    /**
     * Obtained through the viewModels delegate, so the view model is scoped to this fragment and
     * outlives view recreation; viewModelFactory supplies its dependencies.
     */
    override val viewModel by viewModels<TeamTabsViewModel> { viewModelFactory }
    /**
     * Built once at construction. Result handlers, the toolbar click, the 403 error path and the
     * overflow tab all navigate through it.
     */
    override val navigation: TeamTabsNavigation = TeamTabsNavigation(router, appSession, appSettingsRepository)

    /**
     * This is built on each access because it needs the current inflated view for requireView(). It is first touched in
     * setupTabs, after onViewCreated. The super calls keep the tab indicator in step with the
     * pager, then the position goes to the view model.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener get() = run {
        object : TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabItemsTabLayout>(R.id.tabLayout_team_home)) {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setSelectedTab(position)
            }

            /**
             * The pull-to-refresh layout is enabled only when the pager is idle or settling, so it
             * is off while the user drags between pages.
             */
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipeRefreshLayout_team_tab).setEnabled(
                    state == ViewPager.SCROLL_STATE_IDLE ||
                            state == ViewPager.SCROLL_STATE_SETTLING
                )
            }
        }
    }

    /**
     * Lazy, so one instance is created on first use in setupTabs and reused if the view is created
     * again. Positions 0 to 3 follow the order of the tabs array in setupTabs, and any other
     * position, which is 4 for the overflow page, reports the overflow screen name.
     */
    private val analyticsPageChangeListener by lazy {
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val screenName = when (position) {
                    0 -> getString(R.string.friendly_screens_team_overview)
                    1 -> getString(R.string.friendly_screens_schedule_list)
                    2 -> getString(R.string.friendly_screens_member_list)
                    3 -> getString(R.string.friendly_screens_messages_list)
                    else -> getString(R.string.friendly_screens_overflow_menu)
                }
                Analytics.setScreenName(screenName)
                // The registration insurance view is logged only when the overflow page is
                // selected and the view model says the item is shown. Selecting page 2, for
                // example, sets the member list screen name and logs nothing more.
                if (screenName == getString(R.string.friendly_screens_overflow_menu)) {
                    if (viewModel.shouldDisplayRegistrationInsurance()) {
                        Analytics.logViewRegistrationInsuranceItem()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sign out when there is no logged-in user
        if (!appSession.isLoggedIn()) {
            viewModel.logOut()
            startActivity(SignoutHelper.prepSignout(context))
        }

        // Reload events once a score was edited from a deeplink
        setFragmentResultListener("deeplink_edit_score") { _, _ ->
            viewModel.loadEvents(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_team_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeUserInput()
        observeData()
    }

    override fun onResume() {
        super.onResume()

        // The schedule is refreshed only when online. Conversations are always observed while
        // resumed and are paired with stopObservingConversations in onPause, so they are watched
        // only while the fragment is in the foreground.
        if (requireContext().isConnected()) viewModel.refreshScheduleData()
        viewModel.startObservingConversations()
    }

    override fun onPause() {
        // Stopping before super.onPause mirrors onResume, which starts after super.onResume.
        viewModel.stopObservingConversations()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload data depending on which screen returned a result; result codes RESULT_OK and RESULT_UPDATED count as success
        when (requestCode) {
            // Request 100 handles the premium upsell flow and does not reload any list itself.
            100 -> {
                // RESULT_UPDATED always leads to the donate screen. RESULT_OK only does if the view
                // model says the dialog should show. The upsell flag defaults to false when no
                // data intent comes back.
                if (resultCode == BaseMVPActivity.RESULT_UPDATED || (Activity.RESULT_OK == resultCode && viewModel.shouldShowDonateForPremiumDialog())) {
                    val hasSentUpsellEmail = data?.getBooleanExtra("has_sent_upsell_email", false) ?: false
                    navigation.navigateToDonateForPremium(hasSentUpsellEmail)
                }
            }
            145 -> if (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED) {
                viewModel.loadTeamAndPreferences(true)
            }
            // Reloads team and members, and only once that load calls back does onRosterUpdated
            // decide whether to show the age-and-level sheet.
            146 -> {
                when (resultCode) {
                    Activity.RESULT_OK,
                    BaseMVPActivity.RESULT_UPDATED -> viewModel.loadTeamAndMembers(true) { onRosterUpdated() }
                }
            }
            198, 205 -> {
                if (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED) {
                    viewModel.loadTeam()
                }
            }

            201 -> if (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED) {
                viewModel.loadMessages(true)
            }

            404 -> if (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED) {
                viewModel.loadEvents(true)
            }
        }

        // Runs for every request code, after the specific branch. For example, request 201
        // returning RESULT_OK reloads messages with loadMessages(true) and then also calls
        // loadPlanAndAdState. Any other result code reloads nothing.
        if (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED) {
            viewModel.loadPlanAndAdState()
        }
    }

    /**
     * Push messages handed to the fragment through BridgeActivity.OnPushMessageReceived are passed
     * straight to the view model.
     */
    override fun onPushMessageReceived(pushMessage: PushMessage) {
        viewModel.onPushMessageReceived(pushMessage)
    }

    /**
     * Returns null if the pager has no adapter yet or its adapter is not a TeamTabsAdapter. The
     * render handlers below then do nothing for that state.
     */
    private fun adapter(): TeamTabsAdapter? =
        requireView().findViewById<ViewPager>(R.id.viewPager_fragment_container).adapter as? TeamTabsAdapter

    private fun setupViews() {
        setupToolbar()
        setupTabs()
        // The floating action menu closes when the user touches outside it.
        requireView().findViewById<FloatingActionMenu>(R.id.floatingActionMenu).setClosedOnTouchOutside(true)
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_member_list_fragment)
        // The search action view is cast to the AppCompat SearchView. Every text change, including
        // clearing the text, is sent as the member search query. Submit returns true and does
        // nothing more, because filtering already follows each change.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)?.actionView?.let {
            val searchView = it as SearchView
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean = true

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.setMemberSearchQuery(newText)
                    return true
                }
            })
            // Pull-to-refresh is disabled while the search field has focus and enabled again when
            // it loses focus.
            searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipeRefreshLayout_team_tab).setEnabled(!hasFocus)
            }
        }

        // Each sort submenu item logs its tap and then passes its menu item id to the view model.
        // Returning true marks the click as handled.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_sort).subMenu?.let {
            val lastIndex = if (it.size() > 0) it.size() - 1 else it.size()

            for (i in 0..lastIndex) {
                it.getItem(i)?.setOnMenuItemClickListener { item ->
                    TeamTabsAnalyticsHelper.trackMenuItemTapped(item.itemId)
                    viewModel.setMenuItemSelected(item.itemId)
                    true
                }
            }
        }

        // Search and sort start hidden, and onSelectedTab shows them again only for the members
        // tab.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).isVisible = false
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_sort).isVisible = false

        // Tapping anywhere on the toolbar opens the team list.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            navigation.navigateToTeamList()
        }
    }

    private fun setupTabs() {
        // The overview name is set here because the pager starts on page 0 before any page change
        // has been reported to analyticsPageChangeListener.
        Analytics.setScreenName(getString(R.string.friendly_screens_team_overview))

        // These two icons are kept in fields because they carry badges. The other three tab icons
        // are plain TabFontView instances and are not kept.
        membersTabIcon = TabFontViewWithBadge(layoutInflater, "\uD83D\uDC64")
        messagesTabIcon = TabFontViewWithBadge(layoutInflater, "\uD83D\uDCAC")

        // The order of this array fixes the page positions used elsewhere: 0 overview, 1 schedule,
        // 2 members, 3 messages and 4 overflow. Reordering it would break the analytics names and
        // the members-only toolbar actions in onSelectedTab.
        val tabs = arrayOf(
                TabItem(TeamOverviewView(viewModel, router, requireContext()),
                        TabFontView(layoutInflater, "\u2302")),
                TabItem(ScheduleListView(viewModel, router, requireContext()),
                        TabFontView(layoutInflater, "\uD83D\uDCC5")),
                TabItem(MemberListView(viewModel, router, requireContext()),
                        membersTabIcon as TabFontViewWithBadge),
                TabItem(MessageListView(viewModel, router, requireContext()),
                        messagesTabIcon as TabFontViewWithBadge),
                TabItem(OverflowView(viewModel, navigation, router, requireContext()),
                        TabFontView(layoutInflater, "\uE9A1"))
        )

        // initTabs receives the pager and the tab items in order. The page listeners are added
        // after it, so they work with the pager as initTabs left it.
        requireView().findViewById<TabItemsTabLayout>(R.id.tabLayout_team_home).initTabs(requireView().findViewById<ViewPager>(R.id.viewPager_fragment_container), tabs.toList())

        // Both listeners receive every page change. The first keeps the indicator in step and sets
        // the view model's selected tab, and the second reports analytics.
        requireView().findViewById<ViewPager>(R.id.viewPager_fragment_container).addOnPageChangeListener(pageChangeListener)
        requireView().findViewById<ViewPager>(R.id.viewPager_fragment_container).addOnPageChangeListener(analyticsPageChangeListener)
    }

    private fun observeUserInput() {
        // When offline, the refresh spinner is stopped at once and a no-internet dialog is shown,
        // so no load starts. When online, the spinner is cleared later by onIsLoading once loading
        // ends.
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipeRefreshLayout_team_tab).setOnRefreshListener {
            if (requireContext().isConnected()) {
                viewModel.loadTabData()
            } else {
                requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipeRefreshLayout_team_tab).setRefreshing(false)
                requireContext().showNoInternetDialog()
            }
        }
    }

    private fun observeData() {
        // team session observing
        appSession.userSession().teamSessionState.asLiveData().observe(viewLifecycleOwner, NonNullObserver<TeamSession> {
            viewModel.onNewTeamSession(it)
        })

        viewModel.notificationSchedulerLiveData.observe(viewLifecycleOwner, NonNullObserver<NotificationSchedulerData> {
            // Scheduling needs a Context, so the view model emits the data and the fragment passes
            // requireContext() back with it.
            viewModel.scheduleNotification(requireContext(), it)
        })

        viewModel.isLoadingLiveData().observe(viewLifecycleOwner, NonNullObserver<Boolean> { onIsLoading(it) })
        viewModel.teamErrorLiveData.observe(viewLifecycleOwner, NonNullObserver<Throwable> { onError(it) })

        // view data observing
        viewModel.teamLiveData.observe(viewLifecycleOwner, NonNullObserver<Team> { onTeam(it) })
        viewModel.selectedTabLiveData.observe(viewLifecycleOwner, NonNullObserver<Int> { onSelectedTab(it) })
        viewModel.fabStateLiveData.observe(viewLifecycleOwner, NonNullObserver<FabState> { onFabState(it) })
        viewModel.scheduleFilterLiveData.observe(viewLifecycleOwner, NonNullObserver<String> { onScheduleFilterState(it) })
        viewModel.overviewViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver<OverviewViewState> { onOverviewViewState(it) })
        viewModel.scheduleListViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver<ScheduleListViewState> { onScheduleListViewState(it) })
        viewModel.memberListViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver<MemberListViewState> { onMemberListViewState(it) })
        viewModel.messageListViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver<MessageListViewState> { onMessagesListViewState(it) })
        viewModel.overflowViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver<OverflowViewState> { onOverflowViewState(it) })

        // Each emission carries a string map of attributes that showRokt passes to the Rokt SDK.
        viewModel.showRoktEvent.observe(viewLifecycleOwner) { attributes ->
            showRokt(attributes)
        }
    }

    private fun onFabState(fabState: FabState) {
        val floatingActionMenu = requireView().findViewById<FloatingActionMenu>(R.id.floatingActionMenu)
        // Rebuild the menu buttons from the current fab state
        if (fabState.hasData()) {
            floatingActionMenu.removeAllMenuButtons()

            val fabList = teamTabsUiHelper.createFabList(floatingActionMenu, router, rxPermission, fabState)
            fabList.forEach { floatingActionMenu.addMenuButton(it) }

            if (fabList.isEmpty()) {
                floatingActionMenu.hideMenu(false)
            } else {
                floatingActionMenu.showMenu(false)
            }
        } else {
            floatingActionMenu.hideMenu(false)
        }
    }

    private fun onScheduleFilterState(state: String) {
        adapter()?.onScheduleFilterChanged(state)
    }

    private fun onOverviewViewState(state: OverviewViewState) {
        adapter()?.renderOverviewState(state)
    }

    private fun onScheduleListViewState(state: ScheduleListViewState) {
        adapter()?.renderScheduleState(state)
    }

    private fun onMemberListViewState(state: MemberListViewState) {
        adapter()?.renderRosterState(state)
    }

    private fun onMessagesListViewState(state: MessageListViewState) {
        adapter()?.renderMessagesState(state)
    }

    private fun onOverflowViewState(state: OverflowViewState) {
        adapter()?.renderOverflowState(state)
    }

    /**
     * Only the end of loading clears the view model's refreshing flag and stops the spinner.
     * Badges and analytics custom dimensions are updated on every loading change, whether loading
     * starts or stops.
     */
    private fun onIsLoading(isLoading: Boolean) {
        if (!isLoading) {
            viewModel.isRefreshingData = false

            requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipeRefreshLayout_team_tab).setRefreshing(isLoading)
        }

        updateBadges()
        viewModel.updateAnalyticsCustomDimensions()
    }

    private fun onError(throwable: Throwable) {
        // Only a SnapiException with code 403 navigates to the team list, passing true. Every
        // other error is ignored by this handler.
        if (throwable is SnapiException && throwable.code == 403)
            navigation.navigateToTeamList(true)
    }

    private fun onTeam(team: Team) {

        requireView().findViewById<SelectedTeamTextView>(R.id.textView_toolbar_team_switch).setTeamName(team.name)

        // At most one trial dialog appears for each team emission, and the expiring dialog takes
        // precedence over the expired one.
        if (viewModel.shouldShowTrialExpiringDialog()) {
            teamTabsUiHelper.showTrialExpiringDialog(team.id, router)
        } else if (viewModel.shouldShowTrialExpiredDialog()) {
            teamTabsUiHelper.showTrialExpiredDialog(team.id, router)
        }
    }

    /**
     * The selected position is passed to the adapter first. Then search and sort are shown only
     * for position 2, the members tab in the order built by setupTabs.
     */
    private fun onSelectedTab(tabId: Int) {
        (requireView().findViewById<ViewPager>(R.id.viewPager_fragment_container).adapter as? TeamTabsAdapter)?.onTabSelected(tabId)
        // Search and sort are only shown on the members tab
        if (tabId == 2) {
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).isVisible = true
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_sort).isVisible = true
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).isVisible = false
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_sort).isVisible = false
        }
    }

    private fun onRosterUpdated() {
        // The sheet is shown on the parent fragment manager, and setAgeAndLevelSheetShown is
        // called right after it to record that it was shown.
        if (viewModel.shouldShowAgeAndLevelSheet()) {
            Analytics.logEvent("Team Settings Modal", "Modal Open")
            teamTabsUiHelper.showAgeAndLevelSheet(parentFragmentManager, viewModelFactory)
            viewModel.setAgeAndLevelSheetShown()
        }
    }

    private fun updateBadges() {
        val lastMessageMap = viewModel.messageDataLiveData.value
        val team = viewModel.teamLiveData.value
        val role = viewModel.currentRoleLiveData.value
        val otherActiveTeamIds = viewModel.getOtherActiveTeamIds()

        // The chat badge and the team-name dot change only when the messages, team and role values
        // are all present. Otherwise they keep their current state. The members badge below
        // depends only on shouldShowUpdateContactBadge.
        if (lastMessageMap != null && team != null && role != null) {
            val unreadCountForSelectedTeam = AppBadgeDisplay.getUnreadCountForTeamToShowInTabIcon(badgingCache, lastMessageMap, team.id, role.id)
            updateBadgeCountOnChatIcon(unreadCountForSelectedTeam)

            val showBadgeNextToTeamSwitch = AppBadgeDisplay.shouldShowBadgeDotNextToTeamName(badgingCache, lastMessageMap, otherActiveTeamIds, team.id, role.id)
            updateBadgeIconNextToTeamName(showBadgeNextToTeamSwitch)
        }
        if (viewModel.shouldShowUpdateContactBadge()) {
            membersTabIcon?.showBadge(0, false)
        } else {
            membersTabIcon?.hideBadge()
        }
    }

    /**
     * A count above zero is shown on the messages icon and zero or less hides it. For example, 3
     * unread messages show 3, and 0 hides the badge.
     */
    private fun updateBadgeCountOnChatIcon(totalUnreadCountForCurrentTeam: Int) =
            if (totalUnreadCountForCurrentTeam > 0) messagesTabIcon?.showBadge(totalUnreadCountForCurrentTeam) else messagesTabIcon?.hideBadge()

    /**
     * Shows a dot next to the team name when AppBadgeDisplay finds unread messages in another
     * active team, and hides it otherwise.
     */
    private fun updateBadgeIconNextToTeamName(hasUnreadMessageInOtherTeam: Boolean) =
            if (hasUnreadMessageInOtherTeam) requireView().findViewById<SelectedTeamTextView>(R.id.textView_toolbar_team_switch).showBadge()
            else requireView().findViewById<SelectedTeamTextView>(R.id.textView_toolbar_team_switch).hideBadge()

    /**
     * Runs the Rokt experience under the key KEY_ROKT_EXPERIENCE, using the attributes carried by
     * showRoktEvent.
     */
    private fun showRokt(attributes: Map<String, String>) {
        Rokt.execute(KEY_ROKT_EXPERIENCE, attributes, object : Rokt.RoktCallback {
            override fun onLoad() {
            }

            override fun onUnload(reason: Rokt.UnloadReasons) {
            }

            override fun onShouldShowLoadingIndicator() {
            }

            override fun onShouldHideLoadingIndicator() {
            }
        })
    }

    private companion object {
        @Deprecated("Error")
        private const val KEY_ROKT_EXPERIENCE = "RoktExperience"
    }
}
