/*
 * Turns the typed email into the next onboarding screen. A footer Next with a valid email shows
 * the activity's loading indicator and asks the activity-scoped view model to look up that email.
 * The result arrives on one of two observed states: a next-step state or an invitation-finder
 * state. Each handler hides the loading indicator and puts its state back to its idle value, then
 * navigates through OnboardingActivity or shows and logs an error.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentSignUpInvitationFinderBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpInvitationFinderState
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpInvitationFinderViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First onboarding step for both sign in and sign up: the user enters an email, and the answer
 * for it decides the next screen (password, invitation, role selection or the TSOne redirect).
 */
@AndroidEntryPoint(WizardFragment::class)
class SignUpInvitationFinderFragment @Inject constructor() : Hilt_SignUpInvitationFinderFragment(),
    FooterButton.FooterConfiguration, FooterButton.OnFooterActionListener {

    /**
     * Read only in onResume, to record the screen view.
     */
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Shared with the host activity, so its states outlive this fragment's view and come back to a
     * new view. This is why each handler clears a state once it has acted on it.
     */
    private val viewModel: SignUpInvitationFinderViewModel by activityViewModels()
    /**
     * Set in onCreateView. onFooterAction reads the email field through it.
     */
    private var binding by autoCleared<FragmentSignUpInvitationFinderBinding>()

    /**
     * Set in the constructor so WizardFragment already has the value when it applies the status
     * bar appearance on the first resume.
     */
    init {
        setStatusBarIconsDark(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; the fragment manager adds the returned view to the
        // container.
        binding = FragmentSignUpInvitationFinderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both flows are observed; which one is written depends on the TSOne remote-config flag.
        viewModel.nextStepState.observe(viewLifecycleOwner) { onNextStepState(it) }
        viewModel.invitationFinderState.observe(viewLifecycleOwner) { onInvitationFinderState(it) }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen from a later step counts as a new
        // view.
        cyraTiaAnalytics.track(ScreenViewed(ScreenViewed.ScreenName.ONBOARDING_ENTER_EMAIL))
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // As the other steps: showProgress also brings back the actions a loading state (showSaving) hid.
        footer.showProgress(10)
        footer.showBack()
    }

    override fun onFooterAction(action: String) {
        if (action == FooterButton.ACTION_NEXT) {
            // The footer action reads the field each time it runs, so it always sees the current
            // entry.
            val email = binding.validationTextInputLayoutSignupEmailEmail
            // An invalid entry sends no request and shows no loading indicator.
            if (email.isValid) {
                (activity as? OnboardingActivity)?.showLoading()
                viewModel.fetchInvitations(email.toString().trim())
            }
        } else if (action == FooterButton.ACTION_BACK) {
            // Back removes this step from the parent's back stack.
            parentFragmentManager.popBackStack()
        }
    }

    private fun onNextStepState(nextStepState: SignUpNextStepState) {
        val activity = activity as? OnboardingActivity
        // None is the idle value: it neither resets the state nor hides the loader, so its own
        // replay after resetNextStep does nothing.
        if (nextStepState != SignUpNextStepState.None) {
            // A handled step is cleared so it does not fire again when the view is recreated.
            viewModel.resetNextStep()
            activity?.hideLoading()
        }
        when (nextStepState) {
            SignUpNextStepState.None -> Unit
            // Passing null makes showError log a generic exception in place of a cause.
            SignUpNextStepState.Error -> showError(null)
            // Each navigation receives the email the lookup was made for, except the redirect,
            // which takes no arguments.
            SignUpNextStepState.RedirectToTSOne -> activity?.navigateToTSOneRedirect()
            is SignUpNextStepState.EnterPassword -> activity?.navigateToPasswordEntry(nextStepState.email)
            is SignUpNextStepState.RoleSelection -> activity?.navigateToSelectRole(nextStepState.email)
            is SignUpNextStepState.SendInvitations -> activity?.navigateToInvitation(nextStepState.email, true)
        }
    }

    private fun onInvitationFinderState(invitationFinderState: SignUpInvitationFinderState) {
        val activity = activity as? OnboardingActivity
        when (invitationFinderState) {
            // EnterEmail is idle and touches nothing, including the loader.
            SignUpInvitationFinderState.EnterEmail -> return
            SignUpInvitationFinderState.Loading -> {
                // Loading keeps its state unchanged and only shows the loader, which a later
                // result state hides.
                activity?.showLoading()
                return
            }
            else -> Unit
        }
        // Back to EnterEmail, so the replayed result does not navigate again.
        viewModel.invitationFinderState.value = SignUpInvitationFinderState.EnterEmail
        // Every result state reaches this point, so the loader is hidden before each navigation
        // and before each error.
        activity?.hideLoading()
        // The pair decides the screen. An account with an invite goes to the invitation screen
        // with true, and no account with an invite with false. An account without an invite goes
        // to password entry, and neither to role selection.
        when (invitationFinderState) {
            is SignUpInvitationFinderState.HasAccountHasInvite ->
                activity?.navigateToInvitation(invitationFinderState.email, true)
            is SignUpInvitationFinderState.NoAccountHasInvite ->
                activity?.navigateToInvitation(invitationFinderState.email, false)
            is SignUpInvitationFinderState.HasAccountNoInvite ->
                activity?.navigateToPasswordEntry(invitationFinderState.email)
            is SignUpInvitationFinderState.NoAccountNoInvite ->
                activity?.navigateToSelectRole(invitationFinderState.email)
            is SignUpInvitationFinderState.Error -> showError(invitationFinderState.throwable)
            else -> Unit
        }
    }

    private fun showError(throwable: Throwable?) {
        // The notice needs an attached view. Without one, the error is only logged.
        view?.let { Notify.info(it, R.string.global_error_severe) }
        // A null cause is replaced by a new exception with the same message, so the log always
        // gets a throwable.
        Lumberjack().log(
            "Error finding invitations",
            throwable ?: Exception("Error finding invitations"),
            SignUpInvitationFinderFragment::class.simpleName,
            true,
            true
        )
    }
}
