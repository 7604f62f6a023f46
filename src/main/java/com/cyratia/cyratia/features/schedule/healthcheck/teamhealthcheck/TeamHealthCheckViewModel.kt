/*
 * Loads an event, the team, a role and the member list, then the event's health check
 * questionnaires, and turns them into list items for a team screen. initWithArgs starts the first
 * load on an IO coroutine; on success onDataLoaded stores the results and starts a second
 * coroutine that fetches questionnaires and posts adapter items, while any missing piece posts
 * Exit instead. Navigation is one LiveData that handlers set and onNavigated resets to NoNav. The
 * stored fields are read later by clicks, the return from a status screen and file export, which
 * do nothing until loading has filled them.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.HealthCheckRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.AppSession
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamHealthCheckViewModel @Inject constructor(
  private val logic: TeamHealthCheckLogic,
  private val healthCheckRepo: HealthCheckRepository,
  private val appSession: AppSession
) : ViewModel() {

  // region Observables
  val isLoading = MutableLiveData(true)
  val adapterItems = MutableLiveData(emptyList<TeamHealthCheckAdapterItem>())
  val navigation = MutableLiveData<TeamHealthCheckNavigation>(TeamHealthCheckNavigation.NoNav)
  // endregion

  // region Loaded data
  private var event: Event? = null
  private var team: Team? = null
  private var role: TeamRole? = null
  private var members: List<Member>? = null
  private var questionnaires: List<HealthCheckQuestionnaire>? = null
  // endregion

  // region Init
  fun initWithArgs(args: Bundle?) {
    val eventId = args?.getString("event_id")
    val memberId = args?.getString("member_id")
    val teamId = args?.getString("team_id")

    // If any id is missing, nothing loads, isLoading stays true and no navigation is posted.
    if (eventId != null && memberId != null && teamId != null) {
      loadData(eventId, memberId, teamId)
    }
  }
  // endregion

  private fun loadData(eventId: String, memberId: String, teamId: String) {
    // Values are posted rather than set because this block runs off the main thread.
    viewModelScope.launch(Dispatchers.IO) {
      isLoading.postValue(true)
      val event = appSession
          .userSession().teamSession().eventRepository
          .eventResource(eventId)
          .firstSuccessOrNullData()
      val team = appSession
          .userSession().teamSession().teamRepository
          .teamResource
          .firstSuccessOrNullData(false)
      val roles = appSession
          .userSession().userRepository
          .userRoles(false).roles
      val members = appSession
          .userSession().teamSession().memberRepository
          .membersResource
          .firstSuccessOrNullData()
      // The role is picked by comparing each role id with the member id; no match leads to Exit
      // below.
      val role = roles.find { it.id == memberId }

      if (event != null && team != null && role != null && members != null) {
        onDataLoaded(event, team, role, members)
      } else {
        navigation.postValue(TeamHealthCheckNavigation.Exit)
      }
    }
  }

  /**
   * The fields are kept so click, refresh and export handlers can use them after this coroutine
   * ends.
   */
  private fun onDataLoaded(event: Event, team: Team, role: TeamRole, members: List<Member>) {
    this.event = event
    this.team = team
    this.role = role
    this.members = members
    updateHealthCheckQuestionnaire(members, event.id)
  }

  private fun updateHealthCheckQuestionnaire(members: List<Member>, eventId: String) {
    viewModelScope.launch(Dispatchers.IO) {
      isLoading.postValue(true)
      val questionnaire = healthCheckRepo
          .questionnairesResource(eventId)
          .firstSuccessOrNullData()
      // Loading is cleared before the null check, so the Exit path also hides the progress state.
      isLoading.postValue(false)

      if (questionnaire != null) {
        // Saved for export; a refresh after the status screen replaces the earlier list.
        this@TeamHealthCheckViewModel.questionnaires = questionnaire
        onQuestionnaires(questionnaire, members)
      } else {
        navigation.postValue(TeamHealthCheckNavigation.Exit)
      }
    }
  }

  private fun onQuestionnaires(
      memberHealthCheckQuestionnaires: List<HealthCheckQuestionnaire>,
      members: List<Member>
  ) {
    // Two steps: per-member items are built first, then the adapter list is built from them.
    val memberItems = logic.getTeamHealthCheckMemberItems(memberHealthCheckQuestionnaires, members)
    val adapterItems = logic.getTeamHealthCheckAdapterItems(memberItems)
    this@TeamHealthCheckViewModel.adapterItems.postValue(adapterItems)
  }

  /**
   * Returns null until an event has been loaded.
   */
  fun getTeamHealthCheckStatusesFileName(): String? {
    return event?.let { logic.getTeamHealthCheckStatusesFileName(it) }
  }

  // region On clicked
  fun onMemberItemClicked(item: TeamHealthCheckAdapterItem.Member) {
    val event = this.event
    val team = this.team
    val role = this.role

    // Clicks that arrive before loading has stored these values are ignored.
    if (event != null && team != null && role != null) {
      navigation.postValue(
          TeamHealthCheckNavigation.NavToHealthCheckStatus(
              event.id,
              role.id,
              team.id,
              item.healthCheckQuestionnaire.memberId
          )
      )
    }
  }

  fun onXClicked() {
    navigation.postValue(TeamHealthCheckNavigation.Exit)
  }
  // endregion

  // region On navigation result
  fun onNavigated() {
    // Resetting matters because LiveData hands its last value to new observers, which would
    // otherwise repeat the same navigation.
    navigation.postValue(TeamHealthCheckNavigation.NoNav)
  }

  /**
   * Refetches questionnaires with the cached members and event so changes made on the status
   * screen appear in the list.
   */
  fun onHealthCheckStatusExit() {
    val members = this.members
    val event = this.event

    if (members != null && event != null) {
      updateHealthCheckQuestionnaire(members, event.id)
    }
  }
  // endregion

  // region Write to file
  fun onWriteStatusesToFile(outputStream: OutputStream) {
    // Nothing is written unless both questionnaires and members are loaded; the stream is neither
    // flushed nor closed here.
    val questionnaires = questionnaires

    if (questionnaires != null) {
      val members = members

      if (members != null) {
        val output = logic.serializeTeamHealthCheckStatuses(questionnaires, members)
        outputStream.write(output)
      }
    }
  }
  // endregion
}
