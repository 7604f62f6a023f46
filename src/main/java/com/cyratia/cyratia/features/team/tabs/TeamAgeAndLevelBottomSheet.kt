/*
 * Shows a bottom sheet where the user picks a team age group and skill level from two dropdowns
 * filled from string-array resources. onCreate passes the fragment arguments to the view model
 * before any view exists. onViewCreated sends each dropdown pick to the view model and observes
 * teamPreferencesLiveData to prefill both fields. Pressing done logs analytics, locks the form
 * behind a progress bar, asks the view model to save, and dismisses the sheet from the save's
 * completion callback.
 */
package com.cyratia.cyratia.features.team.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.toArgs
import com.cyratia.core.utils.Utils
import com.cyratia.core.views.font.FontButton
import com.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.R
import androidx.lifecycle.ViewModelProvider

class TeamAgeAndLevelBottomSheet(
    factory: ViewModelProvider.Factory
) : BottomSheetDialogFragment() {

    /**
     * Lazily created on first access, scoped to this fragment and built with the factory passed to
     * the constructor.
     */
    private val viewModel: TeamAgeAndLevelViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onViewCreated registers its observer, so the view model is initialized
        // before its preferences are observed.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_team_age_and_level, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The choices come from a string-array resource, or an empty list if resources is null,
        // which leaves the dropdown empty. A clicked row's text is read back from the adapter by
        // position and sent to the view model.
        requireView().findViewById<ValidationTextInputLayout>(R.id.ageSpinner)?.let { validationTextInputLayout ->
            val ageLevelList: Array<String> =
                validationTextInputLayout.resources?.getStringArray(R.array.team_settings_age_list) ?: arrayOf()
            val ageLevelAdapter = ArrayAdapter(
                validationTextInputLayout.context,
                R.layout.spinner_list_row,
                ageLevelList
            )
            validationTextInputLayout.setAdapter(ageLevelAdapter)
            validationTextInputLayout.setOnItemClickedListener { _, _, position, _ ->
                viewModel.selectAgeGroup(validationTextInputLayout.adapter.getItem(position).toString())
            }
        }

        // Same wiring as the age dropdown, but fed from the skill level array and forwarded
        // through selectSkillLevel.
        requireView().findViewById<ValidationTextInputLayout>(R.id.levelSpinner)?.let { validationTextInputLayout ->
            val levelList: Array<String> =
                validationTextInputLayout.resources?.getStringArray(R.array.team_settings_skill_level_list) ?: arrayOf()
            val levelLevelAdapter = ArrayAdapter(
                validationTextInputLayout.context,
                R.layout.spinner_list_row,
                levelList
            )
            validationTextInputLayout.setAdapter(levelLevelAdapter)
            validationTextInputLayout.setOnItemClickedListener { _, _, position, _ ->
                viewModel.selectSkillLevel(validationTextInputLayout.adapter.getItem(position).toString())
            }
        }

        requireView().findViewById<FontButton>(R.id.doneButton)?.setOnClickListener {
            if (!requireView().findViewById<ValidationTextInputLayout>(R.id.ageSpinner)
                    ?.toString().isNullOrBlank()
            ) {
                Analytics.logEvent("Team Settings Modal", "Adds Team Age")
            }
            if (!requireView().findViewById<ValidationTextInputLayout>(R.id.levelSpinner)
                    ?.toString().isNullOrBlank()
            ) {
                Analytics.logEvent("Team Settings Modal", "Adds Team Level")
            }
            updateTeamPreferences()
        }

        // Bound to viewLifecycleOwner, so updates arrive only while this view exists and
        // requireView inside the callback can find it.
        viewModel.teamPreferencesLiveData.observe(viewLifecycleOwner, NonNullObserver(::onTeamPreferences))
    }

    /**
     * Fills a field only when the stored value is non-blank, so an empty preference leaves the
     * field as it is. Age is title-cased through Utils.toTitleCase, while skill level is shown
     * exactly as stored.
     */
    private fun onTeamPreferences(teamsPreference: TeamsPreference) {
        if (teamsPreference.ageGroup.isNotBlank()) {
            requireView().findViewById<ValidationTextInputLayout>(R.id.ageSpinner)
                .setText(Utils.toTitleCase(teamsPreference.ageGroup))
        }
        if (teamsPreference.skillLevel.isNotBlank()) {
            requireView().findViewById<ValidationTextInputLayout>(R.id.levelSpinner)
                .setText(teamsPreference.skillLevel)
        }
    }

    /**
     * While the save runs, both fields and the done button are disabled and the button text is
     * blanked, so a second save cannot start. Nothing here turns them back on; the sheet closes
     * only when the view model invokes the callback.
     */
    private fun updateTeamPreferences() {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = View.VISIBLE
        requireView().findViewById<ValidationTextInputLayout>(R.id.ageSpinner)?.isEnabled = false
        requireView().findViewById<ValidationTextInputLayout>(R.id.levelSpinner)?.isEnabled = false
        requireView().findViewById<FontButton>(R.id.doneButton)?.text = ""
        requireView().findViewById<FontButton>(R.id.doneButton)?.isEnabled = false

        viewModel.updateTeamPreferences {
            dismiss()
        }
    }
}
