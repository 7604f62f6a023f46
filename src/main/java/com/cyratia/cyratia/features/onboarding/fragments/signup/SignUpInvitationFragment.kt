/*
 * Runs the invitation step of sign-up. It feeds the fragment arguments to a view model shared with
 * the host activity, then watches that model's invitation state. The join button only asks the
 * view model to send the invitation email. Each state the model reports then drives the host
 * OnboardingActivity: show loading, show an error notice and log it, or move to the check-email
 * step. Every activity call goes through a safe cast, so if the host is any other activity these
 * calls do nothing.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentSignUpInvitationBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpInvitationState
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpInvitationViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(WizardFragment::class)
class SignUpInvitationFragment @Inject constructor() : Hilt_SignUpInvitationFragment(), FooterButton.FooterConfiguration {

    /**
     * This model is scoped to the activity, so its state and email outlive this view and are
     * shared with the host.
     */
    private val viewModel: SignUpInvitationViewModel by activityViewModels()
    private var binding by autoCleared<FragmentSignUpInvitationBinding>()

    init {
        setStatusBarIconsDark(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignUpInvitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs each time the view is created, including on return from the back stack. It
        // must come before the observer and the reads of hasAccount and email below.
        viewModel.initialize(arguments.toArgs())

        viewModel.invitationState.observe(viewLifecycleOwner, ::onInvitationState)

        binding.textViewSignupInvitationSigninLink.apply {
            // The sign-in link appears only when the view model reports an existing account.
            // Tapping it opens password entry with the same email.
            visibility = if (viewModel.hasAccount) View.VISIBLE else View.GONE
            setOnClickListener {
                (activity as? OnboardingActivity)?.navigateToPasswordEntry(viewModel.email)
            }
        }

        binding.buttonSignupInvitationJoin.setOnClickListener {
            viewModel.sendInvitationEmail()
        }
    }

    override fun configureFooter(footer: FooterButton) {
        // The footer is hidden because this screen's own join button starts the action.
        footer.visibility = View.GONE
    }

    private fun onInvitationState(invitationState: SignUpInvitationState) {
        when (invitationState) {
            SignUpInvitationState.Loading -> (activity as? OnboardingActivity)?.showLoading()
            is SignUpInvitationState.Error -> showError(invitationState.throwable)
            SignUpInvitationState.AcceptInvitation -> navigateToCheckEmail()
            // InvitationFound is the state that needs no action. navigateToCheckEmail writes this
            // state so the observer treats it as a no-op.
            SignUpInvitationState.InvitationFound -> {}
        }
    }

    private fun showError(throwable: Throwable) {
        (activity as? OnboardingActivity)?.hideLoading()
        // The user sees a generic sending-invitations message, and the throwable goes only to the
        // log.
        Notify.info(view, R.string.signup_error_sending_invitations)
        Lumberjack().log("Error accepting invitations", throwable, SignUpInvitationFragment::class.simpleName, true, true)
    }

    private fun navigateToCheckEmail() {
        // Writing the no-op state before navigating replaces AcceptInvitation. When the view is
        // recreated and observation restarts, the screen no longer sees the accept state and does
        // not navigate a second time.
        viewModel.invitationState.value = SignUpInvitationState.InvitationFound
        (activity as? OnboardingActivity)?.navigateToCheckEmail(viewModel.email, true, false)
    }
}
