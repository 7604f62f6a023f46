/*
 * Shows one event in a toolbar and a tab pager driven by the fragment's view model. onCreate
 * initializes the view model from the arguments only when it is new. onViewCreated wires the
 * toolbar, creates the pager adapter and tab mediator, and observes title, menu, tab set, selected
 * tab and deletion. Tab state rebuilds the list of pages, and the selected-tab state moves the
 * pager. Toolbar items go through EventDetailNavigation or, after a confirmation dialog, through
 * the view model's delete calls. onDestroyView releases the mediator, adapter and binding, in that
 * order.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.databinding.FragmentEventDetailBinding
import com.cyratia.cyratia.features.schedule.eventdetail.states.MenuState
import com.cyratia.cyratia.features.schedule.eventdetail.states.TabState
import com.cyratia.cyratia.features.schedule.eventdetail.states.TitleState
import com.cyratia.cyratia.features.schedule.eventdetail.viewpager.AssignmentsTabItem
import com.cyratia.cyratia.features.schedule.eventdetail.viewpager.AvailabilityTabItem
import com.cyratia.cyratia.features.schedule.eventdetail.viewpager.AvailabilityUpsellTabItem
import com.cyratia.cyratia.features.schedule.eventdetail.viewpager.EventDetailPagerAdapter
import com.cyratia.cyratia.features.schedule.eventdetail.viewpager.EventDetailPagerBaseItem
import com.cyratia.cyratia.features.schedule.eventdetail.viewpager.EventDetailTabItem
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts an event: the toolbar with the event title and the manager menu, and a pager with the
 * detail, availability (or its upsell) and assignments tabs. The tabs share this fragment's
 * [EventDetailViewModel].
 */
