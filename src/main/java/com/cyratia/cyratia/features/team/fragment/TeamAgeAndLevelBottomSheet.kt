/*
 * Bottom sheet letting the user pick a team age group and skill level from two dropdowns backed by
 * string arrays. Each pick goes straight to TeamAgeAndLevelViewModel, which also supplies the
 * current preferences through LiveData to prefill both fields. Tapping done locks the controls,
 * shows a loading indicator and asks the view model to save, and the sheet dismisses only when the
 * view model calls back.
 */
package com.cyratia.cyratia.features.team.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.databinding.BottomSheetTeamAgeAndLevelBinding
import com.cyratia.cyratia.features.team.viewmodel.TeamAgeAndLevelViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TeamAgeAndLevelBottomSheet : Hilt_TeamAgeAndLevelBottomSheet() {

    private lateinit var binding : BottomSheetTeamAgeAndLevelBinding
    private val viewModel: TeamAgeAndLevelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTeamAgeAndLevelBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            ageSpinner.apply {
                adapter = ArrayAdapter(
                    context, R.layout.spinner_list_row,
                    resources?.getStringArray(R.array.team_settings_age_list) ?: arrayOf()
                )
                // Sends the chosen string from the adapter, so the view model receives the array
                // entry itself rather than a position.
                setOnItemClickedListener { _, _, position, _ ->
                    viewModel.selectAgeGroup(adapter.getItem(position).toString())
                }
            }

            levelSpinner.apply {
                adapter = ArrayAdapter(
                    context, R.layout.spinner_list_row,
                    resources?.getStringArray(R.array.team_settings_skill_level_list)
                        ?: arrayOf()
                )
                setOnItemClickedListener { _, _, position, _ ->
                    viewModel.selectSkillLevel(adapter.getItem(position).toString())
                }
            }

            doneButton.setOnClickListener { updateTeamPreferences() }
        }

        // Registered after the adapters are set, so incoming preferences land in configured
        // fields; tied to the view lifecycle, so updates stop once the view is gone.
        viewModel.teamPreferencesLiveData.observe(viewLifecycleOwner, NonNullObserver { onTeamPreferences(it) })
    }

    private fun onTeamPreferences(teamsPreference: TeamsPreference) {
        with(binding) {
            // Blank values leave the field as it is rather than showing an empty choice.
            if (teamsPreference.ageGroup.isNotBlank()) {
                ageSpinner.setText(Utils.toTitleCase(teamsPreference.ageGroup))
            }

            if (teamsPreference.skillLevel.isNotBlank()) {
                levelSpinner.setText(teamsPreference.skillLevel)
            }
        }
    }

    private fun updateTeamPreferences() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.ageSpinner.isEnabled = false
        binding.levelSpinner.isEnabled = false
        binding.doneButton.text = ""
        binding.doneButton.isEnabled = false

        // Nothing here re-enables the controls, so if the callback never runs the sheet stays
        // locked until closed another way.
        viewModel.updateTeamPreferences { dismiss() }
    }
}
