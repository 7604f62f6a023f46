/*
 * Shows the sign-up screen for non-coach team members. The header icon is a player icon or a
 * parent/fan icon, picked from the view model's isPlayer flag. The sign-in link and footer are
 * hidden. Two actions remain: a help link that opens the invite-help web view, and an invite
 * button that opens send-invitation with the view model's email. Each action records an
 * OnboardingButtonClicked analytics event before it navigates. A ScreenViewed event is recorded on
 * every resume.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentSignUpNonCoachBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpNonCoachViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(WizardFragment::class)
class SignUpNonCoachFragment @Inject constructor() : Hilt_SignUpNonCoachFragment(), FooterButton.FooterConfiguration {

    /**
     * Hilt injects this field, so it is ready before onViewCreated and onResume use it.
     */
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    private val viewModel: SignUpNonCoachViewModel by activityViewModels()
    private var binding by autoCleared<FragmentSignUpNonCoachBinding>()

    init {
        setStatusBarIconsDark(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignUpNonCoachBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must reach the view model before isPlayer and email are read below.
        viewModel.initialize(arguments.toArgs())

        if (viewModel.isPlayer) {
            binding.signupHeaderSignupNonCoach.setImageIcon(R.drawable.icon_player, true)
        } else {
            binding.signupHeaderSignupNonCoach.setImageIcon(R.drawable.icon_parentfan, true)
        }

        // The sign-in link is always hidden on this screen, whatever the account status.
        binding.textViewSignupNonCoachSigninLink.visibility = View.GONE

        binding.textViewSignupNonCoachHow.setOnClickListener {
            // The event is tracked before the activity cast. It is recorded even if the host is
            // not an OnboardingActivity and no navigation happens.
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonClicked.OnboardingButtonName.HOW_CAN_A_FAMILY_MEMBER_INVITE_ME,
                    OnboardingButtonClicked.ScreenName.ONBOARDING_TEAM_MEMBER
                )
            )

            (activity as? OnboardingActivity)?.navigateToInviteHelpWebView()
        }

        binding.buttonSignupNonCoachInvite.setOnClickListener {
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonClicked.OnboardingButtonName.SEND_REQUEST,
                    OnboardingButtonClicked.ScreenName.ONBOARDING_TEAM_MEMBER
                )
            )

            (activity as? OnboardingActivity)?.navigateToSendInvitation(viewModel.email)
        }
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.GONE
    }

    /**
     * onResume runs on first display and again on each return to this screen. A screen view is
     * counted each time, not once per fragment.
     */
    override fun onResume() {
        super.onResume()

        cyraTiaAnalytics.track(
            ScreenViewed(
                ScreenViewed.ScreenName.ONBOARDING_TEAM_MEMBER
            )
        )
    }
}
