/*
 * Renders one member's health check status from HealthCheckStatusViewModel, and forwards every
 * click and form result back to that view model. In onViewCreated it subscribes to the member
 * name, start date, status state, navigation, loading flag and the shared connectivity feed. It
 * then shows either the start panel or the generic status panel. Navigation events go through the
 * injected Router, and each handled event is reported back with onNavigated. The health check form
 * is opened with request code 17, and its result returns through onActivityResult.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.setDrawableResAndColorRes
import com.cyratia.cyratia.databinding.FragmentHealthCheckStatusBinding
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.getHealthCheckFormDestination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HealthCheckStatusFragment @Inject constructor(val router: Router) :
    Hilt_HealthCheckStatusFragment(), ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {

    /**
     * Scoped to this fragment rather than its view, so the same instance survives view recreation.
     */
    val viewModel by viewModels<HealthCheckStatusViewModel>()

    /**
     * autoCleared drops the binding with the view, so binding must only be read between
     * onCreateView and view destruction.
     */
    private var binding by autoCleared<FragmentHealthCheckStatusBinding>()

    /**
     * lateinit and created in onViewCreated, so handleNoInternetConnectivity must not run before
     * that assignment.
     */
    private lateinit var niSnackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenLifecycleOwner(this)

        // Runs in onCreate, once per fragment instance, not on every view recreation.
        viewModel.initWithArgs(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentHealthCheckStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again on each onViewCreated.
        observeViewModel(viewModel)

        binding.healthCheckStatusX.setOnClickListener { viewModel.onXClicked() }
        binding.statusViewGenericStatus.healthCheckStatusDone.setOnClickListener { viewModel.onDoneClicked() }
        binding.statusViewStart.healthCheckStatusStartLayout.setOnClickListener { viewModel.onStartClicked() }

        niSnackbar = Snackbar.make(
            requireView(),
            getString(R.string.global_error_no_connection_without_ptr),
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
    }

    private fun observeViewModel(viewModel: HealthCheckStatusViewModel) {
        viewModel.memberName.observe(viewLifecycleOwner, NonNullObserver(::onMemberName))
        viewModel.startDate.observe(viewLifecycleOwner, NonNullObserver(::onStartDateString))
        viewModel.statusState.observe(viewLifecycleOwner, NonNullObserver(::onStatusState))
        viewModel.navigation.observe(viewLifecycleOwner, NonNullObserver(::onNavigation))
        viewModel.isLoading.observe(viewLifecycleOwner, NonNullObserver { onIsLoading(it) })
        ConnectivityStatusObserver.connected.observe(viewLifecycleOwner, NonNullObserver { handleNoInternetConnectivity(it) })
    }

    private fun onIsLoading(isLoading: Boolean) {
        binding.healthCheckStatusLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onNavigation(nav: HealthCheckStatusNavigation) {
        when (nav) {
            // NoNav needs no action and is not reported back; both real events call onNavigated
            // once handled.
            HealthCheckStatusNavigation.NoNav -> Unit
            HealthCheckStatusNavigation.Exit -> {
                // Closes the screen with result code RESULT_OK, tagged with 408.
                router.back(NavigationResult(408, Activity.RESULT_OK))
                viewModel.onNavigated()
            }
            is HealthCheckStatusNavigation.NavigateToHealthCheckForm -> {
                // The request code goes both into the form destination and into the navigation
                // request, so the form's result is matched by the check in onActivityResult.
                navigateToDeeplinkDestination(
                    getHealthCheckFormDestination(
                        nav.eventId,
                        nav.roleId,
                        nav.teamId,
                        nav.healthCheckId,
                        nav.argHealthCheckMemberId,
                        HEALTH_CHECK_FORM_REQUEST_CODE
                    ),
                    HEALTH_CHECK_FORM_REQUEST_CODE
                )
                viewModel.onNavigated()
            }
        }
    }

    private fun navigateToDeeplinkDestination(
        deepLinkDestination: DeeplinkDestination,
        requestCode: Int
    ) {
        // Rebuilds the destination with the same key and link, replacing only its request code.
        router.navigateTo(
            DeeplinkDestination(
                deepLinkDestination.key,
                deepLinkDestination.link,
                requestCode,
            )
        )
    }

    /**
     * Each state toggles panel visibility, so re-emitting a state redraws the screen the same way.
     */
    private fun onStatusState(statusState: HealthCheckStatusState) {
        when (statusState) {
            HealthCheckStatusState.HealthCheckStart -> setupHealthCheckStartViews()
            HealthCheckStatusState.HealthCheckCleared -> setupHealthCheckClearedViews()
            HealthCheckStatusState.HealthCheckNotCleared -> setupHealthCheckNotClearedViews()
        }
    }

    private fun onStartDateString(startDateString: String) {
        // Both panels receive the value, so whichever one is visible is already filled.
        binding.statusViewStart.healthCheckStatusStartDate.text = startDateString
        binding.statusViewGenericStatus.healthCheckStatusDate.text = startDateString
    }

    private fun onMemberName(memberName: String) {
        binding.statusViewStart.healthCheckStatusStartMemberName.text = memberName
        binding.statusViewGenericStatus.healthCheckStatusMemberName.text = memberName
    }

    private fun setupHealthCheckStartViews() {
        // This is the only path that shows the start panel. It does not restore the X button,
        // which setupGenericStatusViews hides.
        binding.statusViewStart.root.visibility = View.VISIBLE
        binding.statusViewGenericStatus.root.visibility = View.GONE
    }

    private fun setupHealthCheckClearedViews() {
        // Cleared: white title and subtitle on a green background, white icon and white name and
        // date, with the failure string hidden.
        setupGenericStatusViews(
            R.string.health_check_status_cleared,
            R.color.white,
            R.color.green_500,
            R.drawable.ic_check_circle_outline_24,
            R.color.white,
            R.color.white,
            false
        )
        // Set after setupGenericStatusViews, which never touches the done button's color.
        binding.statusViewGenericStatus.healthCheckStatusDone.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.green_500
            )
        )
    }

    private fun setupHealthCheckNotClearedViews() {
        // Not cleared: negative-colored title and icon on white, primary-colored name and date,
        // with the failure string shown.
        setupGenericStatusViews(
            R.string.health_check_status_not_cleared,
            R.color.selector_negative,
            R.color.white,
            R.drawable.ic_not_interested_24dp,
            R.color.selector_negative,
            R.color.text_primary,
            true
        )
        binding.statusViewGenericStatus.healthCheckStatusDone.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_primary
            )
        )
    }

    /**
     * Shared by both result states. The caller adds only the done button color.
     */
    private fun setupGenericStatusViews(
        @StringRes statusSubTitleResId: Int?,
        @ColorRes titleTextColorResId: Int,
        @ColorRes backgroundColorResId: Int,
        @DrawableRes statusIconDrawableResId: Int,
        @ColorRes statusIconTintColorResId: Int,
        @ColorRes memberNameAndDateTextColorResId: Int,
        showFailureString: Boolean
    ) {
        binding.statusViewStart.root.visibility = View.GONE
        binding.statusViewGenericStatus.root.visibility = View.VISIBLE
        // No other code in this class changes the X button's visibility, so it stays hidden once a
        // result is shown.
        binding.healthCheckStatusX.visibility = View.GONE

        binding.statusViewGenericStatus.healthCheckStatusTitle.setTextColor(
            ContextCompat.getColor(requireContext(), titleTextColorResId)
        )

        // A null subtitle hides the view. Otherwise the subtitle is shown with the title's color,
        // so the two always match.
        statusSubTitleResId?.let { statusSubTitleSuccessRes ->
            binding.statusViewGenericStatus.healthCheckStatusSubTitle.visibility = View.VISIBLE
            setTextAndTextColor(
                binding.statusViewGenericStatus.healthCheckStatusSubTitle,
                statusSubTitleSuccessRes,
                titleTextColorResId
            )
        } ?: run {
            binding.statusViewGenericStatus.healthCheckStatusSubTitle.visibility = View.GONE
        }

        // The color resource is applied as the panel background, which covers the whole generic
        // status layout.
        binding.statusViewGenericStatus.root.setBackgroundResource(backgroundColorResId)
        binding.statusViewGenericStatus.healthCheckStatusIcon.setDrawableResAndColorRes(
            statusIconDrawableResId,
            statusIconTintColorResId
        )

        binding.statusViewGenericStatus.healthCheckStatusMemberName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                memberNameAndDateTextColorResId
            )
        )
        binding.statusViewGenericStatus.healthCheckStatusDate.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                memberNameAndDateTextColorResId
            )
        )

        // true maps to VISIBLE and false to GONE, never INVISIBLE.
        binding.statusViewGenericStatus.healthCheckStatusErrorAttendString.visibility =
            showFailureString.toViewVisibility()
    }

    private fun setTextAndTextColor(textView: TextView, @StringRes textResId: Int, @ColorRes colorResId: Int) {
        // Text and color are set together so the subtitle never shows a new string in an old
        // color.
        textView.setText(textResId)
        textView.setTextColor(ContextCompat.getColor(requireContext(), colorResId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are ignored here.
        if (requestCode != HEALTH_CHECK_FORM_REQUEST_CODE) {
            return
        }

        when (resultCode) {
            // The form's 14 result is handled exactly like the user tapping X.
            14 -> {
                viewModel.onXClicked()
            }
            // A 12 result means the form changed the status, so the view model is asked to update.
            // Any other result code is ignored.
            12 -> {
                viewModel.onFormCausedStatusUpdate()
            }
        }
    }

    private fun handleNoInternetConnectivity(connectivityAvailable: Boolean) {
        // Each connectivity emission either dismisses the snackbar when online or shows it when
        // offline. Dismissing only happens if it is currently shown.
        if (connectivityAvailable) {
            if (niSnackbar.isShown) {
                niSnackbar.dismiss()
            }
        } else {
            // The OK action is set again before every show. Because the duration is indefinite,
            // the snackbar stays until OK is tapped or connectivity returns.
            niSnackbar.setAction(getString(R.string.global_ok)) { niSnackbar.dismiss() }.show()
        }
    }

    /**
     * Private to this fragment so the Boolean extension does not leak elsewhere.
     */
    private fun Boolean.toViewVisibility() = if (this) {
        View.VISIBLE
    } else {
        View.GONE
    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult, and also passed when building the form
         * destination.
         */
        private const val HEALTH_CHECK_FORM_REQUEST_CODE = 17
    }
}
