/*
 * Maps each profile result emitted after sign-up onto the view model's createAccountState.
 * InProgress shows Loading. Success looks up the current user and either records it in the session
 * and marks AccountCreated, or reports a LoginError. Every failure path clears the auth
 * information stored by signUp, so the sign-up is not left half signed in.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.Me
import com.cyratia.cyratia.features.comscore.ComScoreUtil
import com.cyratia.cyratia.features.onboarding.errors.LoginError
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpCreateAccountState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpResultCollector(
    private val viewModel: SignUpCreateAccountViewModel,
    private val launchScope: CoroutineScope
) : FlowCollector<RepositoryResult<Me>> {
    override suspend fun emit(value: RepositoryResult<Me>) {
        when (value) {
            is RepositoryResult.InProgress -> {
                viewModel.createAccountState.value = SignUpCreateAccountState.Loading
            }
            is RepositoryResult.Success -> {
                // The uuid comes from the Me response, while the id and email come from the
                // current user resource.
                val uuid = value.value.revenueCatUuid
                // The error handler reports fetch failures; a null user is treated as a failed login too
                val user = viewModel.appSession.snapiRepository.currentUserResource.getOrElse {
                    // Runs only when the lookup fails. The failure's cause is kept inside the
                    // LoginError.
                    viewModel.authorizationRepository.clearAuthInformation()
                    viewModel.createAccountState.value =
                        SignUpCreateAccountState.Error(
                            LoginError(viewModel.email, it)
                        )
                }
                // A null user is reported as an error without a cause.
                if (user != null) {
                    viewModel.appSession.setUser(
                        userId = user.id,
                        userUuid = uuid,
                        userEmail = user.email
                    )
                    // Consent is updated only once the session user has been set.
                    ComScoreUtil.updateUserConsentGiven()
                    viewModel.createAccountState.value =
                        SignUpCreateAccountState.AccountCreated
                } else {
                    viewModel.authorizationRepository.clearAuthInformation()
                    viewModel.createAccountState.value =
                        SignUpCreateAccountState.Error(LoginError(viewModel.email))
                }
            }
            is RepositoryResult.Error -> {
                // Only the email goes into LoginError; no details from the error result are passed
                // along.
                viewModel.authorizationRepository.clearAuthInformation()
                viewModel.createAccountState.value =
                    SignUpCreateAccountState.Error(LoginError(viewModel.email))
            }
        }
    }
}
