/*
 * Exchanges a magic-link auth code from the fragment arguments for an access token as soon as the
 * fragment is created, while showing a Compose layout. On a successful exchange it stores the
 * token and headers, then collects the current-user stream and registers the user in the app
 * session. When the host is an onboarding activity, it then moves on to the user screen. Every
 * failure path clears the stored auth and goes through handleError, which logs to Crashlytics and
 * sends an onboarding host to the invitation finder.
 */
package com.cyratia.cyratia.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.Me
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.comscore.ComScoreUtil
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ProcessMagicLinkFragment @Inject constructor() : Hilt_ProcessMagicLinkFragment() {

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes an empty string, which is still passed to loginViaLink rather
        // than failing here.
        val magicLinkAuthCode = arguments?.getString("magic_link_auth_code").orEmpty()
        attemptLogin(magicLinkAuthCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ProcessMagicLinkFragmentLayout()
            }
        }
    }

    private fun attemptLogin(magicLinkAuthCode: String) {
        // The coroutine is tied to the fragment lifecycle, so login work stops if the fragment is
        // destroyed.
        lifecycleScope.launch {
            with(appSession.authorizationRepository) {
                when (val response = this.loginViaLink(
                    magicLinkAuthCode,
                    "app://redirect.example/startup"
                )) {
                    is NetworkResponse.Success -> {
                        // A Success whose body is null throws here instead of reaching any error
                        // handling.
                        val accessToken = response.body!!.accessToken
                        // The token and headers are stored before the me() request starts.
                        this.persistAuthInformation(accessToken, response.headers)
                        // Each emission is handled in turn; InProgress emissions are skipped until
                        // a Success or Error arrives.
                        userRepository.me().collect {
                            when (it) {
                                is RepositoryResult.InProgress -> {
                                    // ignore
                                }
                                is RepositoryResult.Success -> {
                                    val meResponse: Me = it.value
                                    val revenueCatUuid = meResponse.revenueCatUuid
                                    // On failure this clears the auth stored through the
                                    // repository in scope and reports the error message.
                                    val user = appSession.snapiRepository.currentUserResource.getOrElse { error ->
                                        clearAuthInformation()
                                        handleError(error.message)
                                    }
                                    if (user != null) {
                                        appSession.setUser(
                                            user.id,
                                            revenueCatUuid,
                                            user.email
                                        )
                                        ComScoreUtil.updateUserConsentGiven()
                                        // A host of any other type gives null here, which leads to
                                        // the fallback below.
                                        val onboardingActivity = activity as? OnboardingActivity
                                        if (onboardingActivity != null) {
                                            onboardingActivity.navigateToUserActivity()
                                            // This leaves only the lambda for this emission,
                                            // skipping the fallback clear-and-error; collection
                                            // itself keeps going.
                                            return@collect
                                        }
                                    }
                                    // No user or no onboarding host to navigate from
                                    clearAuthInformation()
                                    handleError()
                                }
                                is RepositoryResult.Error -> {
                                    clearAuthInformation()
                                    // ClientError uses its cause's message and ServerError uses
                                    // the problem detail; a null from either falls back to the
                                    // default message in handleError.
                                    val errorMessage: String? = when (it) {
                                        is RepositoryResult.Error.ClientError -> it.cause.message
                                        is RepositoryResult.Error.ServerError ->
                                            it.problemDetailsError?.detail
                                    }

                                    handleError(errorMessage)
                                }
                            }
                        }
                    }
                    else -> {
                        // The label makes this call the fragment's handleError, not any
                        // handleError member of the repository receiver.
                        this@ProcessMagicLinkFragment.handleError()
                    }
                }
            }
        }
    }

    /**
     * The default message is used when none is given. Outside an OnboardingActivity host, the
     * error is only recorded and no navigation happens.
     */
    fun handleError(message: String? = null) {
        val errorMessage = message ?: "Error logging in with magic link."
        FirebaseCrashlytics.getInstance()
            .recordException(MagicLinkAuthException(errorMessage))

        (activity as? OnboardingActivity)?.navigateToInvitationFinder()
    }
}
