/*
 * Signs an existing user in with the email passed in the arguments and the entered password, or
 * sends a sign-in link or a password reset email. Each time its view is created, it reinitializes
 * the activity-scoped view model from the arguments. It then observes passwordState and sets up
 * the password field with a show/hide toggle. The footer's Next calls login, and the card calls
 * sendMagicLinkEmail. States drive the screen: Loading shows the activity loader, LoggedIn opens
 * the user activity, and the two email results open the check-email screen. Error resets the
 * state, then shows a reset dialog or a notice and logs.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentSignUpPasswordBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.errors.LoginError
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpPasswordState
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpPasswordViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Onboarding screen where an existing user signs in with the password for the email found earlier.
 * Instead of a password the user can ask for a sign-in link, and after a failed sign-in for a
 * password reset email; both continue to the check-email screen.
 */
@AndroidEntryPoint(WizardFragment::class)
class SignUpPasswordFragment @Inject constructor() : Hilt_SignUpPasswordFragment(),
    FooterButton.FooterConfiguration, FooterButton.OnFooterActionListener {

    /**
     * Read only in onResume, to record the password screen view.
     */
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Scoped to the activity, like the other onboarding screens.
     */
    private val viewModel: SignUpPasswordViewModel by activityViewModels()
    /**
     * Set in onCreateView. The footer action reads the password field through it.
     */
    private var binding by autoCleared<FragmentSignUpPasswordBinding>()

    /**
     * Mirrors the field's current mode. The toggle lambda flips it, and the field setup resets it
     * to false because a new view starts masked.
     */
    private var isPasswordShown = false

    /**
     * Applied by WizardFragment on each resume, as on the email step.
     */
    init {
        setStatusBarIconsDark(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the activity-scoped view model takes this fragment's
        // email and flags again, even when it kept state from an earlier visit.
        viewModel.initialize(arguments.toArgs())

        viewModel.passwordState.observe(viewLifecycleOwner) { onPasswordState(it) }

        with(binding.validationTextInputLayoutSignupPasswordPassword) {
            isPasswordShown = false
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // The eye icon toggles between masked and clear text.
            setRightDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_grey600_18dp)) {
                // The flag is flipped first, and the branch then sets the input type and icon for
                // the new mode.
                isPasswordShown = !isPasswordShown
                if (isPasswordShown) {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    setRightDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_off_grey600_18dp))
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    setRightDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_grey600_18dp))
                }
                // After the input type changes, the cursor goes after the last character. For an
                // 8-character password that is position 8, so typing continues at the end.
                editText?.setSelection(toString().length)
            }
        }

        // The card skips the password: a sign-in link is emailed instead.
        binding.cardViewSignupSkipPassword.setOnClickListener {
            viewModel.sendMagicLinkEmail()
        }
    }

    override fun onResume() {
        super.onResume()
        cyraTiaAnalytics.track(ScreenViewed(ScreenViewed.ScreenName.ONBOARDING_ENTER_PASSWORD))
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // As the other steps: showProgress also brings back the actions a loading state (showSaving) hid.
        footer.showProgress(20)
        footer.showBack()
        // Only the label changes. onFooterAction still treats ACTION_NEXT as the sign-in request.
        footer.setRightActionLabel(getString(R.string.wizard_sign_in))
    }

    override fun onFooterAction(action: String) {
        if (action == FooterButton.ACTION_NEXT) {
            val password = binding.validationTextInputLayoutSignupPasswordPassword
            // An invalid field sends nothing.
            if (password.isValid) {
                // Unlike the email step, the password is not trimmed, so leading or trailing
                // spaces are part of it. The email comes from the view model, filled by
                // initialize.
                viewModel.login(viewModel.email, password.toString())
            }
        } else if (action == FooterButton.ACTION_BACK) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun onPasswordState(passwordState: SignUpPasswordState) {
        when (passwordState) {
            // EnterPassword is the idle value and leaves the screen as it is.
            SignUpPasswordState.EnterPassword -> Unit
            SignUpPasswordState.Loading -> (activity as? OnboardingActivity)?.showLoading()
            // Unlike the email results, LoggedIn neither resets the state nor hides the loader
            // before leaving onboarding.
            SignUpPasswordState.LoggedIn -> (activity as? OnboardingActivity)?.navigateToUserActivity()
            is SignUpPasswordState.MagicLink -> navigateToCheckEmail(passwordState.email, didResetPassword = false)
            is SignUpPasswordState.PasswordReset -> navigateToCheckEmail(passwordState.email, didResetPassword = true)
            is SignUpPasswordState.Error -> showError(passwordState.throwable)
        }
    }

    /**
     * hasAccount is always true here, since this screen only signs in existing accounts.
     * fromInvitation comes from the view model's arguments.
     */
    private fun navigateToCheckEmail(email: String, didResetPassword: Boolean) {
        // Back to EnterPassword first, so the replayed state does not navigate again when this
        // screen is shown anew.
        viewModel.passwordState.value = SignUpPasswordState.EnterPassword
        (activity as? OnboardingActivity)?.hideLoading()
        (activity as? OnboardingActivity)?.navigateToCheckEmail(
            email = email,
            hasAccount = true,
            didResetPassword = didResetPassword,
            fromInvitation = viewModel.fromInvitation
        )
    }

    private fun showError(throwable: Throwable) {
        // Resetting first keeps a replayed Error from showing the dialog or notice again when the
        // view is recreated.
        viewModel.passwordState.value = SignUpPasswordState.EnterPassword
        (activity as? OnboardingActivity)?.hideLoading()
        // Only a LoginError offers the reset dialog. Every other error gets the generic notice.
        if (throwable is LoginError) {
            // A wrong password: offer a reset email.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.signup_password_error_title)
                .setMessage(R.string.signup_password_error_message)
                .setPositiveButton(R.string.signup_password_error_reset) { dialog, _ ->
                    dialog.dismiss()
                    // Its outcome is handled by onPasswordState, where PasswordReset opens the
                    // check-email screen with didResetPassword set to true.
                    viewModel.sendPasswordResetEmail()
                }
                .setNegativeButton(R.string.signup_password_error_try_again) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            // Without an attached view, the notice is skipped and only the log below happens.
            view?.let { Notify.info(it, R.string.global_error_severe) }
        }
        // Every error is logged, a LoginError included, with the email in the message.
        Lumberjack().log(
            "Error signing in for user ${viewModel.email}",
            throwable,
            SignUpPasswordFragment::class.simpleName,
            true,
            true
        )
    }
}
