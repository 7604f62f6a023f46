/*
 * Closed set of password-step states; a `when` over it must cover all six cases.
 */
package com.cyratia.cyratia.features.onboarding.states.signup

sealed class SignUpPasswordState {
    object EnterPassword : SignUpPasswordState()
    object Loading : SignUpPasswordState()
    data class Error(val throwable: Throwable) : SignUpPasswordState()
    object LoggedIn : SignUpPasswordState()
    /**
     * Both email-carrying cases are data classes compared by their email.
     */
    data class PasswordReset(val email: String) : SignUpPasswordState()
    data class MagicLink(val email: String) : SignUpPasswordState()
}
