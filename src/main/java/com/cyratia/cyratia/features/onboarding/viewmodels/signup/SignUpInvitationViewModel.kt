/*
 * Sends invitation emails for an address passed in as a navigation argument and reports progress
 * through invitationState. initialize must run before sendInvitationEmail, because email is
 * lateinit and is read there. The state starts at InvitationFound, becomes Loading, then ends at
 * AcceptInvitation or Error.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpInvitationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpInvitationViewModel @Inject constructor(private val appSession: AppSession) :
    ViewModel(),
    ArgumentInitializer {

    lateinit var email: String

    var hasAccount: Boolean = false

    /**
     * Read from the session on each access instead of being cached, so it follows whatever
     * repository the session holds at that moment.
     */
    private val snapiRepo: SnapiRepository get() = appSession.snapiRepository

    val invitationState = MutableStateFlow<SignUpInvitationState>(SignUpInvitationState.InvitationFound)

    override fun initialize(args: Map<String, Any?>) {
        // Both casts throw if the key is missing or holds a value of another type.
        email = args["user_email"] as String
        hasAccount = args["has_account"] as Boolean
    }

    fun sendInvitationEmail() {
        viewModelScope.launch {
            invitationState.value = SignUpInvitationState.Loading

            // The result is set in one assignment: AcceptInvitation if sending returns, Error with
            // the throwable if it throws.
            invitationState.value =
                try {
                    snapiRepo.sendInvitations(email)
                    SignUpInvitationState.AcceptInvitation
                } catch (t: Throwable) {
                    SignUpInvitationState.Error(t)
                }
        }
    }
}
