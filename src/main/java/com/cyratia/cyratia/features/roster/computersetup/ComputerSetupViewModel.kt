/*
 * Sends the desktop site email as soon as the view model is created and exposes progress as
 * Compose state. The state moves from SendingLink to either LinkSent or an Error holding the
 * caught throwable. Each later sendEmail call resets the state to SendingLink before sending
 * again.
 */
package com.cyratia.cyratia.features.roster.computersetup

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ComputerSetupViewModel @Inject constructor(
    val appSession: AppSession,
) : ViewModel() {

    private val _computerSetupState = mutableStateOf<ComputerSetupState>(ComputerSetupState.SendingLink)
    val computerSetupState: State<ComputerSetupState> = _computerSetupState

    /**
     * The getter walks the session chain on every access instead of caching, so each send uses
     * whichever team session is current.
     */
    private val teamRepo: TeamRepository get() = appSession.userSession().teamSession().teamRepository

    /**
     * This runs after the state property above is initialized, so sendEmail can write to it.
     */
    init {
        sendEmail()
    }

    fun sendEmail() {
        viewModelScope.launch {

            _computerSetupState.value = ComputerSetupState.SendingLink

            try {
                val response = teamRepo.sendDesktopSiteEmail()
                // A response that throwOnError rejects lands in the catch as Error.
                response.throwOnError()
                _computerSetupState.value = ComputerSetupState.LinkSent
            } catch (throwable: Throwable) {
                _computerSetupState.value = ComputerSetupState.Error(throwable)
            }
        }
    }
}
