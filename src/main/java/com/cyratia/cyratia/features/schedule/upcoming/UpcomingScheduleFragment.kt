/*
 * Shows a scrollable list of upcoming schedule rows from UpcomingScheduleViewModel, with a filter
 * field, pull-to-refresh, loading and empty states, and a snackbar while the device is offline.
 * onCreate registers the screen lifecycle owner and initializes the view model from the fragment
 * arguments. onViewCreated then wires the views and observes view-model and connectivity LiveData
 * against the view lifecycle. Row clicks from the adapter are checked for connectivity before they
 * reach the view model. While the list scrolls, the filter field's text gets a month suffix taken
 * from the first visible schedule row.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.cyratia.core.models.SetAvailabilityButtonClickedEvent
import com.cyratia.cyratia.core.models.row.ScheduleRow
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentUpcomingScheduleBinding
import com.cyratia.cyratia.features.team.model.AvailabilityButtonClickedEvent
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Router arrives through constructor injection, and ScreenLifecycleHandler is implemented by
 * delegation, so its members are forwarded to a SurfingPandaScreenLifecycleHandler created with
 * each fragment instance.
 */
@AndroidEntryPoint(Fragment::class)
class UpcomingScheduleFragment @Inject constructor(
    val router: Router
): Hilt_UpcomingScheduleFragment(), ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {

    private val viewModel: UpcomingScheduleViewModel by viewModels()

    private var binding: FragmentUpcomingScheduleBinding by autoCleared()

    /**
     * Created once per fragment instance, so it outlives each view; onViewCreated attaches it to
     * the new RecyclerView and detaches it when that view is destroyed.
     */
    private val adapter = GenericAdapter(
        screenLifecycleOwner,
        router = router
    ).apply {
        rowClicks().subscribe {
            // When offline, a click only shows the dialog and the event is dropped; requireContext
            // throws if a click arrives while the fragment is detached.
            if (!requireContext().isConnected()) {
                requireContext().showNoInternetDialog()
            } else {
                // The when has no else branch, so click events of any other type are ignored.
                when (it) {
                    is AvailabilityButtonClickedEvent -> viewModel.setShowAvailabilitySelectorEventId(it.eventId)
                    is SetAvailabilityButtonClickedEvent -> viewModel.setEventAvailability(it.availabilityId, it.status)
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated; onConnectivityStatus and onDestroyView read it, and reading it
     * before the first assignment throws.
     */
    private lateinit var noInternetSnackbar: Snackbar

    /**
     * Lazy, so one listener instance is built per fragment and added again to each new
     * RecyclerView.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // RecyclerView also calls onScrolled with dx and dy both 0 after a layout pass;
                // those calls leave the month text unchanged.
                if (dx != 0 || dy != 0) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val adapter = recyclerView.adapter as? GenericAdapter
                    layoutManager?.findFirstVisibleItemPosition()
                        ?.let { position ->
                            val item = adapter?.getItem(position)
                            // Example: if position 3 is a header, the row at position 4 is
                            // checked; if that is not a ScheduleRow either, the text stays as it
                            // was.
                            if (item is ScheduleRow) {
                                setMonthText(item.month, item.year)
                            } else {
                                // The first visible row may be a header; use the row after it
                                val item =
                                    adapter?.getItem(layoutManager.findFirstVisibleItemPosition() + 1)
                                if (item is ScheduleRow) {
                                    setMonthText(item.month, item.year)
                                }
                            }
                        }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the view model is initialized, and before any view exists.
        registerScreenLifecycleOwner(this)
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment's container adds the returned root view
        // itself.
        binding = FragmentUpcomingScheduleBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt for each view and anchored to its layout; it stays up until OK is tapped,
        // connectivity returns or the view is destroyed.
        noInternetSnackbar = Snackbar.make(
            binding.layoutUpcomingSchedule,
            com.cyratia.cyratia.R.string.check_internet,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(
            com.cyratia.cyratia.R.string.global_ok
        ) {
            noInternetSnackbar.dismiss()
        }

        binding.toolbar.setNavigationOnClickListener {
            router.back()
        }

        binding.filterUpcomingSchedule.setFilterOptions(
            filters = listOf(
                "All Games and Events",
                "Games",
            )
        )
        // Writing the plain label drops any month suffix; the next scroll adds it back.
        binding.filterUpcomingSchedule.setOnFilterSelectedListener { value ->
            binding.filterUpcomingSchedule.setText(value)
            viewModel.setFilter(value)
        }
        binding.swipeRefreshLayoutUpcomingList.setOnRefreshListener {
            // The spinner started by the swipe is stopped by onIsLoading(false) or by a NonEmpty
            // or Empty state.
            viewModel.loadData(forceRefresh = true)
        }
        binding.recyclerViewUpcomingList.adapter = adapter
        binding.recyclerViewUpcomingList.addOnScrollListener(scrollListener)
        val recyclerView = binding.recyclerViewUpcomingList
        // Clearing the adapter on view destroy keeps the long-lived adapter from holding the old
        // RecyclerView; the local val is captured so the callback does not read binding then.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        // All four observers use viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered anew with the next view.
        ConnectivityStatusObserver.connected
            .observe(viewLifecycleOwner, ::onConnectivityStatus)

        viewModel.isLoadingLiveData
            .observe(viewLifecycleOwner, ::onIsLoading)

        viewModel.upcomingScheduleState
            .observe(viewLifecycleOwner, ::onUpcomingScheduleState)

        viewModel.cyraTiaOneTeamState
            .observe(viewLifecycleOwner, ::onCyraTiaOneData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // An indefinite snackbar would otherwise remain showing after its view is gone.
        noInternetSnackbar.dismiss()
    }

    private fun onConnectivityStatus(isConnected: Boolean) {
        if (isConnected) {
            noInternetSnackbar.dismiss()
        } else {
            noInternetSnackbar.show()
        }
    }

    private fun onIsLoading(isLoading: Boolean) {
        // Only false is acted on; the spinner is turned on by the swipe gesture, not here.
        if (isLoading == false) {
            binding.swipeRefreshLayoutUpcomingList.isRefreshing = false
        }
    }

    private fun onUpcomingScheduleState(state: UpcomingScheduleState) {
        when (state) {
            is UpcomingScheduleState.NonEmpty -> {
                // Rows are submitted only here, so in Empty and Loading the adapter keeps its old
                // rows while the list is hidden.
                adapter.accept(state.rows)

                with(binding) {
                    swipeRefreshLayoutUpcomingList.isRefreshing = false
                    recyclerViewUpcomingList.visibility = View.VISIBLE
                    slateViewEmptyContentElement.visibility = View.GONE
                    progressBarLoading.visibility = View.GONE
                }
            }
            is UpcomingScheduleState.Empty -> {
                with(binding) {
                    swipeRefreshLayoutUpcomingList.isRefreshing = false
                    recyclerViewUpcomingList.visibility = View.GONE
                    slateViewEmptyContentElement.run {
                        setTitle(state.title.getText(requireContext()))
                        setText(state.description.getText(requireContext()))
                        visibility = View.VISIBLE
                    }
                    progressBarLoading.visibility = View.GONE
                }
            }
            is UpcomingScheduleState.Loading -> {
                // Unlike the other two states, Loading leaves isRefreshing unchanged.
                with(binding) {
                    recyclerViewUpcomingList.visibility = View.GONE
                    slateViewEmptyContentElement.visibility = View.GONE
                    progressBarLoading.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setMonthText(month: String, year: String?) {
        // Drops any previously appended " (month year)" suffix before adding the new one
        val regexForRemove = "\\s\\(.*\\)".toRegex()
        // Example: "Games (May)" loses " (May)" and becomes "Games"; with month "June" and a null
        // year the field reads "Games (June)". Neither filter label contains parentheses, so only
        // a suffix is removed.
        val text = binding.filterUpcomingSchedule.getText()
            .replace(regexForRemove, "")
        binding.filterUpcomingSchedule.setText(
            if (year == null) "$text ($month)" else "$text ($month $year)")
    }

    private fun onCyraTiaOneData(state: UserRepository.CyraTiaOneTeamData) {
        // Only HasCyraTiaOneTeams shows the info block and its divider; every other state hides
        // both.
        when (state) {
            is UserRepository.CyraTiaOneTeamData.HasCyraTiaOneTeams -> {
                binding.cyratiaOneInfo.visibility = View.VISIBLE
                binding.cyratiaOneInfoDivider.visibility = View.VISIBLE
            }
            else -> {
                binding.cyratiaOneInfo.visibility = View.GONE
                binding.cyratiaOneInfoDivider.visibility = View.GONE
            }
        }
    }
}
