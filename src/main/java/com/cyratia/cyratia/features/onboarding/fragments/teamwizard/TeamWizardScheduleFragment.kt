/*
 * Shows the schedule step of the team setup wizard, where the user can add a game or an event, or
 * skip ahead. The view model is shared with the hosting activity; each view creation initializes
 * it from the fragment arguments and then follows its schedule state to switch between the content
 * and loading views. Every navigation goes through OnboardingActivity, and a tap does nothing if
 * the host is some other activity. Skip routing reads the latest EnterInfo state, so skipping
 * before that state arrives only logs the tap.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked.OnboardingButtonName
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked.ScreenName
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentTeamWizardScheduleBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardScheduleState
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardScheduleViewModel
import com.cyratia.cyratia.features.onboarding.fragments.signup.WizardFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(WizardFragment::class)
class TeamWizardScheduleFragment @Inject constructor() :
    Hilt_TeamWizardScheduleFragment(),
    OnboardingActivity.OnboardingExitListener,
    FooterButton.FooterConfiguration,
    FooterButton.OnFooterActionListener {

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Runs at construction, before any view exists.
     */
    init {
        setStatusBarIconsDark(false)
    }

    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with
     * anything else in the same activity.
     */
    private val viewModel: TeamWizardScheduleViewModel by activityViewModels()
    private var binding: FragmentTeamWizardScheduleBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTeamWizardScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including when returning from the create-event screen, with
        // the same arguments each time.
        viewModel.initialize(arguments.toArgs())

        viewModel.scheduleState.observe(viewLifecycleOwner) { onScheduleState(it) }
        // Groups cannot add games, so the button is hidden and no listener is attached.
        if (viewModel.isGroup) {
            binding.buttonTeamWizardScheduleTypeAddGame.visibility = View.GONE
        } else {
            binding.buttonTeamWizardScheduleTypeAddGame.setOnClickListener {
                cyraTiaAnalytics.track(
                    OnboardingButtonClicked(
                        OnboardingButtonName.ADD_GAME_EVENT,
                        ScreenName.SCHEDULE_TEAM_SETUP_WIZARD,
                    ),
                )
                (activity as? OnboardingActivity)?.navigateToCreateEvent(
                    viewModel.fromSignup,
                    viewModel.isGroup,
                    isGame = true,
                )
            }
        }

        // Logs the same ADD_GAME_EVENT name as the game button; only the isGame flag tells the two
        // paths apart.
        binding.buttonTeamWizardScheduleTypeAddEvent.setOnClickListener {
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonName.ADD_GAME_EVENT,
                    ScreenName.SCHEDULE_TEAM_SETUP_WIZARD,
                ),
            )
            (activity as? OnboardingActivity)?.navigateToCreateEvent(
                viewModel.fromSignup,
                viewModel.isGroup,
                isGame = false,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from a sub-screen logs another view.
        cyraTiaAnalytics.track(ScreenViewed(ScreenViewed.ScreenName.SCHEDULE_TEAM_SETUP_WIZARD))
    }

    /**
     * Leaving is confirmed through a dialog instead of exiting directly.
     */
    override fun onExit() {
        showExitDialog()
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // Progress is further along when the wizard was reached from sign-up
        footer.showProgress(if (arguments?.getBoolean("from_signup") == true) 80 else 60)
        footer.hideBack()
        footer.setRightActionLabel(FooterButton.ACTION_SKIP)
    }

    override fun onFooterAction(action: String) {
        // Any other footer action is ignored.
        if (action == FooterButton.ACTION_SKIP) {
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonName.SKIP,
                    ScreenName.SCHEDULE_TEAM_SETUP_WIZARD,
                ),
            )
            onSkip()
        }
    }

    /**
     * An Error state changes no visibility, so the screen keeps whatever the previous state
     * showed.
     */
    private fun onScheduleState(scheduleState: TeamWizardScheduleState) {
        when (scheduleState) {
            is TeamWizardScheduleState.EnterInfo -> {
                binding.content.visibility = View.VISIBLE
                // Re-applies the group rule, because showing the content again must not reveal the
                // game button for a group.
                binding.buttonTeamWizardScheduleTypeAddGame.visibility =
                    if (viewModel.isGroup) View.GONE else View.VISIBLE
                binding.buttonTeamWizardScheduleTypeAddEvent.visibility = View.VISIBLE
                binding.loading.visibility = View.GONE
            }
            is TeamWizardScheduleState.Error -> {}
            TeamWizardScheduleState.Loading -> {
                binding.content.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
            }
        }
    }

    private fun onSkip() {
        // Checks run in order: partnership offers win even when isTrialPlan is also true, then a
        // trial plan goes to user activity, and anything else goes to plan selection. When the
        // state is Loading, Error or null, nothing happens, although the skip was already tracked.
        when (val state = viewModel.scheduleState.value) {
            is TeamWizardScheduleState.EnterInfo ->
                if (state.hasPartnershipOffers) {
                    (activity as? OnboardingActivity)?.navigateToPartnershipOffers(viewModel.fromSignup, viewModel.isGroup)
                } else if (state.isTrialPlan) {
                    (activity as? OnboardingActivity)?.navigateToUserActivity()
                } else {
                    (activity as? OnboardingActivity)?.navigateToPlanSelection(viewModel.fromSignup, viewModel.isGroup)
                }
            else -> {}
        }
    }

    private fun showExitDialog() {
        // The positive button leaves the wizard for user activity; the negative button only
        // dismisses the dialog and keeps the user on this step.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.team_wizard_coach_dialog_title)
            .setMessage(R.string.team_wizard_coach_dialog_message)
            .setPositiveButton(R.string.team_wizard_coach_dialog_pos) { dialog, _ ->
                dialog.dismiss()
                (activity as? OnboardingActivity)?.navigateToUserActivity()
            }
            .setNegativeButton(R.string.team_wizard_coach_dialog_neg) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
