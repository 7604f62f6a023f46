/*
 * Works out which sign-up step follows an entered email, by one of two paths picked from a remote
 * config flag. With the flag on, it asks the start repository to check the email and publishes a
 * next step on nextStepState. With it off, it looks up invitation finders through the networking
 * client and publishes one of four account and invitation combinations on invitationFinderState.
 * Each path writes only its own state holder, so observers must watch the one the flag selects.
 * resetNextStep puts nextStepState back to None once the UI has handled a step.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.android.mojito.library.data.repository.StartRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.CheckEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckEmailResponse
import com.cyratia.android.mojito.library.openapi.model.StartCheckEmailNextStep
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.InvitationFinder
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpInvitationFinderState
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState.EnterPassword
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState.None
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState.RedirectToTSOne
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState.RoleSelection
import com.cyratia.cyratia.features.onboarding.states.signup.SignUpNextStepState.SendInvitations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SignUpInvitationFinderViewModel @Inject constructor(
    private val networkingManager: NetworkingManager,
    private val startRepository: StartRepository,
    remoteConfigManager: RemoteConfigRepository
) : ViewModel() {

    val invitationFinderState = MutableStateFlow<SignUpInvitationFinderState>(SignUpInvitationFinderState.EnterEmail)

    private val _nextStepState = MutableStateFlow<SignUpNextStepState>(None)
    val nextStepState: StateFlow<SignUpNextStepState> = _nextStepState
    /**
     * Read once when the view model is built, so a later config change does not switch paths for
     * this instance.
     */
    private val areTSOneFeaturesEnabled = remoteConfigManager.areTSOneFeaturesEnabled()

    /**
     * A StateFlow keeps and replays its latest value, so clearing a handled step stops a new
     * collector from acting on it again.
     */
    fun resetNextStep() { _nextStepState.value = None }
    fun fetchInvitations(email: String) {
        // Runs in viewModelScope, so the lookup is cancelled when the view model is cleared; a
        // second call starts another coroutine without cancelling the first.
        viewModelScope.launch {
            if (areTSOneFeaturesEnabled) {
                fetchInvitationsTSOneEnabled(email)
            } else {
                fetchInvitationsLegacy(email)
            }
        }
    }

    private suspend fun fetchInvitationsTSOneEnabled(email: String) {
        // checkEmail returns a flow; first skips InProgress emissions, suspends until a final
        // result arrives, then stops collecting.
        val response: RepositoryResult<CheckEmailResponse> =
            startRepository.checkEmail(CheckEmailRequest(email, true))
                .first { it !is RepositoryResult.InProgress }

        when (response) {
            is RepositoryResult.Success -> {
                _nextStepState.value =
                    when (response.value.nextStep) {
                        StartCheckEmailNextStep.SWITCH_APP -> RedirectToTSOne
                        StartCheckEmailNextStep.ENTER_PASSWORD -> EnterPassword(email)
                        StartCheckEmailNextStep.SEND_INVITATIONS -> SendInvitations(email)
                        // An unrecognised next step is logged and falls back to the password step
                        // rather than failing.
                        StartCheckEmailNextStep.UNKNOWN_DEFAULT_OPEN_API -> {
                            Timber.e("Unknown response from checkEmail; directing user to enter password")
                            EnterPassword(email)
                        }
                    }
            }
            is RepositoryResult.Error -> {
                // A 404 means no account exists for this email yet
                if (response is RepositoryResult.Error.ServerError && response.statusCode == 404) {
                    _nextStepState.value = RoleSelection(email)
                } else {
                    // Any other error, such as a 500 ServerError or a non-server error, becomes
                    // the generic Error step.
                    _nextStepState.value = SignUpNextStepState.Error
                }
            }
            else -> {
                // Covers any RepositoryResult that is neither Success nor Error, so the screen
                // never waits without a step.
                _nextStepState.value = SignUpNextStepState.Error
            }
        }
    }

    private suspend fun fetchInvitationsLegacy(email: String) {
        try {
            // Only this path emits Loading; the other path never touches invitationFinderState.
            invitationFinderState.value = SignUpInvitationFinderState.Loading

            val response = networkingManager.snapiClient.getInvitationFinders(email)
            // Only the first item of the response is used, mapped through
            // InvitationFinder.fromItem.
            val invite = response.getFirstItem { InvitationFinder.fromItem(it) }

            // Two flags give four states, for example an existing user with a pending invitation
            // becomes HasAccountHasInvite and neither flag set becomes NoAccountNoInvite; the
            // address comes from the response, not the email argument.
            invitationFinderState.value =
                if (invite.isExistingUser && invite.isInvitationPending) {
                    SignUpInvitationFinderState.HasAccountHasInvite(invite.emailAddress)
                } else if (!invite.isExistingUser && invite.isInvitationPending) {
                    SignUpInvitationFinderState.NoAccountHasInvite(invite.emailAddress)
                } else if (invite.isExistingUser && !invite.isInvitationPending) {
                    SignUpInvitationFinderState.HasAccountNoInvite(invite.emailAddress)
                } else {
                    SignUpInvitationFinderState.NoAccountNoInvite(invite.emailAddress)
                }
        } catch (t: Throwable) {
            // Any throwable from the request or the mapping is kept inside the Error state for the
            // screen to show.
            invitationFinderState.value = SignUpInvitationFinderState.Error(t)
        }
    }
}
