/*
 * Gives the signup flow an invitation lookup that answers through a callback.
 */
package com.cyratia.cyratia.features.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.core.models.snapi.InvitationFinder
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignupViewModel @Inject constructor(): ViewModel() {

    fun fetchInvitations(email: String, onInvitationFinders: (List<InvitationFinder>) -> Unit) {
        viewModelScope.launch {
            // Runs once the coroutine starts and passes an empty list.
            onInvitationFinders(emptyList())
        }
    }
}
