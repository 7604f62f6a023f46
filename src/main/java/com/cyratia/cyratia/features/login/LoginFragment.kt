/*
 * Runs the welcome screen: both the sign-up and log-in buttons go to the host onboarding
 * activity's invitation finder, an info banner appears when an incident is active, and a Compose
 * view shows app update dialogs. Each resume logs a screen view, fetches the incident status and
 * asks the update view model to check again. The dialog follows LiveData observed inside Compose,
 * so the view model decides when a dialog appears or goes away.
 */
package com.cyratia.cyratia.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyratia.incidents.data.IncidentStatusApi
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.base.extensions.launchPlayStoreUpdate
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentLoginBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.update.ApplicationUpdateViewModel
import com.cyratia.cyratia.update.RecommendedApplicationUpdateDialog
import com.cyratia.cyratia.update.RequiredApplicationUpdateDialog
import com.cyratia.ui.theme.AppTheme
import com.cyratia.cyratia.core.fragments.BaseEdgeToEdgeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseEdgeToEdgeFragment::class)
class LoginFragment @Inject constructor() : Hilt_LoginFragment(), OnboardingActivity.OnboardingExitListener {

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var incidentStatusApi: IncidentStatusApi

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    private val applicationUpdateViewModel: ApplicationUpdateViewModel by viewModels()

    private var binding by autoCleared<FragmentLoginBinding>()

    /**
     * Set in the constructor, so these flags are in place before any lifecycle callback runs.
     */
    init {
        statusBarIconsDark = false
        navigationBarIconsDark = false
        shouldSkipTopInsetPadding = true
        shouldSkipBottomInsetPadding = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sign-up and log-in lead to the same screen; nothing here tells them apart.
        binding.buttonSignUp.setOnClickListener { navigateToInvitationFinder() }
        binding.buttonLogIn.setOnClickListener { navigateToInvitationFinder() }
        binding.textSelectedEnvironment.isVisible = false

        binding.composeView.setContent {
            AppTheme {
                val dialogInformation by applicationUpdateViewModel.applicationUpdateDialogInformation.observeAsState()
                // A null value draws no dialog at all.
                dialogInformation?.let { information ->
                    if (information.isRequired) {
                        // Dismissing the required dialog finishes the activity, so the user cannot
                        // go on past it without updating.
                        RequiredApplicationUpdateDialog(
                            onDismissRequest = { requireActivity().finish() },
                            onUpdateClick = { requireActivity().launchPlayStoreUpdate() }
                        )
                    } else {
                        RecommendedApplicationUpdateDialog(
                            onDismissRequest = { applicationUpdateViewModel.dismissApplicationUpdateDialog() },
                            onUpdateClick = { requireActivity().launchPlayStoreUpdate() },
                            onMaybeLaterClick = { applicationUpdateViewModel.dismissApplicationUpdateDialog() },
                            onDeclined = {
                                applicationUpdateViewModel.storeLastDeclinedRecommendedMinimumVersion()
                                applicationUpdateViewModel.dismissApplicationUpdateDialog()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * This runs on every resume, so coming back from the Play Store or another app checks
     * incidents and updates again.
     */
    override fun onResume() {
        super.onResume()
        cyraTiaAnalytics.track(ScreenViewed(ScreenViewed.ScreenName.WELCOME))
        checkIncidentStatus()
        applicationUpdateViewModel.checkForApplicationUpdate()
    }

    override fun onExit() {
        // Does nothing if the fragment is no longer attached, because activity is then null.
        activity?.finish()
    }

    private fun checkIncidentStatus() {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so binding
        // is only used after the fetch while the view still exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = incidentStatusApi.fetchIncidentStatus()

            // A null response, or one with no relevant update, hides the banner.
            if (response?.latestIncidentUpdateIfRelevant != null) {
                binding.infoBanner.isVisible = true

                binding.infoBanner.setOnClickListener {
                    // Nothing opens if the fragment has been detached and context is null.
                    context?.startActivity(IncidentStatusApi.browserIntent)
                }

            } else {
                binding.infoBanner.isVisible = false
            }
        }
    }

    /**
     * The safe cast makes the buttons do nothing when the host is not an OnboardingActivity.
     */
    private fun navigateToInvitationFinder() {
        (activity as? OnboardingActivity)?.navigateToInvitationFinder()
    }
}
