/*
 * Closed set of invitation-step states; only `Error` carries data, and the other three are
 * singleton objects.
 */
package com.cyratia.cyratia.features.onboarding.states.signup

sealed class SignUpInvitationState {
    object Loading : SignUpInvitationState()
    data class Error(val throwable: Throwable) : SignUpInvitationState()
    object InvitationFound : SignUpInvitationState()
    object AcceptInvitation : SignUpInvitationState()
}
