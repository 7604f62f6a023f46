/*
 * Shows a team list screen that a view model drives through live data, rendering rows, an empty
 * panel, a toolbar title and one of two floating action menus. The view is bound in onCreateView,
 * wired and subscribed in onViewCreated, and unbound in onDestroyView. A contextual action mode,
 * opened by a long press or a toolbar item, lets rows be toggled as hidden teams; it recolors the
 * status bar while open and saves or clears the selection when it ends. Team chat push messages
 * reload badges, and logout signs out and finishes the activity.
 */
package com.cyratia.cyratia.features.team.list

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.core.activities.BridgeActivity
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.core.livedata.NonNullObserver
import com.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.surfingpandas.SurfingPandaFragment
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.SignoutHelper
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.databinding.FragmentTeamListBinding
import com.cyratia.cyratia.features.team.list.states.TeamListState
import com.cyratia.cyratia.features.team.list.states.TitleState
import javax.inject.Inject

/**
 * Passes itself as the action mode callback and as the row listener of the adapter, so row clicks
 * and action mode events all come back to this class.
 */
class TeamListFragment @Inject constructor(
    private val router: Router,
    viewModelFactory: ViewModelProvider.Factory,
    private val badgingCache: BadgingCache
) : SurfingPandaFragment(),
    ActionMode.Callback,
    BridgeActivity.OnPushMessageReceived,
    BaseAdapter.Listener {

    /**
     * Built from the same router that the toolbar's back button uses.
     */
    override val navigation: TeamListNavigation = TeamListNavigation(router)

    /**
     * Created lazily on first access, scoped to this fragment, through the injected factory.
     */
    override val viewModel: TeamListViewModel by viewModels { viewModelFactory }

    private val teamListUiHelper = TeamListUiHelper()

    private var _binding: FragmentTeamListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only callbacks tied to the
     * view lifecycle may use it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.setScreenName("Team List")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeLiveData()
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views once its view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_team_list_contextual, menu)

        // Switched to the contextual color here and set back to the primary dark color in
        // onDestroyActionMode.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.contextual_status_bar)

        // Copies the toolbar title as it is when the mode starts; later title changes do not reach
        // the mode.
        mode.title = binding.toolbar.title

        viewModel.setActionMode(mode)
        viewModel.selectHiddenTeams()

        return true
    }

    /**
     * Returning false tells the framework the menu was not changed on prepare.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            // Saves before finish(), because finishing runs onDestroyActionMode, which clears the
            // hide selections.
            R.id.action_save -> {
                viewModel.saveHiddenTeams()
                mode.finish()
                true
            }
            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // The action mode can end after the fragment is no longer added, when requireContext() would
        // throw. In that case the status bar color, the view model's action mode and the
        // selections are all left untouched.
        if (isAdded) {
            activity?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.color_primary_dark)

            viewModel.setActionMode(null)

            viewModel.clearHideTeamSelections()
        }
    }

    /**
     * [BridgeActivity.OnPushMessageReceived]
     */
    override fun onPushMessageReceived(pushMessage: PushMessage) {
        // Other push messages are ignored here.
        if (pushMessage.isTeamChat) {
            viewModel.loadBadges()
        }
    }

    /**
     * [BaseAdapter.Listener]
     */
    override fun onRowClicked(row: Row) {
        // Outside the action mode a short click does nothing in this listener.
        if (viewModel.isInActionMode()) {
            viewModel.toggleTeam(row.rowId)
        }
    }

    override fun onRowLongClicked(row: Row) {
        // Does nothing if the fragment is not attached to an activity.
        activity?.startActionMode(this@TeamListFragment)
    }

    private fun setupViews() {
        binding.toolbar.inflateMenu(R.menu.menu_team_list)
        // Returns true only for the visibility item, which opens the same action mode as a long
        // press.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_toggle_team_visibility -> {
                    activity?.startActionMode(this@TeamListFragment)
                    true
                }
                else -> false
            }
        }

        binding.toolbar.setNavigationOnClickListener { router.back() }

        // A swipe forces a refresh; the spinner is stopped in onIsLoading once loading ends.
        binding.swipeRefreshLayoutTeamList.setOnRefreshListener { viewModel.loadData(forceRefresh = true) }

        binding.recyclerViewTeamList.layoutManager = LinearLayoutManager(context)
        // The adapter gets the view lifecycle owner, the router and this fragment as its row
        // listener.
        binding.recyclerViewTeamList.adapter = GenericAdapter(viewLifecycleOwner, router, this@TeamListFragment)

        binding.buttonLogOut.setOnClickListener {
            viewModel.logOut()
            // The view model is logged out first, then the sign-out activity is started and this
            // activity finished.
            startActivity(SignoutHelper.prepSignout(context))
            activity?.finish()
        }

        // FABs
        binding.floatingActionMenuDivisionEmail.setClosedOnTouchOutside(true)
        binding.floatingActionMenuTeamList.setClosedOnTouchOutside(true)

        // Each division email button sends its own group key, then closes the email menu.
        binding.floatingActionButtonEmailPlayersDivision.setOnClickListener {
            navigateToCreateDivisionEmail("all_players")
            binding.floatingActionMenuDivisionEmail.close(true)
        }

        binding.floatingActionButtonEmailAllTeamsDivision.setOnClickListener {
            navigateToCreateDivisionEmail("all_teams")
            binding.floatingActionMenuDivisionEmail.close(true)
        }

        binding.floatingActionButtonEmailEveryoneDivision.setOnClickListener {
            navigateToCreateDivisionEmail("all_division")
            binding.floatingActionMenuDivisionEmail.close(true)
        }

        binding.floatingActionButtonEmailManagersDivision.setOnClickListener {
            navigateToCreateDivisionEmail("all_managers")
            binding.floatingActionMenuDivisionEmail.close(true)
        }

        binding.floatingActionButtonEmailAllCommissionersDivision.setOnClickListener {
            navigateToCreateDivisionEmail("all_commissioners")
            binding.floatingActionMenuDivisionEmail.close(true)
        }

        binding.floatingActionButtonTeamListAddTeam.setOnClickListener {
            navigation.navigateToCreateTeam(isGroup = false)
        }

        binding.floatingActionButtonTeamListAddGroup.setOnClickListener {
            navigation.navigateToCreateTeam(isGroup = true)
        }
    }

    private fun observeLiveData() = with(viewModel) {
        // All observers use the view lifecycle owner, so they stop with the view and never touch a
        // null binding.
        notificationSchedulerLiveData.observe(viewLifecycleOwner, NonNullObserver { notificationSchedulerData ->
            scheduleNotification(requireContext(), notificationSchedulerData)
        })
        isLoadingLiveData().observe(viewLifecycleOwner, NonNullObserver(::onIsLoading))
        titleStateLiveData.observe(viewLifecycleOwner, NonNullObserver(::updateTitle))
        teamListStateLiveData.observe(viewLifecycleOwner, NonNullObserver(::updateTeamList))
    }

    private fun onIsLoading(isLoading: Boolean) {
        // Only the end of loading is handled: the spinner is stopped and the FAB menu chosen; a
        // true value changes nothing here.
        if (!isLoading) {
            binding.swipeRefreshLayoutTeamList.isRefreshing = isLoading
            updateFab()
        }
    }

    private fun updateTitle(state: TitleState) {
        // A loading value that is still null is passed as true.
        binding.toolbar.title = teamListUiHelper.getTeamListTitle(
            requireContext(),
            viewModel.isLoadingLiveData().value ?: true,
            state
        )
    }

    private fun updateTeamList(state: TeamListState) {
        when (state) {
            is TeamListState.TeamList -> {
                val rows = teamListUiHelper.createTeamListRows(requireContext(), badgingCache, state)
                (binding.recyclerViewTeamList.adapter as? GenericAdapter)?.accept(rows)
                binding.recyclerViewTeamList.visibility = View.VISIBLE
                binding.frameLayoutTeamListEmpty.visibility = View.GONE
                binding.loadingTeamList.visibility = View.GONE
            }
            is TeamListState.Empty -> {
                binding.loadingTeamList.visibility = View.GONE
                binding.recyclerViewTeamList.visibility = View.GONE
                binding.frameLayoutTeamListEmpty.visibility = View.VISIBLE
                // Logged each time an Empty state arrives, including after a refresh.
                Analytics.logEvent("Team List", "No Active Teams")
            }
        }
    }

    /**
     * Shows exactly one of the two FAB menus.
     */
    private fun updateFab() {
        val ids = viewModel.previousDivisionIds
        // For example, a list with one division id shows the division email menu; null or an empty
        // list shows the add team menu.
        if (!ids.isNullOrEmpty()) {
            binding.floatingActionMenuTeamList.visibility = View.GONE
            binding.floatingActionMenuDivisionEmail.visibility = View.VISIBLE
        } else {
            binding.floatingActionMenuTeamList.visibility = View.VISIBLE
            binding.floatingActionMenuDivisionEmail.visibility = View.GONE
        }
    }

    private fun navigateToCreateDivisionEmail(group: String) {
        val divisionId = viewModel.divisionId
        val roleId = viewModel.roleIdForCreateDivisionEmail
        // If either id is null the tap does nothing, though the caller still closes the menu.
        if (divisionId != null && roleId != null) {
            navigation.navigateToCreateDivisionEmail(divisionId, roleId, group)
        }
    }
}
