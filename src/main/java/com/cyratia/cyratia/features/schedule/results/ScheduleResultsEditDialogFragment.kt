/*
 * Shows a dialog where the user enters an event's results, either as team and opponent scores with
 * optional overtime and shootout values or as free text. The view model is initialized from the
 * fragment arguments in onCreate, and its result and error LiveData then drive what the dialog
 * shows. One binding is inflated in onCreateDialog, reused as the fragment view in onCreateView
 * and cleared in onDestroyView. Saving reads the fields, hands them to the view model and, once
 * its callback runs, posts a fragment result and dismisses. Going offline while the view is up, or
 * tapping save while offline, closes the dialog with a toast.
 */
package com.cyratia.cyratia.features.schedule.results

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.setVisibleOrGone
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.ErrorState
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.databinding.ScheduleEditResultsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class ScheduleResultsEditDialogFragment @Inject constructor() : Hilt_ScheduleResultsEditDialogFragment() {

    val viewModel: ScheduleResultsEditViewModel by viewModels()
    private var _binding: ScheduleEditResultsBinding? = null
    /**
     * Throws if read before onCreateDialog has inflated the binding or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated attaches the observers, so the view model has its arguments
        // before any state is read.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here rather than in onCreateView because the AlertDialog builder needs the view
        // now, and onCreateDialog runs first.
        _binding = ScheduleEditResultsBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle(getString(R.string.results))
            .setCancelable(true)
            .setPositiveButton(R.string.global_save, null)
            .setNegativeButton(R.string.global_cancel) { _, _ -> dismiss() }
            .create()
        dialog.setOnShowListener {
            // The positive button can only be fetched once the dialog exists, which is why this
            // lookup runs inside the show listener.
            val updateButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            updateButton.setOnClickListener {
                requireActivity().run {
                    if (isConnected()) {
                        updateResults()
                    } else {
                        dismissWithConnectionError()
                    }
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view super returns is discarded; returning the root inflated for the dialog keeps
        // one view hierarchy for both.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.checkBoxShootout.setOnClickListener {
            toggleShootout()
        }

        // The loading view stays up until a Shown state calls showContent.
        binding.baseContainerViewScheduleEditResults.showLoading()
        // Observed with the view lifecycle, so this only fires while the view exists.
        ConnectivityStatusObserver.connected.observe(viewLifecycleOwner) { isConnected ->
            if (!isConnected) {
                dismissWithConnectionError()
            }
        }
        viewModel.resultStateLiveData.observe(viewLifecycleOwner) {
            onResultsState(it)
        }
        viewModel.errorStateLiveData.observe(viewLifecycleOwner) {
            onErrorState(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onResultsState(resultsState: ResultsState) {
        when (resultsState) {
            is ResultsState.Shown -> {
                if (resultsState.tracksPoints) {
                    binding.run {
                        linearLayoutScoreAsPoints.visibility = View.VISIBLE
                        linearLayoutGenericResults.visibility = View.GONE

                        textViewOurTeamName.text = resultsState.teamName
                        textViewOpponentName.text = resultsState.opponentName

                        // -1 means no score yet: pointsForTeam -1 leaves the field empty, while 3
                        // fills it with "3".
                        if (resultsState.pointsForTeam != -1) {
                            editTextOurTeamScore.setText(resultsState.pointsForTeam.toString())
                        } else {
                            editTextOurTeamScore.setText("")
                        }

                        if (resultsState.pointsForOpponent != -1) {
                            editTextOpponentScore.setText(resultsState.pointsForOpponent.toString())
                        } else {
                            editTextOpponentScore.setText("")
                        }

                        // The extra-time row is shown if either flag is set; with shootouts but no
                        // overtime the row is visible but the overtime checkbox is hidden.
                        if (resultsState.sportHasOvertime || resultsState.sportHasShootouts) {
                            linearLayoutExtraTime.visibility = View.VISIBLE

                            if (resultsState.sportHasOvertime) {
                                checkBoxExtraTime.visibility = View.VISIBLE
                                checkBoxExtraTime.isChecked = resultsState.isOvertime
                                textViewExtraTimeLabel.text = resultsState.sportOvertimeLabel
                            } else {
                                checkBoxExtraTime.visibility = View.GONE
                            }
                        } else {
                            linearLayoutExtraTime.visibility = View.GONE
                        }

                        if (resultsState.sportHasShootouts) {
                            checkBoxShootout.visibility = View.VISIBLE
                            checkBoxShootout.isChecked = resultsState.isShootout
                            textViewShootoutLabel.text = resultsState.sportShootoutLabel

                            textViewOurTeamShootoutLabel.text = resources.getString(
                                R.string.schedule_edit_results_game_goals,
                                resultsState.teamName,
                                resultsState.sportShootoutLabel
                            )

                            textViewOpponentShootoutLabel.text = resources.getString(
                                R.string.schedule_edit_results_game_goals,
                                resultsState.opponentName,
                                resultsState.sportShootoutLabel
                            )

                            if (resultsState.shootoutPointsForTeam != -1) {
                                editTextOurTeamShootout.setText(resultsState.shootoutPointsForTeam.toString())
                            } else {
                                editTextOurTeamShootout.setText("")
                            }

                            if (resultsState.shootoutPointsForOpponent != -1) {
                                editTextOpponentShootout.setText(resultsState.shootoutPointsForOpponent.toString())
                            } else {
                                editTextOpponentShootout.setText("")
                            }

                            // Setting isChecked in code does not fire the click listener, so the
                            // per-team shootout rows are synced with the restored check state
                            // here.
                            toggleShootout()
                        } else {
                            linearLayoutShootout.visibility = View.GONE
                            linearLayoutOurTeamShootout.visibility = View.GONE
                            linearLayoutOpponentShootout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.run {
                        linearLayoutScoreAsPoints.visibility = View.GONE
                        linearLayoutGenericResults.visibility = View.VISIBLE
                        // In free-text mode the score rows are hidden, and updateResults sends
                        // this text.
                        editTextGenericResults.setText(resultsState.results)
                    }
                }
                binding.baseContainerViewScheduleEditResults.showContent()
            }
            else -> {
                // Any other state shows the loading view again and keeps the fields hidden.
                binding.baseContainerViewScheduleEditResults.showLoading()
            }
        }
    }

    private fun onErrorState(errorState: ErrorState) {
        // Closes the dialog with a toast while the results are not shown, so the loading view
        // does not stay up. Once shown, the dialog stays open for the user's edits.
        if (viewModel.resultStateLiveData.value !is ResultsState.Shown) {
            dismissWithConnectionError()
        }
    }

    /**
     * Called both on checkbox clicks and after results are applied, so the per-team shootout rows
     * always follow the checkbox.
     */
    private fun toggleShootout() {
        binding.linearLayoutOurTeamShootout.setVisibleOrGone(binding.checkBoxShootout.isChecked)
        binding.linearLayoutOpponentShootout.setVisibleOrGone(binding.checkBoxShootout.isChecked)
    }

    private fun updateResults() {
        // Empty or non-numeric text becomes null: "" and "1.5" give null, "12" gives 12.
        val scoreFor = binding.editTextOurTeamScore.text?.toString()?.toIntOrNull()
        val scoreAgainst = binding.editTextOpponentScore.text?.toString()?.toIntOrNull()
        // Read even when the checkbox is hidden, so a sport without overtime sends its unchecked
        // value, false.
        val overtime = binding.checkBoxExtraTime.isChecked

        // The shootout scores are read whatever the checkbox state, so values typed before
        // unchecking are still passed along.
        val shootouts = binding.checkBoxShootout.isChecked
        val scoreForShootouts =
            binding.editTextOurTeamShootout.text?.toString()?.toIntOrNull()
        val scoreAgainstShootouts =
            binding.editTextOpponentShootout.text?.toString()?.toIntOrNull()
        // The free-text results are sent in place of the scores when the sport does not track points.
        val genericResults = binding.editTextGenericResults.text?.toString()
            .takeIf { (viewModel.resultStateLiveData.value as? ResultsState.Shown)?.tracksPoints == false }

        // All fields are passed whether the sport tracks points or not; only genericResults is
        // nulled in points mode.
        viewModel.updateEventResults(
            scoreFor,
            scoreAgainst,
            overtime,
            shootouts,
            scoreForShootouts,
            scoreAgainstShootouts,
            genericResults
        ) {
            // Without a "request_key" argument no result is posted, but the dialog still closes.
            arguments?.getString("request_key")?.let {
                setFragmentResult(it, Bundle.EMPTY)
            }
            dismiss()
        }
    }

    private fun dismissWithConnectionError() {
        // When the fragment is detached, activity is null and the toast is skipped, but dismiss
        // still runs.
        activity?.let {
            Toast.makeText(it, R.string.check_internet, Toast.LENGTH_LONG)
                .show()
        }
        dismiss()
    }
}
