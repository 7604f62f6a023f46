/*
 * Shows the sign-up role choice screen, where tapping the coach, player or parent row passes the
 * email held by an activity-scoped view model to the hosting onboarding activity's navigation
 * methods. The view model is initialized from the fragment arguments once the view exists. A
 * screen-view event is tracked on each resume, and the shared footer button is hidden while this
 * screen is shown.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentSignUpSelectRoleBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpSelectRoleViewModel
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SignUpSelectRoleFragment @Inject constructor() : Hilt_SignUpSelectRoleFragment(), FooterButton.FooterConfiguration {

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Scoped to the host activity, so other fragments of that activity requesting this view model
     * get the same instance and its email.
     */
    private val viewModel: SignUpSelectRoleViewModel by activityViewModels()

    private var binding by autoCleared<FragmentSignUpSelectRoleBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpSelectRoleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, including when returning from the back stack.
        viewModel.initialize(arguments.toArgs())

        binding.relativeLayoutSignupSelectRoleCoach.setOnClickListener { navigateToCreatePassword() }
        // Player and parent share one non-coach flow: true marks a player, false a parent.
        binding.relativeLayoutSignupSelectRolePlayer.setOnClickListener { navigateToNonCoachSignUp(true) }
        binding.relativeLayoutSignupSelectRoleParent.setOnClickListener { navigateToNonCoachSignUp(false) }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so it fires every time the screen comes back to the foreground, not
        // only on first creation.
        cyraTiaAnalytics.track(
            ScreenViewed(ScreenViewed.ScreenName.ONBOARDING_ROLE_SELECTION),
        )
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.GONE
    }

    /**
     * The as? cast yields null when the fragment is detached or hosted elsewhere, so the tap is
     * then ignored.
     */
    private fun navigateToCreatePassword() {
        (activity as? OnboardingActivity)?.navigateToCreatePassword(email = viewModel.email)
    }

    private fun navigateToNonCoachSignUp(isPlayer: Boolean) {
        (activity as? OnboardingActivity)?.navigateToNonCoachSignUp(email = viewModel.email, isPlayer = isPlayer)
    }
}
