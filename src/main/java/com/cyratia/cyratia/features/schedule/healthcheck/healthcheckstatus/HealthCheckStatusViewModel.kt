/*
 * Loads an event, team, role and member for a health check status screen, then fetches that
 * member's questionnaire and exposes its outcome, the member's name and the event start date
 * through LiveData. initWithArgs starts the chain: loadData reads the session repositories,
 * onDataLoaded caches the results, and updateHealthCheckQuestionnaire fetches the questionnaire.
 * These steps run on the IO dispatcher, so values are posted rather than set. If any piece is
 * missing, or the questionnaire comes back null, the screen is sent Exit instead. The cached
 * event, team, role and questionnaire feed onStartClicked, which builds the form destination, and
 * the cached event and member let onFormCausedStatusUpdate refetch after the form changes the
 * status.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.repository.HealthCheckRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.AppSession

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.format.DateTimeFormat
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HealthCheckStatusViewModel @Inject constructor(
    private val healthCheckRepo: HealthCheckRepository,
    private val appSession: AppSession
) : ViewModel() {

    val isLoading = MutableLiveData(true)
    /**
     * Holds NoNav while idle; the screen acts on other values and calls onNavigated to reset it,
     * since LiveData would otherwise redeliver the last destination to a new observer.
     */
    val navigation = MutableLiveData<HealthCheckStatusNavigation>(HealthCheckStatusNavigation.NoNav)
    /**
     * No initial value, so no status is shown until a questionnaire arrives.
     */
    val statusState = MutableLiveData<HealthCheckStatusState>()
    val memberName = MutableLiveData<String>()
    val startDate = MutableLiveData<String>()

    /**
     * Formats the event start for display as abbreviated month, day and year.
     */
    private val dateFormat = DateTimeFormat.forPattern("MMM d, YYYY")

    /**
     * Cached by onDataLoaded and onHealthCheckData; each stays null until its load succeeds, and
     * onStartClicked and onFormCausedStatusUpdate do nothing while the ones they need are null.
     */
    private var event: Event? = null
    private var team: Team? = null
    private var role: TeamRole? = null
    /**
     * Optional member id from the arguments; it picks the member and is passed on unchanged to the
     * form.
     */
    private var argHealthCheckMemberId: String? = null
    private var memberForHealthCheck: Member? = null
    private var memberHealthCheckQuestionnaire: HealthCheckQuestionnaire? = null

    // Set once the form has caused a status update
    private var wasFormUpdated = false


    /**
     * If the bundle is null or the event, team or role id is missing, nothing loads and isLoading
     * stays true. The role id is read from the member_id key.
     */
    fun initWithArgs(args: Bundle?) {
        val eventId = args?.getString("event_id")
        val teamId = args?.getString("team_id")
        val roleId = args?.getString("member_id")
        if (eventId != null && teamId != null && roleId != null) {
            argHealthCheckMemberId = args?.getString("arg_health_check_member_id")
            loadData(eventId, roleId, teamId)
        }
    }

    /**
     * Fetches the event, team, all user roles and all team members, then matches the role by id
     * and picks the member; all four must be found or the screen is told to exit.
     */
    private fun loadData(eventId: String, roleId: String, teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val newEvent = appSession.userSession().teamSession().eventRepository.eventResource(eventId).firstSuccessOrNullData()
            val newTeam = appSession.userSession().teamSession().teamRepository.teamResource.firstSuccessOrNullData(false)
            val allRoles = appSession.userSession().userRepository.userRoles(false).roles
            val allMembers = appSession.userSession().teamSession().memberRepository.membersResource.firstSuccessOrNullData()
            val newRole = allRoles.find { it.id == roleId }
            // Prefer the member passed in the arguments, otherwise fall back to the role's parent member
            val newMember = allMembers?.find { it.id == argHealthCheckMemberId } ?: allMembers?.find { it.id == newRole?.parentId }
            if (newEvent != null && newTeam != null && newRole != null && newMember != null) {
                onDataLoaded(newEvent, newTeam, newRole, newMember)
            } else {
                navigation.postValue(HealthCheckStatusNavigation.Exit)
            }
        }
    }

    /**
     * Caches the loaded objects so later clicks can use them, then moves on to the questionnaire;
     * it runs inside loadData's IO coroutine.
     */
    private fun onDataLoaded(newEvent: Event, newTeam: Team, newRole: TeamRole, newMember: Member) {
        event = newEvent
        team = newTeam
        role = newRole
        memberForHealthCheck = newMember
        updateHealthCheckQuestionnaire(newEvent, newMember)
    }

    /**
     * Also reused to refresh after the form; a null questionnaire sends the screen to exit through
     * onHealthCheckDataError.
     */
    private fun updateHealthCheckQuestionnaire(newEvent: Event, newMember: Member) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val newHealthCheckData = healthCheckRepo.questionnaireResource(newEvent.id, newMember.id).firstSuccessOrNullData()
            if (newHealthCheckData != null) {
                onHealthCheckData(newEvent, newMember, newHealthCheckData)
            } else {
                onHealthCheckDataError(null)
            }
        }
    }

    /**
     * Runs on an IO thread, hence postValue throughout.
     */
    private fun onHealthCheckData(newEvent: Event, newMember: Member, newMemberHealthCheckQuestionnaire: HealthCheckQuestionnaire) {
        isLoading.postValue(false)

        memberHealthCheckQuestionnaire = newMemberHealthCheckQuestionnaire

        memberName.postValue(newMember.fullName)
        startDate.postValue(dateFormat.print(newEvent.startDate))

        // The when is an expression, so it must cover every HealthCheckStatus; for example FAILED
        // shows HealthCheckNotCleared.
        statusState.postValue(
            when (newMemberHealthCheckQuestionnaire.status) {
                HealthCheckStatus.UNKNOWN -> HealthCheckStatusState.HealthCheckStart
                HealthCheckStatus.VERIFIED -> HealthCheckStatusState.HealthCheckCleared
                HealthCheckStatus.FAILED -> HealthCheckStatusState.HealthCheckNotCleared
            }
        )
    }

    fun onDoneClicked() {
        navigation.postValue(HealthCheckStatusNavigation.Exit)
    }

    fun onXClicked() {
        navigation.postValue(HealthCheckStatusNavigation.Exit)
    }

    /**
     * Does nothing when offline or before all four cached values are loaded; otherwise requests
     * the form with the questionnaire's id and the optional argument member id.
     */
    fun onStartClicked() {
        if (ConnectivityStatusObserver.isConnected()) {
            val targetEvent = event
            val targetTeam = team
            val targetRole = role
            val targetHealthCheckQuestionnaire = memberHealthCheckQuestionnaire

            if (targetEvent != null && targetTeam != null && targetRole != null && targetHealthCheckQuestionnaire != null) {
                navigation.postValue(
                    HealthCheckStatusNavigation.NavigateToHealthCheckForm(
                        targetEvent.id,
                        targetRole.id,
                        targetTeam.id,
                        targetHealthCheckQuestionnaire.id,
                        argHealthCheckMemberId
                    )
                )
            }

        }
    }

    /**
     * Any failed questionnaire load leaves the screen.
     */
    private fun onHealthCheckDataError(throwable: Throwable?) {
        navigation.postValue(HealthCheckStatusNavigation.Exit)
    }

    /**
     * Called by the screen after it has handled a destination, returning navigation to NoNav.
     */
    fun onNavigated() {
        navigation.postValue(HealthCheckStatusNavigation.NoNav)
    }

    /**
     * Refetches the questionnaire for the cached event and member so the shown state reflects the
     * form's result; ignored if the first load never succeeded.
     */
    fun onFormCausedStatusUpdate() {
        val newEvent = event
        val newMember = memberForHealthCheck
        if (newEvent != null && newMember != null) {
            wasFormUpdated = true
            updateHealthCheckQuestionnaire(newEvent, newMember)
        }
    }
}
