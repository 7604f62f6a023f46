/*
 * Runs the password step of sign-in, exposing each outcome through passwordState. initialize must
 * be called first, because the magic-link and reset-email actions read the lateinit email it sets.
 * Each action launches a coroutine in viewModelScope and replaces the state value. Login chains
 * several steps: a network login, storing the token and headers, collecting the user repository's
 * me() flow, and then reading the session's current user resource. Any failure after the token is
 * stored clears the auth information again before reporting LoginError.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.core.data.repository.AuthorizationRepository
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.comscore.ComScoreUtil
import com.cyratia.cyratia.features.onboarding.errors.LoginError
import com.cyratia.cyratia.features.onboarding.errors.SendMagicLinkEmailError
import com.cyratia.cyratia.features.onboarding.errors.SendPasswordResetEmailError
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpPasswordState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A [ViewModel] for signing in with a password.
 */
@HiltViewModel
class SignUpPasswordViewModel @Inject constructor(
    internal val appSession: AppSession,
    private val userRepository: UserRepository
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    override fun initialize(args: Map<String, Any?>) {
        // The cast throws if "user_email" is absent or is not a String.
        email = args["user_email"] as String
        // The cast throws if "from_invitation" is absent or is not a Boolean.
        fromInvitation = args["from_invitation"] as Boolean
    }

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var email: String
    var fromInvitation: Boolean = false

    /**
     * The getter reads appSession on every access, so it always uses the repository the session
     * currently holds.
     */
    internal val authorizationRepository: AuthorizationRepository
        get() = appSession.authorizationRepository

    /**
     * Starts at EnterPassword, and each action overwrites it with Loading, an outcome, or an
     * Error.
     */
    val passwordState: MutableStateFlow<SignUpPasswordState> =
        MutableStateFlow(SignUpPasswordState.EnterPassword)

    /**
     * Attempts to login with the email and password.
     */
    fun login(email: String, password: String) {
        viewModelScope.launch {
            passwordState.value = SignUpPasswordState.Loading
            // Any response other than Success, whatever its kind, ends in Error with LoginError
            // for the given email.
            when (val response = authorizationRepository.login(email, password)) {
                is NetworkResponse.Success -> {
                    // Auth information is stored before the user fetch, and every later failure
                    // branch clears it.
                    authorizationRepository.persistAuthInformation(
                        response.body!!.accessToken,
                        response.headers,
                    )

                    // collect suspends and handles every emission of me() in turn, so the state
                    // can move from Loading to a result and back.
                    userRepository.me().collect { result ->
                        when (result) {
                            is RepositoryResult.Success -> {
                                val revenueCatUuId = result.value.revenueCatUuid

                                // Only a current user that is present reaches setUser; a failed or
                                // absent resource clears auth and reports LoginError.
                                appSession.snapiRepository.currentUserResource.getOrElse {
                                    authorizationRepository.clearAuthInformation()
                                    passwordState.value = SignUpPasswordState.Error(LoginError(email))
                                }?.let { user ->
                                    appSession.setUser(user.id, revenueCatUuId, user.email)
                                    // Consent is updated only after the session user has been set.
                                    ComScoreUtil.updateUserConsentGiven()
                                    passwordState.value = SignUpPasswordState.LoggedIn
                                } ?: run {
                                    // A null user clears the stored auth so the session is not
                                    // left half signed in.
                                    authorizationRepository.clearAuthInformation()
                                    passwordState.value = SignUpPasswordState.Error(LoginError(email))
                                }
                            }

                            is RepositoryResult.Error -> {
                                authorizationRepository.clearAuthInformation()
                                passwordState.value = SignUpPasswordState.Error(LoginError(email))
                            }

                            is RepositoryResult.InProgress -> {
                                // An InProgress emission puts the screen back into Loading, even
                                // after an earlier result.
                                passwordState.value = SignUpPasswordState.Loading
                            }
                        }
                    }
                }

                else -> passwordState.value = SignUpPasswordState.Error(LoginError(email))
            }
        }
    }

    /**
     * Sends a magic link to the email.
     */
    fun sendMagicLinkEmail() {
        viewModelScope.launch {
            // Uses the email stored by initialize, not the one passed to login, and maps the
            // repository's Boolean to MagicLink or Error.
            passwordState.value = if (authorizationRepository.sendMagicLinkEmail(email)) {
                SignUpPasswordState.MagicLink(email)
            } else {
                SignUpPasswordState.Error(SendMagicLinkEmailError(email))
            }
        }
    }

    /**
     * Sends a reset password email to the email.
     */
    fun sendPasswordResetEmail() {
        viewModelScope.launch {
            // As with the magic link, a true result becomes PasswordReset and false becomes
            // SendPasswordResetEmailError.
            passwordState.value = if (authorizationRepository.sendPasswordResetEmail(email)) {
                SignUpPasswordState.PasswordReset(email)
            } else {
                SignUpPasswordState.Error(SendPasswordResetEmailError(email))
            }
        }
    }
}