@AndroidEntryPoint(Fragment::class)
class EventDetailFragment @Inject constructor(
    private val router: Router,
    private val appPrefs: AppPrefs,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : Hilt_EventDetailFragment() {

    /**
     * Fragment-scoped. The tab items are handed this same instance, so all tabs read one event
     * state.
     */
    private val viewModel: EventDetailViewModel by viewModels()

    /**
     * Built on first use from the injected router. The toolbar, the tab items and the deletion
     * observer all share one instance.
     */
    private val navigation by lazy { EventDetailNavigation(router) }

    private var _binding: FragmentEventDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Kept outside the binding so onDestroyView can release them, and so onTabState can update
     * whichever adapter belongs to the current view.
     */
    private var pagerAdapter: EventDetailPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment keeps the retained view model; a new one, as after process death, is initialized.
        if (!viewModel.isInitialized) {
            // Throws if the fragment was created without arguments.
            viewModel.initialize(requireArguments().toArgs())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eventDetailToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        binding.eventDetailToolbar.setNavigationOnClickListener { navigation.navigateBack() }
        // The method reference lets onMenuItemClicked decide which items count as handled.
        binding.eventDetailToolbar.setOnMenuItemClickListener(::onMenuItemClicked)

        // Each new view gets a new adapter, since onDestroyView dropped the last one.
        val adapter = EventDetailPagerAdapter(this)
        pagerAdapter = adapter
        binding.eventDetailViewPager.adapter = adapter
        // The neighbouring tab stays laid out, so a page whose list fills while the pager slides to it keeps its rows.
        binding.eventDetailViewPager.offscreenPageLimit = 1
        // The mediator reads tab titles from the adapter's current items by position. Once
        // attached, it keeps the tab strip in step with the pager.
        tabLayoutMediator = TabLayoutMediator(
            binding.eventDetailTabLayout,
            binding.eventDetailViewPager
        ) { tab, position ->
            tab.text = adapter.tabItems[position].title.getText(requireContext())
        }.also { it.attach() }

        // Title and menu are applied each time their states change, which includes a replay when
        // the view is recreated.
        viewModel.titleStateLiveData.observe(viewLifecycleOwner, NonNullObserver(::onTitleState))
        viewModel.menuStateLiveData.observe(viewLifecycleOwner, NonNullObserver(::onMenuState))
        // A plain observer, so a null tab state also reaches onTabState. It then shows only the
        // detail tab.
        viewModel.tabStateLiveData.observe(viewLifecycleOwner) { tabState -> onTabState(tabState) }
        // Tab selection goes through the view model, so the pager moves whenever the selected
        // position changes.
        viewModel.selectedTabLiveData.observe(viewLifecycleOwner, NonNullObserver { position ->
            binding.eventDetailViewPager.currentItem = position
        })
        // Only a true value closes the screen; false leaves it open.
        viewModel.eventDeletedLiveData.observe(viewLifecycleOwner, NonNullObserver { deleted ->
            if (deleted) {
                navigation.navigateBack()
            }
        })
    }

    override fun onDestroyView() {
        // The mediator is detached before the adapter is removed, so it stops syncing the tabs
        // while the pager still has its adapter.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.eventDetailViewPager.adapter = null
        pagerAdapter = null
        // Cleared last, because the lines above still read the binding.
        _binding = null
        super.onDestroyView()
    }

    private fun onTitleState(titleState: TitleState) {
        binding.eventDetailToolbar.title = titleState.getTitle().getText(requireContext())
    }

    private fun onMenuState(menuState: MenuState) {
        // Clearing first keeps a repeated menu state from adding its items a second time.
        binding.eventDetailToolbar.menu.clear()
        binding.eventDetailToolbar.inflateMenu(menuState.getMenuResId())
    }

    /**
     * Until team, plan, preferences, role and event have all loaded only the detail tab is shown.
     */
    private fun onTabState(tabState: TabState?) {
        // The detail tab is always first. Upsell and assignments, for example, give three pages in
        // the order detail, upsell, assignments.
        val items = mutableListOf<EventDetailPagerBaseItem>(EventDetailTabItem(viewModel, navigation))
        if (tabState != null) {
            if (tabState.shouldAddAvailUpsellTab()) {
                items.add(AvailabilityUpsellTabItem(tabState.getUpsellCarouselParameters()))
            }
            if (tabState.shouldAddAvailTab()) {
                items.add(AvailabilityTabItem(viewModel, navigation))
            }
            if (tabState.shouldAddAssignmentsTab()) {
                items.add(AssignmentsTabItem(viewModel, navigation))
            }
        }
        // The adapter may be null before a view exists, and then the update is skipped.
        pagerAdapter?.updateTabs(items)
        // A single tab needs no tab strip.
        binding.eventDetailTabLayout.visibility = if (items.size > 1) View.VISIBLE else View.GONE

        // The selection is requested after the tabs are updated, so the assignments page exists
        // when it is chosen.
        if (tabState?.shouldSelectAssignmentsTab == true) {
            viewModel.selectAssignmentsTab()
        }
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        // No event loaded means no menu action and no consumed click.
        val event = viewModel.event ?: return false
        return when (item.itemId) {
            R.id.action_edit -> {
                // Every edit route gets the team, role, event id and whether the event is a game.
                navigation.navigateToEditEvent(viewModel.teamId, viewModel.roleId, event.id, event.isGame)
                true
            }
            R.id.action_edit_single_event -> {
                navigation.navigateToEditSingleRepeatingEvent(viewModel.teamId, viewModel.roleId, event.id, event.isGame)
                true
            }
            R.id.action_edit_all_events -> {
                navigation.navigateToEditAllRepeatingEvents(viewModel.teamId, viewModel.roleId, event.id, event.isGame)
                true
            }
            R.id.action_delete -> {
                // The three delete items differ only in the view model call made after
                // confirmation. Each one first goes through the same dialog.
                confirmDelete { viewModel.deleteEvent() }
                true
            }
            R.id.action_delete_single_event -> {
                confirmDelete { viewModel.deleteSingleRepeatingEvent() }
                true
            }
            R.id.action_delete_all_events -> {
                confirmDelete { viewModel.deleteAllRepeatingEvents() }
                true
            }
            R.id.action_add_to_calendar -> {
                addToCalendar()
                true
            }
            else -> false
        }
    }

    private fun confirmDelete(onConfirmed: () -> Unit) {
        // The positive button dismisses the dialog before it runs the action. The negative button
        // only dismisses.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.event_detail_delete_confirmation)
            .setPositiveButton(R.string.global_delete) { dialog, _ ->
                dialog.dismiss()
                onConfirmed()
            }
            .setNegativeButton(R.string.global_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Opens the device calendar with the event filled in. Nothing happens before the event loads.
     */
    private fun addToCalendar() {
        val calendarState = viewModel.getCalendarIntentState() ?: return
        // An insert intent on the events URI opens a calendar editor filled from the extras, which
        // the user still saves.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, calendarState.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, calendarState.description)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarState.startDateMillis)
        // The begin time is always set. The end time and location are added only when present.
        calendarState.endDateMillis?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        calendarState.location?.let { intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        startActivity(intent)
    }
}
