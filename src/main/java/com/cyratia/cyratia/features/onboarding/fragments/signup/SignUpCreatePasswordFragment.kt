/*
 * Collects a password during onboarding sign-up and passes it, along with the email held by a
 * shared view model, to the activity's create-account step. onViewCreated first seeds the view
 * model from the fragment arguments and only then reads its email. It then shows that email
 * read-only and wires an eye icon that toggles password visibility. The footer callbacks decide
 * whether to move forward or pop back.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentSignUpCreatePasswordBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCreatePasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Onboarding screen where a new coach picks the password for the account; the email found earlier
 * is shown, and both go on to the create-account screen.
 */
@AndroidEntryPoint(WizardFragment::class)
class SignUpCreatePasswordFragment @Inject constructor() : Hilt_SignUpCreatePasswordFragment(),
    FooterButton.FooterConfiguration, FooterButton.OnFooterActionListener {

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of the
     * same activity get the same instance.
     */
    private val viewModel: SignUpCreatePasswordViewModel by activityViewModels()
    private var binding by autoCleared<FragmentSignUpCreatePasswordBinding>()

    /**
     * This flag tracks which input type the password field has. onViewCreated resets it to false,
     * so a recreated view starts hidden and matches the input type set there.
     */
    private var isPasswordShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpCreatePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs first, before viewModel.email is read below.
        viewModel.initialize(arguments.toArgs())

        with(binding.validationTextInputLayoutSignupNewPasswordEmail) {
            setText(viewModel.email)
            // The email is shown but disabled, so it can't be edited on this screen.
            isEnabled = false
        }

        with(binding.validationTextInputLayoutSignupNewPasswordPassword) {
            isPasswordShown = false
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // Each tap flips the flag and swaps both the input type and the icon: hidden uses the
            // eye icon, visible uses the eye-off icon. The hidden branch repeats the initial setup
            // above, so the two must be kept identical.
            setRightDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_grey600_18dp)) {
                isPasswordShown = !isPasswordShown
                if (isPasswordShown) {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    setRightDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_off_grey600_18dp))
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    setRightDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_grey600_18dp))
                }
                // This puts the cursor after the last character, using the length of the layout's
                // toString() as the index. That is the same text passed on in onFooterAction.
                editText?.setSelection(toString().length)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this is tracked in onResume, it is sent each time the screen returns to the
        // foreground, not just once.
        cyraTiaAnalytics.track(ScreenViewed(ScreenViewed.ScreenName.ONBOARDING_CREATE_PASSWORD))
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        footer.showProgress(30)
        footer.showBack()
    }

    /**
     * Only NEXT and BACK are handled, and any other action does nothing. NEXT moves on only when
     * the field reports isValid, and otherwise stays on this screen without a message here.
     */
    override fun onFooterAction(action: String) {
        if (action == FooterButton.ACTION_NEXT) {
            val password = binding.validationTextInputLayoutSignupNewPasswordPassword
            // The server checks the password rules when the account is created.
            if (password.isValid) {
                (activity as? OnboardingActivity)?.navigateToCreateAccount(viewModel.email, password.toString())
            }
        } else if (action == FooterButton.ACTION_BACK) {
            // Back pops the last entry of the parent fragment manager's back stack.
            parentFragmentManager.popBackStack()
        }
    }
}
