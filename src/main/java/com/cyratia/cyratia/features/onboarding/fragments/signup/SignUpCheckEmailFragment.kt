/*
 * Shows the onboarding wizard's sign-up step that tells the user to check their email.
 * onCreateView inflates the binding. onViewCreated then hands the fragment arguments to an
 * activity-scoped view model and reads its flags to decide whether a sign-in link appears and
 * which text it shows. Clicks go to OnboardingActivity only when that is the host activity.
 * onResume makes both system bars transparent, and configureFooter hides the wizard footer.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.setSystemNavigationBarColor
import com.cyratia.cyratia.base.extensions.setSystemStatusBarColor
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.core.views.ui.FooterButton.FooterConfiguration
import com.cyratia.cyratia.databinding.FragmentSignUpCheckEmailBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCheckEmailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(WizardFragment::class)
class SignUpCheckEmailFragment @Inject constructor() : Hilt_SignUpCheckEmailFragment(), FooterConfiguration {

    init {
        statusBarIconsDark = false
    }

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: SignUpCheckEmailViewModel by activityViewModels()

    /**
     * Only usable after onCreateView assigns it, so view code belongs in onViewCreated or later.
     */
    private var binding: FragmentSignUpCheckEmailBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSignUpCheckEmailBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Runs first, so the view model is initialized before hasAccount, didResetPassword, email
        // and fromInvitation are read below.
        viewModel.initialize(arguments.toArgs())

        binding.buttonSignupCheckEmailOpen.setOnClickListener {
            (activity as? OnboardingActivity)?.navigateToEmailApp()
        }

        with(binding.textViewSignupCheckEmailSigninLink) {
            if (viewModel.hasAccount) {
                visibility = View.VISIBLE

                // Without a reset the link keeps the text from the layout; only the reset case
                // replaces it.
                if (viewModel.didResetPassword) {
                    setText(R.string.signup_email_sent_link_text_reset_password)
                }

                // With the as? cast, a host other than OnboardingActivity makes this click do
                // nothing.
                setOnClickListener {
                    (activity as? OnboardingActivity)?.navigateToPasswordEntry(viewModel.email, viewModel.fromInvitation)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent bars are applied again each time this screen
        // returns to the foreground.
        setUpSystemBars()
    }

    private fun setUpSystemBars() {
        requireActivity().setSystemStatusBarColor(android.R.color.transparent, false)
        requireActivity().setSystemNavigationBarColor(android.R.color.transparent, true)
    }

    override fun configureFooter(footer: FooterButton) {
        footer.apply {
            // The footer is hidden, though its right-hand label is still set.
            visibility = View.GONE
            setRightActionLabel(getString(R.string.wizard_open_email))
        }
    }
}
