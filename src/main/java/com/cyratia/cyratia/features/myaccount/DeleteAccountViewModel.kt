/*
 * Drives an account-deletion screen. initialize copies the owner flag, team name and email from an
 * argument map, then loads the deletion request status and the active teams the request lists as
 * owned. Observers see that load through uiState, which moves from Loading to either Success with
 * those teams or Error. createDeletionRequest files the request, and one-shot outcomes are sent on
 * deleteConfirmationFragmentEvents.
 */
package com.cyratia.cyratia.features.myaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer {
    /**
     * Set once loadData has been launched, not when it finishes, so uiState may still be Loading.
     */
    var isInitialized: Boolean = false
        private set

    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    private var currentTeamOwner: Boolean = true

    private var teamName: String = ""

    private var userEmail: String = ""

    private val _uiState = MutableStateFlow<DeleteAccountState>(DeleteAccountState.Loading)

    val uiState: StateFlow<DeleteAccountState> = _uiState

    val deleteConfirmationFragmentEvents: SingleLiveEvent<DeleteConfirmationFragmentEvents> =
        SingleLiveEvent()

    /**
     * Stays empty unless the deletion request reports owned team ids; Success carries this same
     * list.
     */
    var ownedActiveTeams: List<Team> = emptyList()
        private set

    private var requestStatus: AccountDeletionRequest.DeleteRequestStatus =
        AccountDeletionRequest.DeleteRequestStatus.NO_REQUEST_DATA

    /**
     * Each key must be present with exactly this type; a missing key or another type makes the
     * cast throw before anything loads.
     */
    override fun initialize(args: Map<String, Any?>) {
        currentTeamOwner = args["team_owner"] as Boolean
        teamName = args["team_name"] as String
        userEmail = args["user_email"] as String
        loadData()
        isInitialized = true
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                val getDeletionRequest = userRepo.accountDeletionRequestStatus()
                requestStatus = getDeletionRequest.status
                // Teams are fetched only when needed. For example, owned ids [2] checked against
                // active teams with ids 1, 2 and 3 keeps just team 2.
                if (getDeletionRequest.activeOwnedTeamIds.isNotEmpty()) {
                    val teams = userRepo.activeTeamsResource.firstSuccessData()
                    ownedActiveTeams =
                        teams.filter { getDeletionRequest.activeOwnedTeamIds.contains(it.id) }
                }
                _uiState.value = DeleteAccountState.Success(ownedActiveTeams)
            } catch (t: Throwable) {
                // Any failure, including one from the team fetch, ends in Error; the offline
                // snackbar is sent in addition only when there is no connection.
                if (!ConnectivityStatusObserver.isConnected()) {
                    deleteConfirmationFragmentEvents.value =
                        DeleteConfirmationFragmentEvents.ShowNISnackBar
                }
                _uiState.value = DeleteAccountState.Error(t)
            }
        }
    }

    fun createDeletionRequest() {
        // Connectivity is checked before launching, so when offline the request is never attempted
        // and only the snackbar event is sent.
        if (ConnectivityStatusObserver.isConnected()) {
            viewModelScope.launch {
                try {
                    userRepo.createAccountDeletionRequest()
                    deleteConfirmationFragmentEvents.value =
                        DeleteConfirmationFragmentEvents.CreateDeleteRequestSuccess
                } catch (t: Throwable) {
                    deleteConfirmationFragmentEvents.value =
                        DeleteConfirmationFragmentEvents.CreateDeleteRequestError(t)
                }
            }
        } else {
            deleteConfirmationFragmentEvents.value = DeleteConfirmationFragmentEvents.ShowNISnackBar
        }
    }

    fun currentTeamOwner(): Boolean = this.currentTeamOwner

    fun teamName(): String = this.teamName

    fun userEmail(): String = this.userEmail
}
