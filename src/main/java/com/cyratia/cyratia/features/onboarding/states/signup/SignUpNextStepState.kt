/*
 * Closed set of next steps for sign-up; three cases carry the email forward.
 */
package com.cyratia.cyratia.features.onboarding.states.signup

sealed class SignUpNextStepState {
    object None : SignUpNextStepState()
    /**
     * Unlike the other state sets, `Error` here holds no throwable.
     */
    object Error : SignUpNextStepState()
    data class RoleSelection(val email: String) : SignUpNextStepState()
    data class EnterPassword(val email: String) : SignUpNextStepState()
    object RedirectToTSOne : SignUpNextStepState()
    data class SendInvitations(val email: String) : SignUpNextStepState()
}
