/*
 * Shows an event's assignments as a pull-to-refresh list in a tab, sharing the
 * EventDetailViewModel that belongs to the parent fragment. The view model's LiveData streams
 * drive the screen: the loading flag reveals the content, item states go to the adapter, a boolean
 * toggles the reminder call-to-action, and a result state shows a snackbar or an error dialog.
 * User actions flow back the other way: a swipe forces a reload, the FAB and row taps pass team,
 * role and event ids to EventDetailNavigation, and the call-to-action asks the view model to send
 * reminders. The binding exists only between onCreateView and onDestroyView.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.databinding.FragmentTabAssignmentsBinding
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AssignmentsTabFragment @Inject constructor(
    private val navigation: EventDetailNavigation
) : Hilt_AssignmentsTabFragment(), AssignmentTabRowAdapter.Listener {

    companion object {
        /**
         * Distinct request codes are passed with the create and edit navigation calls, so the two
         * flows carry different codes.
         */
        private const val REQUEST_CREATE_ASSIGNMENT = 109
        private const val REQUEST_EDIT_ASSIGNMENT = 119
    }

    // Shared with the parent event detail fragment
    private val viewModel: EventDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * The adapter is built once per fragment instance and is reused when the view is recreated;
     * its rows report clicks back to this fragment through the Listener methods.
     */
    private val adapter: AssignmentTabRowAdapter = AssignmentTabRowAdapter(this)
    private var _binding: FragmentTabAssignmentsBinding? = null
    /**
     * Throws if read outside the view lifecycle, so it is only used from view callbacks and
     * observers bound to viewLifecycleOwner.
     */
    private val binding: FragmentTabAssignmentsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTabAssignmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            assignmentsTabContentRvSwipeRefresh.run {
                // Sets how far the user must pull before a refresh starts.
                setDistanceToTriggerSync(250)
                // The refresh spinner is not stopped here; onLoadingState clears it once the view
                // model reports that loading has finished.
                setOnRefreshListener { viewModel.loadAssignments(forceRefresh = true) }
            }

            assignmentsTabContentRv.run {
                setAdapter(this@AssignmentsTabFragment.adapter)

                val layoutManager = LinearLayoutManager(requireContext())
                setLayoutManager(layoutManager)
            }

            eventAssignmentsFab.setOnClickListener {
                navigation.navigateToCreateAssignment(
                    teamId = viewModel.teamId,
                    roleId = viewModel.roleId,
                    eventId = viewModel.eventId,
                    requestCode = REQUEST_CREATE_ASSIGNMENT
                )
            }

            eventAssignmentsSnackbarCta.setOnClickListener {
                viewModel.sendAssignmentReminders()
            }
        }

        viewModel.run {
            // These observers are bound to viewLifecycleOwner, so they stop before onDestroyView
            // nulls the binding and never touch a missing view.
            isLoadingLiveData.observe(viewLifecycleOwner, NonNullObserver(::onLoadingState))
            assignmentListItemStatesLiveData.observe(viewLifecycleOwner, NonNullObserver(::onAssignmentListItemStates))
            assignmentReminderCtaStateLiveData.observe(viewLifecycleOwner, NonNullObserver(::onAssignmentReminderCtaState))
            assignmentReminderResultState.observe(viewLifecycleOwner, NonNullObserver(::onAssignmentReminderResultState))
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the binding is dropped.
        binding.assignmentsTabContentRv.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /*
     * Observers
     */

    private fun onLoadingState(isLoading: Boolean) {
        // Only a false value acts. A true value leaves the views unchanged, so the content stays
        // visible during a later swipe refresh.
        if (!isLoading) {
            binding.assignmentsTabContentRvSwipeRefresh.isRefreshing = false
            binding.assignmentsTabLoading.isGone = true
            binding.assignmentsTabContent.isVisible = true
        }
    }

    private fun onAssignmentListItemStates(assignments: List<AssignmentListItemState>) {
        adapter.setItems(assignments)
    }

    private fun onAssignmentReminderCtaState(shouldShow: Boolean) {
        binding.eventAssignmentsSnackbarCtaHolder.isVisible = shouldShow
    }

    private fun onAssignmentReminderResultState(reminderResultState: AssignmentReminderResultState) {
        when (reminderResultState) {
            // None needs no UI, and listing it keeps the when exhaustive over the three states.
            AssignmentReminderResultState.None -> Unit
            AssignmentReminderResultState.ShowNotifySuccessSnackBar -> showNotifySuccessSnackBar()
            AssignmentReminderResultState.ShowErrorDialog -> showNotifyAssignmentsErrorDialog()
        }
    }

    /* AssignmentTabRowAdapter.Listener */

    override fun onAssignmentItemClicked(item: AssignmentListItemState.Item) {
        navigation.navigateToEditAssignment(
            teamId = viewModel.teamId,
            roleId = viewModel.roleId,
            eventId = viewModel.eventId,
            assignmentId = item.assignment.id,
            requestCode = REQUEST_EDIT_ASSIGNMENT
        )
    }

    override fun onSponsoredAssignmentDisplayed(label: String) {
    }

    private fun showNotifySuccessSnackBar() {
        // The snackbar is shown in and anchored to the same holder view, which places it at the
        // holder.
        Snackbar.make(
            binding.eventAssignmentsConfirmationSnackbarHolder,
            R.string.event_detail_assignments_tab_notify_unclaimed_confirmation,
            Snackbar.LENGTH_LONG
        ).setAnchorView(binding.eventAssignmentsConfirmationSnackbarHolder)
            .show()
    }

    private fun showNotifyAssignmentsErrorDialog() {
        // The dialog offers only a cancel button with no click handler, so it just closes and
        // nothing is retried.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.event_detail_assignments_tab_notify_error_title)
            .setMessage(R.string.event_detail_assignments_tab_notify_error_body)
            .setNegativeButton(R.string.global_cancel, null)
            .show()
    }
}
