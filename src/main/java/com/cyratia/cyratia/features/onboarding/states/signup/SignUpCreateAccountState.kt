/*
 * Closed set of account-creation screen states, so a `when` over them must handle every case.
 */
package com.cyratia.cyratia.features.onboarding.states.signup

sealed class SignUpCreateAccountState {
    object EnterInfo : SignUpCreateAccountState()
    object Loading : SignUpCreateAccountState()
    data class Error(val throwable: Throwable) : SignUpCreateAccountState()
    object AccountCreated : SignUpCreateAccountState()
}
