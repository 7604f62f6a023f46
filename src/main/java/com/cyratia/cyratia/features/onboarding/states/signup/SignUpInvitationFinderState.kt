/*
 * Closed set of states for an email lookup; the four result cases combine account and invitation
 * presence.
 */
package com.cyratia.cyratia.features.onboarding.states.signup

sealed class SignUpInvitationFinderState {
    object EnterEmail : SignUpInvitationFinderState()
    object Loading : SignUpInvitationFinderState()
    data class Error(val throwable: Throwable) : SignUpInvitationFinderState()
    /**
     * Each result case is a data class holding the email, so two states with equal emails compare
     * equal.
     */
    data class HasAccountHasInvite(val email: String) : SignUpInvitationFinderState()
    data class HasAccountNoInvite(val email: String) : SignUpInvitationFinderState()
    data class NoAccountHasInvite(val email: String) : SignUpInvitationFinderState()
    data class NoAccountNoInvite(val email: String) : SignUpInvitationFinderState()
}
