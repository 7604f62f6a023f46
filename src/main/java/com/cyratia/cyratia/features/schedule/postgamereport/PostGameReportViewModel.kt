/*
 * Drives a post-game report screen: it reads the event, team, role and member ids from the screen
 * arguments, loads the event, team, role, members and optional sport, plan and team preferences on
 * the IO dispatcher, then publishes the final result, chat row, images, roster and add-photo
 * button states through LiveData. Each state is computed in its own coroutine on Main, so those
 * values can arrive in any order after a load. The last loaded PgrData is kept and reused by
 * refreshes and by every navigation event, so navigation does nothing until a load has succeeded.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.UserSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PostGameReportViewModel @Inject constructor(
    private val logic: PostGameReportLogic,
    private val appPrefs: AppPrefs,
    private val appSession: AppSession,
    private val networkingManager: NetworkingManager,
    private val adContextProvider: AdContextProvider
) :
    ViewModel() {

    /**
     * Snapshot of one successful load; event, team, role and members are required, while sport,
     * plan and preferences stay null when their fetch fails or yields nothing.
     */
    data class PgrData(
        val event: Event,
        val team: Team,
        val role: TeamRole,
        val members: List<Member>,
        val sport: Sport?,
        val plan: Plan?,
        val teamPrefs: TeamsPreference?
    )

    private var savedAvailabilities: List<Availability>? = null

    /**
     * Starts true, so the screen shows loading before any load begins; loadData sets it back to
     * true on each reload.
     */
    val isLoading = MutableLiveData(true)
    /**
     * Starts true and is only recalculated from the plan once a load succeeds.
     */
    val showAddPhotoFab = MutableLiveData(true)
    val finalResultMlv = MutableLiveData<PgrFinalResultState>()
    val tslChatRowMlv = MutableLiveData<PgrTslChatState>()
    val tslImagesStateLv = MutableLiveData<PgrTslImagesState>()
    val gameRosterMlv = MutableLiveData<List<PgrGameRosterItem>?>()

    /**
     * Set only by onDataLoaded; refreshData and the nav methods read it and do nothing while it is
     * null.
     */
    private var data: PgrData? = null

    /**
     * Carries one-shot navigation requests built from the ids in data.
     */
    val navState = SingleLiveEvent<PgrNavigationState>()

    /**
     * Makes onFirstLoad run once per ViewModel, so later reloads do not reset the chat and image
     * rows to their default states.
     */
    private var hasDataLoadedOnce = false
    private var initFromPush = false
    private var scoreUpdated = false

    fun initWithArgs(args: Bundle?) {
        val eventId = args?.getString("event_id")
        val teamId = args?.getString("team_id")
        val memberId = args?.getString("member_id")
        val roleMemberId = args?.getString("arg_role_member_id")

        val fromPushType: String? = args?.getString("from_push_type")

        // Any non-blank push type counts as coming from a push; a null or blank value does not.
        val isFromPushNotification  = fromPushType.isNullOrBlank().not()

        val wasFromSnackBar = args?.getBoolean("from_snack_bar", false) ?: false

        // The session team is switched only when all three ids are present; otherwise the team
        // already selected stays in place.
        if (teamId != null && memberId != null && roleMemberId != null) {
            appSession.userSession().setTeam(
                teamId,
                memberId,
                roleMemberId
            )
        }

        // Example: a push opened directly gives true, so repositories are refreshed; the same push
        // reached through the snack bar gives false, and cached data may be used.
        val forceReload = isFromPushNotification && !wasFromSnackBar
        if (isFromPushNotification) {
            initFromPush = true
        }

        // The member id is passed as the third loadData argument, which getPgrData matches against
        // the user's role ids. Nothing is loaded without a selected team.
        if (eventId != null && teamId != null && memberId != null) {
            if (appSession.userSession().hasSelectedTeam()) {
                loadData(eventId, teamId, memberId, forceReload)
            }
        }
    }

    fun onAddPhotosFabClicked() {
        navToTslChatRoomWithAddPhotoAction()
    }

    fun onTslChatRowClicked() {
        navToTslChatRoom()
    }

    fun onGameRosterItemClicked(item: PgrGameRosterItem) {
        navToMemberDetail(item)
    }

    /**
     * Both this and onReturnedFromTslWithUpdate force a reload so the report reflects changes made
     * on other screens.
     */
    fun onScoreUpdated() {
        scoreUpdated = true
        refreshData(forceReload = true)
    }

    fun onReturnedFromTslWithUpdate() {
        scoreUpdated = true
        refreshData(forceReload = true)
    }

    fun onEditScoreCtaClicked(noScoreAndEditAbility: PgrFinalResultState.NoScoreAndEditAbility) {
        navToEditScore()
    }

    fun onPgrImageClicked(pgrImage: PgrImage) {
        // With no image the tap opens the chat in add-photo mode; a single image or an image with
        // a count opens the photo gallery.
        when (pgrImage) {
            PgrImage.NoImage -> {
                navToTslChatRoomWithAddPhotoAction()
            }
            is PgrImage.SingleImage -> {
                navToTslPhotos()
            }
            is PgrImage.ImageWithCount -> {
                navToTslPhotos()
            }
        }
    }

    fun adContextLiveData(): LiveData<AdContext?>? {
        // A logged-out session gets null rather than the provider's LiveData.
        return if (appSession.isLoggedIn()) {
            adContextProvider.adContextLiveData
        } else {
            null
        }
    }

    private fun loadData(eventId: String, teamId: String, roleId: String, userRequestedRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val userSession = appSession.userSession()
            // Checked again inside the coroutine because the session may have changed between the
            // call and the launch.
            if (userSession.hasSelectedTeam()) {
                isLoading.value = true

                val pgrData =
                    getPgrData(userSession, eventId, teamId, roleId, userRequestedRefresh)
                // A null result clears isLoading and keeps the previous data and LiveData
                // values.
                if (pgrData != null) {
                    onDataLoaded(pgrData, userRequestedRefresh)
                } else {
                    isLoading.value = false
                }
            }
        }
    }

    private fun onDataLoaded(pgrData: PgrData, userRequestedRefresh: Boolean) {
        // Stored before the state setups run, so navigation and refreshes use the new ids straight
        // away.
        data = pgrData
        isLoading.value = false

        if (hasDataLoadedOnce.not()) {
            // Sets the default chat and image rows synchronously, so they show before the
            // asynchronous TSL lookups below finish.
            onFirstLoad(pgrData)
            hasDataLoadedOnce = true
        }

        setupFinalResultState(
            pgrData.teamPrefs,
            pgrData.event,
            pgrData.team,
            pgrData.role,
            pgrData.sport
        )

        // Without a plan that has TSL, the chat and image rows keep their defaults from the first
        // load, or whatever values an earlier load left there.
        if (pgrData.plan?.hasTsl == true) {
            setupTslChatState(pgrData.plan, pgrData.team, pgrData.event, pgrData.sport)
            setupTslImagesState(pgrData.team, pgrData.event)
        }

        setupGameRosterState(
            pgrData.teamPrefs,
            pgrData.plan,
            pgrData.event,
            pgrData.members,
            userRequestedRefresh
        )
        setupFab(pgrData.plan)
    }

    private fun onFirstLoad(pgrData: PgrData) {
        // The defaults come only from the plan, team and sport, with no call to the live manager.
        tslChatRowMlv.value = logic.getPgrTslDefaultState(pgrData.plan, pgrData.team, pgrData.sport)
        tslImagesStateLv.value = logic.getPgrTslImagesDefaultState(pgrData.plan)
    }

    private fun setupFinalResultState(
        teamPrefs: TeamsPreference?,
        currentEvent: Event,
        team: Team,
        teamRole: TeamRole,
        sport: Sport?,
    ) {
        // The state is computed on IO inside getFinalResultState and assigned back on Main, where
        // LiveData values must be set.
        viewModelScope.launch(Dispatchers.Main) {
            val pgrResultState =
                getFinalResultState(teamPrefs, currentEvent, team, teamRole, sport)
            finalResultMlv.value = pgrResultState
        }
    }

    private fun setupTslChatState(eventPlan: Plan, team: Team, event: Event, sport: Sport?) {
        viewModelScope.launch(Dispatchers.Main) {
            val pgrTslChatState =
                getTslChatState(eventPlan, team, event, sport)
            tslChatRowMlv.value = pgrTslChatState
        }
    }

    private fun setupGameRosterState(
        teamPrefs: TeamsPreference?,
        plan: Plan?,
        event: Event,
        members: List<Member>,
        userRequestedRefresh: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The refresh flag is passed down so availabilities are re-fetched when the user asked
            // for fresh data.
            val rosterList = getRosterState(teamPrefs, plan, event, members, userRequestedRefresh)
            gameRosterMlv.value = rosterList
        }
    }

    private fun setupTslImagesState(team: Team, event: Event) {
        viewModelScope.launch(Dispatchers.Main) {
            val tslImagesState = getTslImagesState(team, event)
            tslImagesStateLv.value = tslImagesState
        }
    }

    private fun setupFab(eventPlan: Plan?) {
        // This runs synchronously after the coroutine setups are launched, so the button state is
        // usually set before those results arrive.
        showAddPhotoFab.value = logic.shouldShowAddPhotosFab(eventPlan)
    }

    private fun refreshData(forceReload: Boolean) {
        // Reloads with the role id of the last successful load; it does nothing if no load has
        // succeeded yet.
        data?.let {
            loadData(
                it.event.id,
                it.team.id,
                it.role.id,
                forceReload
            )
        }
    }

    private suspend fun getPgrData(
        userSession: UserSession,
        eventId: String,
        teamId: String,
        roleId: String,
        forceRefresh: Boolean
    ): PgrData? = withContext(Dispatchers.IO) {
        // Any exception from the event, team, roles or members lookups reaches the catch below and
        // turns the whole result into null.
        try {
            val event = userSession.teamSession().eventRepository.eventResource(eventId)
                .firstSuccessData(forceRefresh)
            val team = userSession.teamSession().teamRepository.teamResource
                .firstSuccessOrNullData(forceRefresh)
            val roles = userSession.userRepository.userRoles(forceRefresh).roles
            // Members are fetched without the refresh flag, so a forced reload does not force this
            // resource.
            val members = userSession.teamSession().memberRepository.membersResource
                .firstSuccessOrNullData()

            // If roleId matches none of the user's roles, role is null and the whole result is
            // null.
            val role = roles.find { it.id == roleId }

            // Sport, plan and prefs are optional: a failure on any of them leaves it null
            val sports = team?.let {
                runCatching {
                    // A refresh is triggered on the sport resource, then the first successful
                    // emission of its flow supplies the data.
                    val sportsResource = appSession.snapiRepository.sportResource(it.sportId)
                    if (forceRefresh) {
                        sportsResource.forceRefresh()
                    }
                    sportsResource.flow.firstSuccess().data
                }.getOrNull()
            }

            val plan = team?.let {
                runCatching {
                    appSession.userSession()
                        .teamSession()
                        .teamRepository
                        .teamPlanResource
                        .firstSuccessOrNullData(forceRefresh)
                }.getOrNull()
            }

            val prefs = team?.let {
                runCatching {
                    appSession.userSession()
                        .teamSession()
                        .teamRepository
                        .prefsResource
                        .firstSuccessOrNullData(forceRefresh)
                }.getOrNull()
            }

            // Example: if the team fetch yields null, sport, plan and preferences are skipped as
            // well and this returns null even though the event loaded.
            if (event != null && team != null && role != null && members != null) {
                PgrData(event, team, role, members, sports, plan, prefs)
            } else {
                null
            }
        } catch (e: Throwable) {
            Log.e("PostGameReportViewModel", "Failed to load post game report data", e)
            null
        }
    }

    private suspend fun getFinalResultState(
        teamPrefs: TeamsPreference?,
        currentEvent: Event,
        team: Team,
        teamRole: TeamRole,
        sport: Sport?
    ): PgrFinalResultState = withContext(Dispatchers.IO) {
        logic.getPgrFinalResultState(
            teamPrefs?.isTracksPoints ?: false,
            currentEvent,
            team,
            teamRole,
            sport
        )
    }

    private suspend fun getTslChatState(
        plan: Plan?,
        team: Team,
        event: Event,
        sport: Sport?
    ): PgrTslChatState = withContext(Dispatchers.IO) {
        // A live manager is obtained here and again for the images, once for each lookup.
        val liveManager = LiveManagerProvider.getLiveManager(
            appPrefs,
            networkingManager,
            appSession.userSession().teamSession().firebaseAuthRepository,
            team
        )

        // The last text message of this event is passed to the logic, which turns it into the chat
        // row state.
        val lastEventMessage = liveManager.getLastEventTextMessage(event.id)

        logic.getPgrTslChatState(lastEventMessage, plan, team, sport)
    }

    private suspend fun getTslImagesState(
        team: Team,
        event: Event
    ): PgrTslImagesState = withContext(Dispatchers.IO) {
        val liveManager = LiveManagerProvider.getLiveManager(
            appPrefs,
            networkingManager,
            appSession.userSession().teamSession().firebaseAuthRepository,
            team
        )

        // The images returned for this event are mapped into the image row state by the logic.
        val lastEventImages = liveManager.getLastEventImages(event.id, 100)

        logic.getPgrTslImagesState(lastEventImages)
    }

    private suspend fun getRosterState(
        prefs: TeamsPreference?,
        plan: Plan?,
        event: Event,
        members: List<Member>,
        forceReload: Boolean
    ): List<PgrGameRosterItem> = withContext(Dispatchers.IO) {
        // Availabilities are fetched only when the plan has them; otherwise the logic gets null,
        // for example when there is no plan at all.
        val availabilities = if (plan?.hasAvailabilities == true) {
            appSession.userSession().teamSession().eventRepository.eventAvailabilitiesResource(
                event.id
            ).firstSuccessOrNullData(forceReload)
        } else {
            null
        }

        savedAvailabilities = availabilities

        logic.getPgrGameRosterState(
            prefs,
            plan,
            event,
            members,
            availabilities
        )
    }

    private fun navToEditScore() {
        // Like the other nav methods below, this posts nothing while data is null, so taps before
        // the first successful load are ignored.
        data?.apply {
            navState.value = PgrNavigationState.NavToEditResultDialog(
                this.team.id,
                this.role.id,
                this.event.id
            )
        }
    }

    private fun navToMemberDetail(rosterItem: PgrGameRosterItem) {
        data?.apply {
            // Team and role come from the loaded data, and the member id comes from the tapped
            // roster row.
            navState.value = PgrNavigationState.NavToMemberDetail(
                this.team.id,
                this.role.id,
                rosterItem.memberId
            )
        }
    }

    private fun navToTslChatRoom() {
        data?.apply {
            // Plain chat navigation, used by the chat row tap.
            navState.value = PgrNavigationState.NavToTsl(
                this.team.id,
                this.role.id,
                this.event.id
            )
        }
    }

    private fun navToTslChatRoomWithAddPhotoAction() {
        data?.apply {
            // Used both by the add-photo button and by a tap on the empty image placeholder.
            navState.value = PgrNavigationState.NavToTslWithAddPhotoAction(
                this.team.id,
                this.role.id,
                this.event.id
            )
        }
    }

    private fun navToTslPhotos() {
        data?.apply {
            // Used for a tap on a single image or on an image with a count.
            navState.value = PgrNavigationState.NavToTslPhotos(
                this.team.id,
                this.role.id,
                this.event.id
            )
        }
    }
}
