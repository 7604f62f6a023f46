/*
 * Collects the first and last name, a newsletter choice and terms acceptance during sign-up,
 * checks them, and asks the shared view model to create the account. Footer actions drive the
 * flow: next submits and back pops the fragment. The outcome arrives through createAccountState.
 * Loading shows the activity's overlay, AccountCreated moves on to team creation, and Error hides
 * the overlay, shows a message and logs the failure. The view model must be initialized with the
 * fragment arguments before its state is observed.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.databinding.FragmentSignUpCreateAccountBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.errors.CreateAccountError
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpCreateAccountState
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCreateAccountViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SignUpCreateAccountFragment @Inject constructor() : Hilt_SignUpCreateAccountFragment(), FooterButton.FooterConfiguration, FooterButton.OnFooterActionListener {

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics
    /**
     * Scoped to the host activity, so every fragment in that activity that uses this type shares
     * one instance. That includes values such as email, which showError reads but this fragment
     * never sets.
     */
    private val viewModel: SignUpCreateAccountViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every other use of binding happens in callbacks that run after the
     * view exists.
     */
    private var binding: FragmentSignUpCreateAccountBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpCreateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the observer is attached, so the first state handled already reflects these
        // arguments.
        viewModel.initialize(arguments.toArgs())

        val createAccountState = viewModel.createAccountState
        // Tied to the view lifecycle rather than the fragment, so state changes are only handled
        // while this view exists.
        createAccountState.observe(viewLifecycleOwner) { onCreateAccountState(it) }

        // The wrapper and the label toggle the same checkbox, which makes the whole row tappable
        // instead of just the box.
        binding.checkboxSignupAccountNewsletterWrapper.setOnClickListener {
            binding.checkboxSignupAccountNewsletter.isChecked = !binding.checkboxSignupAccountNewsletter.isChecked
        }

        binding.checkboxSignupAccountNewsletterText.setOnClickListener {
            binding.checkboxSignupAccountNewsletter.isChecked = !binding.checkboxSignupAccountNewsletter.isChecked
        }

        binding.checkboxSignupAccountTermsOfServiceWrapper.setOnClickListener {
            binding.checkboxSignupAccountTermsOfService.isChecked = !binding.checkboxSignupAccountTermsOfService.isChecked
        }

        // The string is parsed as HTML so that its links show. LinkMovementMethod makes those
        // links respond to taps, and a tap outside the links toggles the terms checkbox like the
        // wrapper does.
        with(binding.checkboxSignupAccountTermsOfServiceText) {
            text = Html.fromHtml(getString(R.string.signup_account_agree_terms_of_service))
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(ResourcesCompat.getColor(resources, R.color.text_link, null))
            setOnClickListener {
                binding.checkboxSignupAccountTermsOfService.isChecked = !binding.checkboxSignupAccountTermsOfService.isChecked
            }
        }

        // Names must contain at least one non-whitespace character
        binding.validationTextInputLayoutSignupAccountFirstName
            .addValidation(
                ValidationTextInputLayout.RegExValidator(
                    "^\\s*\\S.*$",
                    getString(R.string.signup_error_firstname)
                )
            )
        // Same pattern as the first name. For example, "  Li" matches because the leading spaces
        // are followed by a non-space, while "   " fails.
        binding.validationTextInputLayoutSignupAccountLastName
            .addValidation(
                ValidationTextInputLayout.RegExValidator(
                    "^\\s*\\S.*$",
                    getString(R.string.signup_error_lastname)
                )
            )
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, so coming back to this screen counts as another view.
        cyraTiaAnalytics.track(
            ScreenViewed(
                ScreenViewed.ScreenName.ONBOARDING_CREATE_ACCOUNT
            )
        )
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        footer.showProgress(45)
        footer.showBack()
    }

    /**
     * Any action other than next or back is ignored.
     */
    override fun onFooterAction(action: String) {
        if (action == FooterButton.ACTION_NEXT) {
            createAccount()
        } else if (action == FooterButton.ACTION_BACK) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun onCreateAccountState(createAccountState: SignUpCreateAccountState) {
        // EnterInfo needs no UI change; the form stays as the user left it.
        when (createAccountState) {
            is SignUpCreateAccountState.Loading -> loading()
            is SignUpCreateAccountState.EnterInfo -> Unit
            is SignUpCreateAccountState.AccountCreated -> navigateToCreateTeam()
            is SignUpCreateAccountState.Error -> { showError(createAccountState.throwable) }
        }
    }

    /**
     * The safe cast makes this a no-op if the host is not an OnboardingActivity. The same applies
     * to showError and navigateToCreateTeam.
     */
    private fun loading() {
        (activity as? OnboardingActivity)?.showLoading()
    }

    /**
     * Only one of three cases acts. All inputs valid sends sign-up. Valid names with the box
     * unchecked shows the terms notice. An invalid name matches neither branch, so nothing is
     * shown from here.
     */
    private fun createAccount() {
        if (isInputValid()) {
            viewModel.signUp(
                binding.validationTextInputLayoutSignupAccountFirstName.toString(),
                binding.validationTextInputLayoutSignupAccountLastName.toString(),
                binding.checkboxSignupAccountNewsletter.isChecked
            )
        } else if (isTermsOfServiceNotAccepted()) {
            Notify.info(view, R.string.signup_account_agree_terms_of_service_error_message)
        }
    }

    private fun isInputValid(): Boolean = binding.validationTextInputLayoutSignupAccountFirstName.isValid &&
        binding.validationTextInputLayoutSignupAccountLastName.isValid &&
        binding.checkboxSignupAccountTermsOfService.isChecked

    /**
     * This needs both names to be valid, so the terms notice appears only when the checkbox is the
     * sole missing input.
     */
    private fun isTermsOfServiceNotAccepted(): Boolean = binding.validationTextInputLayoutSignupAccountFirstName.isValid &&
        binding.validationTextInputLayoutSignupAccountLastName.isValid &&
        !binding.checkboxSignupAccountTermsOfService.isChecked

    /**
     * The overlay is hidden first so the message is not left behind it.
     */
    private fun showError(throwable: Throwable) {
        (activity as? OnboardingActivity)?.hideLoading()
        val errorText: String
        // A CreateAccountError supplies its own display text. Any other throwable falls back to
        // its message.
        if (throwable is CreateAccountError) {
            val displayText: DisplayText = throwable.generateErrorMessage()
            errorText = displayText.getText(requireContext())
            Notify.info(view, errorText)
        } else {
            // This branch shows a connectivity hint when the message is null or empty, equals
            // "null" in any case, or contains the resolve phrase after lowercasing. For example,
            // "Unable to resolve destination host" lowercases to a match. A message like "Email
            // taken" is shown as is.
            if (throwable.message.isNullOrEmpty() ||
                throwable.message?.lowercase(Locale.getDefault())?.contains("unable to resolve destination") == true ||
                throwable.message.equals("null", ignoreCase = true)
            ) {
                Notify.info(view, "Please check your internet connection")
            } else {
                errorText = throwable.message.toString()
                Notify.info(view, errorText)
            }
        }

        // Logged after every branch above, so each failure is recorded whatever message the user
        // saw.
        val errorMessage = "Error signing in for user ${viewModel.email}"
        Lumberjack().log(
            errorMessage,
            throwable,
            SignUpPasswordFragment::class.simpleName,
            true,
            true
        )
    }

    private fun navigateToCreateTeam() {
        (activity as? OnboardingActivity)?.navigateToCreateTeam(true, false)
    }
}
