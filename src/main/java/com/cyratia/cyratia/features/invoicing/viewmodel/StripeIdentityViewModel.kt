/*
 * Tracks a team's Stripe identity verification status for a screen. Calling initialize stores the
 * team id and loads the current status into the state flow. getStripeIdentityEphemeral creates a
 * verification session and hands it to callbacks instead of the state. The caller then reports
 * results back through updateStripeIdentityStatus and updateStripeIdentityLoadingStatus.
 * currentIdentityStatus mirrors the last status written to the state, so a repeated status can be
 * skipped.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.state.StripeIdentityState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StripeIdentityViewModel @Inject constructor(
    appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    private lateinit var teamId: String

    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val _uiState: MutableStateFlow<StripeIdentityState> = MutableStateFlow(StripeIdentityState(true, false))
    var currentIdentityStatus: StripeIdentityVerification? = null
        private set

    val uiState: StateFlow<StripeIdentityState> = _uiState

    override fun initialize(args: Map<String, Any?>) {
        teamId = args["team_id"] as String

        loadStripeStatus()
    }

    /**
     * Gets the current verification status and updates the state
     */
    private fun loadStripeStatus() {
        viewModelScope.launch {
            try {
                // If the resource gives no successful data, nothing is assigned and the state
                // keeps its initial flags.
                teamRepo.stripeIdentityStatusResource().firstSuccessOrNullData()?.also {
                    currentIdentityStatus = it
                    // The positional copy clears both flags, stores the status and clears any
                    // earlier error.
                    _uiState.value = _uiState.value.copy(false, false, it, null)
                }
            } catch (t: Throwable) {
                // Only the error is set here, so both flags and any stored status stay as they
                // were.
                _uiState.value = _uiState.value.copy(error = t)
            }
        }
    }

    /**
     * Creates a Stripe identity verification session and passes it to [onComplete]
     */
    fun getStripeIdentityEphemeral(onComplete: (StripeIdentityVerification) -> Unit, onError: (Throwable) -> Unit) {
        viewModelScope.launch {
            try {
                // The session result goes to the callbacks, not into uiState. Callers must feed
                // the outcome back through the update methods.
                onComplete(teamRepo.createStripeIdentityVerificationSession())
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Updates the stored verification status only if the status is different
     */
    fun updateStripeIdentityStatus(identityStatus: StripeIdentityVerification) {
        // An equal status leaves the state untouched, so the loading flag is not reset either.
        if (currentIdentityStatus != identityStatus) {
            currentIdentityStatus = identityStatus
            _uiState.value = _uiState.value.copy(loadingStripeIdentity = false, identityStatus = identityStatus)
        }
    }

    fun updateStripeIdentityLoadingStatus(isLoading: Boolean) {
        _uiState.value = _uiState.value.copy(loadingStripeIdentity = isLoading)
    }
}
