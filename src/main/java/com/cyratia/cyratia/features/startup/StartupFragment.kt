/*
 * Hosts the startup screen. On each resume it reads the Intent stored in its arguments, asks
 * StartUpLogic for a destination, and acts on it. It either starts an activity and finishes the
 * current one, or runs a code-based sign-in. The sign-in path registers for AuthResponseEvent,
 * posts an AuthRequestEvent on the event bus, and on success loads the user and its revenueCatUuid
 * before saving them in the session. The lookup job is cancelled on pause. newInstance has to be
 * used so that ARG_INTENT is present; without it onResume starts nothing.
 */
package com.cyratia.cyratia.features.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.core.CoreApplication
import com.cyratia.core.event_bus.EventBus
import com.cyratia.core.events.AuthRequestEvent
import com.cyratia.core.events.AuthResponseEvent
import com.cyratia.core.fragments.EventBusFragment
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.utils.Notify
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.mojito.extensions.firstSuccessOrError
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartupFragment : EventBusFragment() {
    /**
     * Coroutine started in onResume, kept so that onPause can cancel it. It is reset to null on
     * pause.
     */
    private var startJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_startup, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Arguments persist across pause and resume, so each resume runs the whole lookup again
        // with the same intent.
        arguments?.getParcelable<Intent>(ARG_INTENT)?.let { intent ->
            startJob = lifecycleScope.launch {
                getAndHandleStartupState(intent, CoreApplication.instance.appSession)
            }
        }
    }

    override fun onPause() {
        // Cancelling mid-lookup drops a pending dynamic-link await, and the next resume starts
        // over.
        startJob?.cancel()
        startJob = null
        super.onPause()
    }

    /**
     * Entry point for the startup process. Analyses the given [intent] and the state of the current
     * [appSession] to determine the startup destination for the app.
     * @param intent Intent with information about what the user launched (launcher intent, url, push notification, etc)
     * @param appSession The session data describing user state
     */
    internal suspend fun getAndHandleStartupState(intent: Intent, appSession: AppSession) {
        val state = StartUpLogic.getStartUpDestinationState(appSession, intent)

        // Object states are matched by equality, while MlSignIn and UserActivityWithDeepLink are
        // matched by type so that their fields can be read.
        when (state) {
            is StartUpDestinationState.MlSignIn -> handleSkipPassword(state.code, state.redirectUri)
            is StartUpDestinationState.UserActivityWithDeepLink -> goToUserActivityWithDeepLinks(state.deepLinks)
            StartUpDestinationState.ViewIntentWithFlagActivityBroughtToFront -> onViewIntentWithFlagActivityBroughtToFront()
            StartUpDestinationState.NormalAppLaunch.Login -> goToLogin()
            StartUpDestinationState.NormalAppLaunch.TeamList -> goToTeamList()
            StartUpDestinationState.NormalAppLaunch.TeamTab -> goToTeamTab()
        }
    }

    private fun onViewIntentWithFlagActivityBroughtToFront() {
        // Finishes without starting any activity. This happens for a view intent that has no data
        // but carries the 0x400000 flag.
        requireActivity().finish()
    }

    private fun handleSkipPassword(code: String, redirectUri: String) {
        // The listener is registered before the request is posted, so a response delivered during
        // the post itself can still reach authorizationReceived.
        observeMultiNonCollection(AuthResponseEvent::class.java)
            .subscribe {
                authorizationReceived(it)
            }

        EventBus.getInstance().post(AuthRequestEvent(code, redirectUri, true))
    }

    private fun authorizationReceived(authorization: AuthResponseEvent) {
        // On failure the error is only logged. The user then sees an alert and is sent back to the
        // walkthrough.
        if (authorization.authorization.isSuccessful) {
            onLoginSuccess()
        } else {
            Log.i(TAG, "***=> Login failure ${authorization.authorization.error}")
            Notify.alert(view, getString(R.string.authorization_failed))
            goToLogin()
        }
    }

    private fun onLoginSuccess() {
        // launchWhenCreated keeps the block suspended while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            val session = Injector.obtainAppComponent(requireContext()).appSession()
            // The app user id comes from me(), as in the other magic link logins.
            val userUuid = (EntryPointAccessors.fromApplication(requireContext(), StartupEntryPoint::class.java)
                .userRepository.me().firstSuccessOrError() as? RepositoryResult.Success)?.value?.revenueCatUuid
            // No user counts as a failed sign-in.
            val user = session.snapiRepository.currentUserResource.firstSuccessOrNullData(forceRefresh = true)

            // Both the refreshed user and the uuid are required. A result from me() that is not a
            // Success leaves userUuid null through the safe cast.
            if (user == null || userUuid == null) {
                Notify.alert(view, "Authorization failed")
                goToLogin()
            } else {
                // Stores the snapi user's id and email together with the revenueCatUuid taken from
                // me().
                session.setUser(user.id, userUuid, user.email)
                goToTeamList()
            }
        }
    }

    /**
     * The fragment has no data of its own: hasData always reports true, and the fetch and refresh
     * hooks do nothing.
     */
    override fun getData() {
    }

    override fun hasData(): Boolean {
        return true
    }

    override fun refreshData() {
    }

    private fun goToUserActivityWithDeepLinks(deepLinks: ArrayList<String>) {
        // The deep links travel to UserActivity through its newIntent factory, and the host
        // activity is then finished.
        startActivity(UserActivity.newIntent(requireContext(), deepLinks))
        requireActivity().finish()
    }

    /**
     * The reified T lets the helper build an explicit Intent for the target class. activityFlags
     * becomes the new intent's whole flag set, and the host activity is finished after the start
     * call.
     */
    private inline fun <reified T : Activity?> startActivityAndFinishCurrent(activityFlags: Int) {
        val context = requireContext()
        context.startActivity(
            Intent(context, T::class.java)
                .apply { flags = activityFlags }
        )
        requireActivity().finish()
    }

    private fun goToLogin() {
        startActivityAndFinishCurrent<WalkthroughActivity>(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    private fun goToTeamTab() {
        startActivityAndFinishCurrent<UserActivity>(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    /**
     * NEW_TASK with CLEAR_TASK makes UserActivity the root of a fresh task after sign-in, whereas
     * goToTeamTab uses only CLEAR_TOP.
     */
    private fun goToTeamList() {
        startActivityAndFinishCurrent<UserActivity>(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    /**
     * Used in onLoginSuccess to reach UserRepository from the application's singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface StartupEntryPoint {
        val userRepository: UserRepository
    }

    companion object {
        private val TAG = StartupFragment::class.java.simpleName
        private const val ARG_INTENT = "arg_intent"

        /**
         * Stores the launching intent as a Parcelable argument, which onResume reads back.
         */
        fun newInstance(intent: Intent) = StartupFragment().apply {
            arguments = bundleOf(ARG_INTENT to intent)
        }
    }
}
