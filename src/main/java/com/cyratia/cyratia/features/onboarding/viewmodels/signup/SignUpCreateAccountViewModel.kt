/*
 * Creates an account from the email and password passed in through initialize plus the names given
 * to signUp. Progress is published on createAccountState. After a successful sign-up call, the
 * token and headers are persisted, and then userRepository.me() is collected through
 * SignUpResultCollector, which sets the final state. A failed call is wrapped in
 * CreateAccountError. initialize must run before signUp, or the lateinit reads throw.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.cyratia.core.data.repository.AuthorizationRepository
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.onboarding.errors.CreateAccountError
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpCreateAccountState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpCreateAccountViewModel @Inject constructor(
    internal val appSession: AppSession,
    private val userRepository: UserRepository
) : ArgumentInitializer, ViewModel() {

    lateinit var email: String
    lateinit var password: String
    /**
     * Starts at EnterInfo. signUp moves it to Loading and then to AccountCreated or Error.
     */
    val createAccountState: MutableStateFlow<SignUpCreateAccountState> =
        MutableStateFlow(SignUpCreateAccountState.EnterInfo)

    override fun initialize(args: Map<String, Any?>) {
        email = args["user_email"] as String
        password = args["user_password"] as String
    }

    fun signUp(firstName: String, lastName: String, receivesNewsletter: Boolean) {
        viewModelScope.launch {
            createAccountState.value = SignUpCreateAccountState.Loading
            // No birthday is collected at this step, so null is always sent.
            when (val result = authorizationRepository.signUp(
                userEmail = email,
                userPassword = password,
                userFirstName = firstName,
                userLastName = lastName,
                userReceivesNewsletter = receivesNewsletter,
                userBirthday = null
            )) {
                is HttpResult.Success -> {
                    // Auth information is stored before the profile is fetched. The collector
                    // clears it again if that fetch or the user lookup fails.
                    authorizationRepository.persistAuthInformation(
                        accessToken = result.response.token,
                        headers = result.headers
                    )
                    // Suspends this coroutine until the profile flow completes. Each emission is
                    // handled by the collector, which writes back into this view model's state.
                    userRepository.me().collect(
                        SignUpResultCollector(
                            viewModel = this@SignUpCreateAccountViewModel,
                            launchScope = this@launch
                        )
                    )
                }
                is HttpResult.Failure -> {
                    createAccountState.value = SignUpCreateAccountState.Error(
                            throwable = CreateAccountError(email = email, cause = result.throwable)
                        )

                }
            }
        }
    }

    /**
     * Read from appSession on every access rather than stored, so it always reflects the session's
     * current repository.
     */
    internal val authorizationRepository: AuthorizationRepository
        get() = appSession.authorizationRepository
}
