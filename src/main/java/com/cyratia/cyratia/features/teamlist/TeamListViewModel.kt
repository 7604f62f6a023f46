/*
 * Backs a screen that lists the user's teams and divisions: at the root it shows the active teams
 * and top-level divisions, and inside a division it shows that division's child divisions and
 * teams. initialize reads the navigation arguments, binds repository resources to LiveData, wires
 * those LiveData into the title and list-state mediators, and then starts a forced refresh. From
 * then on, a change in any source rebuilds the title and list state from the current values of all
 * of them. An action mode keeps a list of selected team ids, which saveHiddenTeams sends to the
 * repository as hide/show toggles.
 */
package com.cyratia.cyratia.features.teamlist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatClearReason
import com.cyratia.cyratia.base.navigation.AccessRevokedData
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.session.LoggedInUserSession
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.repository.livedata.TeamRolesMediatorLiveData
import com.cyratia.cyratia.core.data.room.entity.DivisionEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.MessageDataEntity
import com.cyratia.cyratia.core.data.room.entity.SportEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.ui.conversation.UpdatedUnreadConversationsBadgeCacheResult
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerData
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerMediatorLiveData
import com.cyratia.cyratia.features.teamlist.model.DivisionListItem
import com.cyratia.cyratia.features.teamlist.model.InvoicesListItem
import com.cyratia.cyratia.features.teamlist.model.TeamListItem
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.features.teamlist.states.TitleState
import com.cyratia.cyratia.utils.AppBadgeDisplay
import com.cyratia.ui.util.UiText
import java.math.BigDecimal
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TeamListViewModel @Inject constructor(
    private val appSession: AppSession,
    private val appPrefs: AppPrefs,
    private val adContextProvider: AdContextProvider,
    val badgingCache: BadgingCache,
    private val conversationsRepository: ConversationsRepository,
    private val remoteConfig: FirebaseRemoteConfig
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Resolved through appSession on every access, so it follows whatever repository the session
     * holds at that moment.
     */
    private val snapiRepo: SnapiRepository
        get() = appSession.snapiRepository

    /**
     * Also resolved on every access, through the current user session, so each call can return a
     * different repository after the user changes.
     */
    internal val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * In this class it is used only by saveHiddenTeams, to work out which teams' hidden flags
     * changed.
     */
    val logic = TeamListLogic()

    /**
     * A source of both mediators, so every change rebuilds the title and the list state.
     */
    private val isInActionModeLiveData = MutableLiveData(false)
    /**
     * Holds the ids of the teams marked for hiding while in action mode; startActionMode seeds it
     * with the teams that are already hidden.
     */
    private val selectedTeamIdsLiveData = MutableLiveData<List<String>>()
    /**
     * Set at construction through snapiRepo, unlike the lateinit resources below, so it exists
     * even when no user is logged in.
     */
    internal val sportsResource: NetworkBoundEntities<Sport, SportEntity> = snapiRepo.sportsResource
    private val sportsLiveData: LiveData<List<Sport>> = sportsResource.flow.resourceDataLiveData()
    /**
     * Gets its result source in setupDataSources only when logged in; until then its value stays
     * null, and updateTeamListState treats that as still loading.
     */
    private val userRolesLiveData = TeamRolesMediatorLiveData()

    /**
     * This and the other lateinit fields down to messageDataLiveData are assigned only by
     * setupDataSources when appSession.isLoggedIn() is true; reading any of them earlier, or for a
     * logged-out session, throws UninitializedPropertyAccessException.
     */
    internal lateinit var activeTeamsPreferencesResource: NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity>
    private lateinit var activeTeamsPreferencesLiveData: LiveData<List<TeamsPreference>>
    internal lateinit var invoicesAggregatesResource: NetworkBoundEntities<InvoicesAggregate, InvoicesAggregateEntity>
    private lateinit var invoicesAggregatesLiveData: LiveData<List<InvoicesAggregate>>
    private lateinit var activeTeamsResource: NetworkBoundEntities<Team, TeamEntity>
    private lateinit var activeTeamsLiveData: LiveData<List<Team>>
    private lateinit var activeDivisionsResource: NetworkBoundEntities<Division, DivisionEntity>
    private lateinit var activeDivisionsLiveData: LiveData<List<Division>>
    internal lateinit var messageDataResource: NetworkBoundEntities<MessageData, MessageDataEntity>
    private lateinit var messageDataLiveData: LiveData<List<MessageData>>

    // only available if this is on a division
    private lateinit var childDivisionsResource: NetworkBoundEntities<Division, DivisionEntity>
    /**
     * Stays null at the root view; setupStateSources and getSelectableDivisions check for null
     * instead of relying on lateinit.
     */
    private var childDivisionsLiveData: LiveData<List<Division>>? = null
    private lateinit var divisionalTeamsResource: NetworkBoundEntities<Team, TeamEntity>
    /**
     * Null at the root view, like childDivisionsLiveData; getSelectableTeams then uses
     * activeTeamsLiveData instead.
     */
    private var divisionalTeamsLiveData: LiveData<List<Team>>? = null

    /**
     * Fed by the active teams and the user roles in setupDataSources.
     */
    val notificationSchedulerLiveData = NotificationSchedulerMediatorLiveData()

    val titleStateLiveData = ClearableMediatorLiveData<TitleState>()

    val teamListStateLiveData = ClearableMediatorLiveData<TeamListState>()

    /**
     * navigateToCreateDivisionEmail posts to it, and only after it has found both a division and a
     * commissioner role.
     */
    val teamListFragmentEvents = SingleLiveEvent<TeamListFragmentEvents>()

    /**
     * Starts as not revoked with no team name; initialize overwrites it from the arguments.
     */
    private val _accessRevokedLiveData: MutableLiveData<AccessRevokedData> = MutableLiveData(
        AccessRevokedData(false, null)
    )
    val accessRevokedLiveData: LiveData<AccessRevokedData>
        get() = _accessRevokedLiveData

    /**
     * Captured once at construction. getListStateTitle reads only its current value, and it is not
     * a mediator source, so a change in it shows in the title only after some other source
     * triggers a rebuild.
     */
    val tsOneDataStateFlow = userRepo.cyraTiaOneTeamDataState

    /**
     * Null means the root list; when set, the screen shows that division's child divisions and
     * divisional teams.
     */
    var divisionId: String? = null
        private set

    /**
     * The chain of division ids that led to this screen; initialize sets it to an empty list when
     * the argument is missing.
     */
    var previousDivisionIds: List<String>? = null
        private set

    /**
     * Flag indicating if team/division data is currently being loaded.
     * Starts as true and becomes false once the initial load completes.
     */
    private val _isLoadingTeamData = MutableStateFlow(true)
    val isLoadingTeamData: StateFlow<Boolean> = _isLoadingTeamData

    /**
     * The order matters. clearTeamData runs before the data sources are bound. setupDataSources
     * must come before setupStateSources, which reads the LiveData fields it assigns. The loading
     * flag is raised before loadData starts.
     */
    override fun initialize(args: Map<String, Any?>) {
        // A missing or wrongly typed argument falls back to an empty list, so later code can treat
        // the root as an empty path.
        previousDivisionIds = args["previous_division_ids"] as? List<String> ?: listOf()
        divisionId = args["division_id"] as? String

        val isAccessRevoked: Boolean = args["is_access_revoked"] as? Boolean ?: false
        val accessRevokedTeamName: String? = args["access_revoked_team_name"] as? String
        val accessRevokedPayload = AccessRevokedData(isAccessRevoked, accessRevokedTeamName)
        _accessRevokedLiveData.value = accessRevokedPayload

        // When access was revoked, the ad context and the current team are cleared before any data
        // is bound or loaded.
        if (accessRevokedPayload.accessRevoked) {
            clearTeamData()
        }

        setupDataSources()
        setupStateSources()

        // Start loading team data; the flag is cleared once loadData completes.
        _isLoadingTeamData.value = true
        loadData(forceRefresh = true) {
            _isLoadingTeamData.value = false
        }
    }

    /**
     * divisionId must already be set here, because it decides whether the division-specific
     * resources are created at all.
     */
    private fun setupDataSources() {
        if (appSession.isLoggedIn()) {
            activeTeamsPreferencesResource = userRepo.activeTeamsPreferencesResource
            activeTeamsPreferencesLiveData = activeTeamsPreferencesResource.flow.resourceDataLiveData()

            invoicesAggregatesResource = userRepo.invoicesAggregatesResource
            invoicesAggregatesLiveData = invoicesAggregatesResource.flow.resourceDataLiveData()

            activeTeamsResource = userRepo.activeTeamsResource
            activeTeamsLiveData = activeTeamsResource
                .flow
                .resourceDataLiveData()

            activeDivisionsResource = userRepo.activeDivisionsResource
            activeDivisionsLiveData = activeDivisionsResource.flow.resourceDataLiveData()

            messageDataResource = userRepo.messageDataResource
            messageDataLiveData = messageDataResource
                .flow
                .resourceDataLiveData()

            // The two division resources are created only for a division view, so they stay
            // uninitialized at the root; loadData guards both of its refreshes with the same
            // divisionId check.
            if (divisionId != null) {
                childDivisionsResource = userRepo.childDivisionsResource(divisionId!!)
                childDivisionsLiveData = childDivisionsResource.flow.resourceDataLiveData()

                divisionalTeamsResource = userRepo.divisionalTeamsResource(divisionId!!)
                divisionalTeamsLiveData = divisionalTeamsResource.flow.resourceDataLiveData()
            }

            // Notification scheduling data is rebuilt whenever the active teams or the user roles
            // change.
            notificationSchedulerLiveData.setSources(
                activeTeamsLiveData,
                userRolesLiveData
            )

            // Bound after the notification mediator, so both consumers read the same roles
            // LiveData.
            userRolesLiveData.setResultSource(userRepo.userRolesLiveData)
        }
    }

    /**
     * Does nothing when logged out, so both state LiveData then have no sources and never emit.
     */
    private fun setupStateSources() {
        if (appSession.isLoggedIn()) {
            // set up title state
            titleStateLiveData.setSources(
                isLoadingLiveData,
                isInActionModeLiveData,
                selectedTeamIdsLiveData,
                activeDivisionsLiveData,
                activeTeamsLiveData
            ) { titleStateLiveData.value = createTitleState() }

            // set up team list state
            teamListStateLiveData.setSources(
                isLoadingLiveData,
                isInActionModeLiveData,
                selectedTeamIdsLiveData,
                sportsLiveData,
                userRolesLiveData,
                activeDivisionsLiveData,
                activeTeamsLiveData,
                activeTeamsPreferencesLiveData,
                invoicesAggregatesLiveData,
                adContextProvider.adContextLiveData,
                messageDataLiveData
            ) { updateTeamListState() }

            // Added separately because these sources exist only for a division view; at the root,
            // the active divisions and teams listed above cover the same role.
            if (childDivisionsLiveData != null) {
                titleStateLiveData.addSource(childDivisionsLiveData!!) {
                    titleStateLiveData.value = createTitleState()
                }
                teamListStateLiveData.addSource(childDivisionsLiveData!!) {
                    updateTeamListState()
                }
            }

            // Same pattern for the division's teams: a change in them rebuilds both the title and
            // the list.
            if (divisionalTeamsLiveData != null) {
                titleStateLiveData.addSource(divisionalTeamsLiveData!!) {
                    titleStateLiveData.value = createTitleState()
                }
                teamListStateLiveData.addSource(divisionalTeamsLiveData!!) {
                    updateTeamListState()
                }
            }
        }
    }

    /**
     * @param forceRefresh Passed to all load methods to guarantee a refresh, even if the cache has not expired
     */
    fun loadData(forceRefresh: Boolean = false, onComplete: () -> Unit = {}) {
        // The refreshes run concurrently and awaitAll waits for every one. The ad context is refreshed
        // and onComplete is called only after all of them finish, so the loading flag cleared by
        // initialize stays true until every refresh ends.
        viewModelScope.load {
            // Runs on IO and finishes before any refresh starts; its result is discarded.
            getUnreadBadgeCount(forceRefresh)

            // Refresh sports data
            val sportsRefresh = async { if (forceRefresh) sportsResource.forceRefresh() }

            // Refresh the divisions selectable in this view
            val selectableDivisionsRefresh = async { refreshSelectableDivisions() }

            // Refresh active team preferences
            val activeTeamsPreferencesRefresh = async { if (forceRefresh) activeTeamsPreferencesResource.forceRefresh() }

            // Refresh invoices aggregates
            val invoicesAggregatesRefresh = async { if (forceRefresh) invoicesAggregatesResource.forceRefresh() }

            // Refresh active teams
            val activeTeamsRefresh = async { if (forceRefresh) activeTeamsResource.forceRefresh() }

            // Refresh active divisions
            val activeDivisionsRefresh = async { if (forceRefresh) activeDivisionsResource.forceRefresh() }

            // Refresh message data
            val messageDataRefresh = async { if (forceRefresh) messageDataResource.forceRefresh() }

            // Refresh divisional teams when viewing a division
            val divisionalTeamsRefresh = async { if (forceRefresh && divisionId != null) divisionalTeamsResource.forceRefresh() }

            // Refresh child divisions when viewing a division
            val childDivisionsRefresh = async { if (forceRefresh && divisionId != null) childDivisionsResource.forceRefresh() }

            // Fetch the user's roles, which the team rows and the division email read
            val userRolesFetch = async { fetchUserRoles(forceRefresh) }

            // With forceRefresh false, most of these jobs finish without doing anything; only
            // refreshSelectableDivisions, which always force-refreshes, and fetchUserRoles do
            // work.
            listOf(sportsRefresh, selectableDivisionsRefresh, activeTeamsPreferencesRefresh, invoicesAggregatesRefresh, activeTeamsRefresh, activeDivisionsRefresh, messageDataRefresh, divisionalTeamsRefresh, childDivisionsRefresh, userRolesFetch).awaitAll()

            adContextProvider.refreshAdContext()

            onComplete()
        }
    }

    /**
     * Recomputes the unread conversation badge count and discards the returned result.
     */
    fun loadBadges(forceRefresh: Boolean = false) {
        viewModelScope.load {
            getUnreadBadgeCount(forceRefresh)
        }
    }

    /**
     * The selection holds the ids that should end up hidden, and logic.calculateChangedTeams
     * compares it against the current selectable teams. A blank result means there is nothing to
     * toggle, so neither the repository call nor the refresh runs.
     */
    fun saveHiddenTeams() {
        viewModelScope.load {
            // A null selection or an unloaded team list counts as empty, not as a failure.
            val selectedIds = selectedTeamIdsLiveData.value ?: emptyList()
            val selectableTeams = getSelectableTeams() ?: emptyList()
            val changedIds = logic.calculateChangedTeams(selectedIds, selectableTeams)

            if (changedIds.isNotBlank()) {
                userRepo.toggleTeams(changedIds)
                // Re-fetched after toggling so that the teams' hidden flags, and the list built
                // from them, reflect the change.
                forceRefreshSelectableTeams()
            }
        }
    }

    /**
     * A new scheduler is built on each call. Because the work runs in viewModelScope, it is
     * cancelled if the ViewModel is cleared before it finishes.
     */
    fun scheduleNotification(context: Context, notificationSchedulerData: NotificationSchedulerData) {
        viewModelScope.launch {
            JobSchedulerNotificationScheduler(appPrefs)
                .scheduleNotifications(
                    remoteConfig,
                    notificationSchedulerData.roles,
                    notificationSchedulerData.teams,
                    context
                )
        }
    }

    /**
     * Action mode is switched on before the hidden teams are selected; each assignment triggers
     * its own rebuild of the title and the list.
     */
    fun startActionMode() {
        setIsInActionMode(true)
        selectHiddenTeams()
    }

    /**
     * Leaving action mode drops the selection, so the title falls back to the loaded-state text
     * and hidden teams are filtered out of the list again.
     */
    fun stopActionMode() {
        setIsInActionMode(false)
        clearHideTeamSelections()
    }

    /**
     * Works on a copy so the list already held by the LiveData is never mutated, then assigns the
     * new list so the mediators rebuild.
     */
    fun toggleTeam(teamId: String) {
        val selectedTeams = (selectedTeamIdsLiveData.value ?: emptyList()).toMutableList()
        // remove returns false when the id was absent, which turns this into a toggle: [a, b]
        // toggling b gives [a], and toggling c gives [a, b, c].
        if (!selectedTeams.remove(teamId)) {
            selectedTeams.add(teamId)
        }
        selectedTeamIdsLiveData.value = selectedTeams
    }

    /**
     * Does nothing at the root view or when no commissioner role is found.
     */
    fun navigateToCreateDivisionEmail(group: String) {
        val roleId = getRoleIdForCreateDivisionEmail()
        if (divisionId != null && roleId != null) {
            teamListFragmentEvents.postValue(
                TeamListFragmentEvents.NavigateToCreateDivisionEmail(divisionId!!, roleId, group)
            )
        }
    }

    fun logOut() {
        appSession.clearUser()
    }

    /**
     * Ends the current chat tracking session with the team-switch reason.
     */
    fun teamSelected() {
        appSession.sentryChatSessionTracker.reportSessionAndClear(SentryChatClearReason.TeamSwitch)
    }

    /**
     * Pre-selects each team already hidden on the dashboard, so leaving it selected keeps it
     * hidden. If the teams have not loaded, the selection becomes null, which every reader treats
     * as empty.
     */
    private fun selectHiddenTeams() {
        selectedTeamIdsLiveData.value = getSelectableTeams()
            ?.mapNotNull {
                if (it.isHiddenOnDashboard) {
                    it.id
                } else {
                    null
                }
            }
    }

    /**
     * An empty list rather than null, so the title's action-mode count starts again at zero.
     */
    private fun clearHideTeamSelections() {
        selectedTeamIdsLiveData.value = listOf()
    }

    /**
     * Runs only for a logged-in user session and clears both the ad context and the current team.
     */
    private fun clearTeamData() {
        val userSession = appSession.userSession()
        if (userSession is LoggedInUserSession) {
            adContextProvider.clearAdContext()
            userSession.clearTeam()
        }
    }

    /**
     * Null means the relevant source has not emitted yet, or for a division view that no child
     * division source exists; callers treat null as loading or as empty.
     */
    private fun getSelectableDivisions(): List<Division>? {
        return if (divisionId == null) {
            // if this is the root view
            activeDivisionsLiveData.value
        } else {
            childDivisionsLiveData?.value
        }
    }

    /**
     * Mirrors getSelectableDivisions for teams: active teams at the root and the division's teams
     * inside one.
     */
    private fun getSelectableTeams(): List<Team>? {
        return if (divisionId == null) {
            activeTeamsLiveData.value
        } else {
            divisionalTeamsLiveData?.value
        }
    }

    /**
     * Logged-out sessions always get no ad context.
     */
    private fun getAdContext(): AdContext? {
        return if (appSession.isLoggedIn()) {
            adContextProvider.adContextLiveData.value
        } else {
            null
        }
    }

    /**
     * Force-refreshes whether or not forceRefresh was requested, which is why loadData awaits it
     * even on a plain load.
     */
    internal suspend fun refreshSelectableDivisions() {
        if (divisionId != null) {
            // Calls userRepo.childDivisionsResource again instead of reusing the stored
            // childDivisionsResource field.
            userRepo.childDivisionsResource(divisionId!!).forceRefresh()
        } else {
            activeDivisionsResource.forceRefresh()
        }
    }

    /**
     * Picks the same source that getSelectableTeams reads, so the refreshed teams are the ones
     * shown.
     */
    internal suspend fun forceRefreshSelectableTeams() {
        if (divisionId != null) {
            divisionalTeamsResource.forceRefresh()
        } else {
            activeTeamsResource.forceRefresh()
        }
    }

    /**
     * Runs on the IO dispatcher and suspends the caller until the repository has updated the badge
     * count for the current user id.
     */
    internal suspend fun getUnreadBadgeCount(forceRefresh: Boolean = false): UpdatedUnreadConversationsBadgeCacheResult {
        return withContext(Dispatchers.IO) {
            val userId = appSession.userSession().userId

            conversationsRepository.updateConversationBadgeUnreadCount(userId, forceRefresh)
        }
    }

    /**
     * Picks the first role that can access the division path without a specific team (the team
     * argument is null) and is a commissioner; null when the roles have not loaded or none match.
     */
    private fun getRoleIdForCreateDivisionEmail(): String? {
        return userRolesLiveData.value
            ?.firstOrNull { role -> role.canAccessTeam(null, previousDivisionIds) && role.isCommissioner }
            ?.id
    }

    private fun createTitleState(): TitleState {
        return TitleState(
            isInActionMode = isInActionModeLiveData.value ?: false,
            title = getListStateTitle()
        )
    }

    /** Provides the appropriate title of the current list state for the viewer */
    private fun getListStateTitle(): UiText {
        // The selection, divisions and teams each fall back to an empty list, so the counts below
        // never see null.
        val selectedTeams = selectedTeamIdsLiveData.value ?: emptyList()
        val selectableDivisions = getSelectableDivisions() ?: emptyList()
        val selectableTeams = getSelectableTeams() ?: emptyList()

        // Checked in priority order: loading, then action mode, then the loaded titles. A null
        // loading value counts as loading.
        return when {
            // loading state
            isLoadingLiveData.value != false -> UiText.StringResource(R.string.global_loading)

            // hiding state
            isInActionModeLiveData.value == true -> when (selectedTeams.size) {
                // Action mode with nothing selected shows the generic hide title; one selected
                // team gets its own string; otherwise the count is passed as a format argument, so
                // 3 selected teams gives the n-teams string with 3.
                0 -> UiText.StringResource(R.string.team_list_hide_teams)
                1 -> UiText.StringResource(R.string.team_list_hide_1_team)
                else -> UiText.StringResource(R.string.team_list_hide_n_teams, selectedTeams.size)
            }

            // loaded state
            else -> {
                // Only top-level, unarchived divisions count as leagues; a list holding just
                // archived or nested divisions gives false.
                val hasLeagues = selectableDivisions.any { !it.hasParent && !it.isArchived }
                val hasTeams = selectableTeams.isNotEmpty()
                val hasSubscription = tsOneDataStateFlow.value is UserRepository.CyraTiaOneTeamData.HasCyraTiaOneTeams

                // Teams and leagues together take priority, then teams alone, then leagues alone.
                when {
                    hasTeams && hasLeagues -> UiText.StringResource(R.string.team_list_select_team_or_league)
                    hasTeams -> UiText.StringResource(R.string.team_list_select_team)
                    hasLeagues -> UiText.StringResource(R.string.team_list_select_league)
                    // A user with no teams or leagues here but whose CyraTiaOne data state
                    // reports teams still gets the select-team title instead of the empty title.
                    hasSubscription -> UiText.StringResource(R.string.team_list_select_team)
                    else -> UiText.StringResource(R.string.team_list_empty_title)
                }
            }
        }
    }

    /**
     * Rebuilt on every emission from any source; the values are all read first so that the nested
     * function sees one consistent snapshot.
     */
    private fun updateTeamListState() {
        val invoicesAggregates = invoicesAggregatesLiveData.value
        val roles = userRolesLiveData.value
        val teamsPreferences = activeTeamsPreferencesLiveData.value
        val sports = sportsLiveData.value
        val messageData = messageDataLiveData.value
        val availableDivisions = getSelectableDivisions()
        val availableTeams = getSelectableTeams()
        val isInActionMode = isInActionModeLiveData.value ?: false
        val selectedTeams = selectedTeamIdsLiveData.value ?: emptyList()

        fun getTeamListState(): TeamListState {
            return when {
                // The list stays in the loading state until every one of these seven inputs has
                // emitted at least once, even if the others already hold data.
                availableDivisions == null ||
                        availableTeams == null ||
                        invoicesAggregates == null ||
                        roles == null ||
                        teamsPreferences == null ||
                        sports == null ||
                        messageData == null -> {
                    TeamListState.EmptyLoading
                }

                // Empty only when both lists have loaded and both are empty; one division with no
                // teams still yields a TeamList.
                availableDivisions.isEmpty() && availableTeams.isEmpty() -> {
                    TeamListState.Empty
                }

                else -> {
                    // previousDivisionIds falls back to an empty list here, which makes the
                    // division filter below behave as it does at the root.
                    TeamListState.TeamList(
                        isInActionMode = isInActionMode,
                        previousDivisionIds = previousDivisionIds ?: emptyList(),
                        invoicesListItem = createInvoicesListItem(invoicesAggregates),
                        divisionListItems = createDivisionListItemsForViewState(
                            availableDivisions,
                            previousDivisionIds ?: emptyList(),
                            sports
                        ),
                        teamListItems = createTeamListItemsForViewState(
                            isInActionMode,
                            messageData,
                            teamsPreferences,
                            previousDivisionIds ?: emptyList(),
                            roles,
                            selectedTeams,
                            sports,
                            availableTeams,
                        ),
                        teamRoles = roles,
                        adContext = getAdContext(),
                    )
                }
            }
        }

        // Assigned only when the new state differs by equals from the current value, so an
        // unchanged rebuild emits nothing to observers.
        val state = getTeamListState()
        if (state != teamListStateLiveData.value) {
            teamListStateLiveData.value = state
        }
    }

    /**
     * Only the first aggregate is used; an empty list yields null.
     */
    private fun createInvoicesListItem(invoicesAggregates: List<InvoicesAggregate>): InvoicesListItem? {
        invoicesAggregates.getOrNull(0)?.let { invoicesAggregate ->
            val invoicePaidInFullResourceId = if (invoicesAggregate.amountDue.compareTo(BigDecimal.ZERO) == 0) {
                // The zero check uses compareTo instead of equals, so an amount of 0.00 counts as
                // paid in full even though it has a different scale from BigDecimal.ZERO.
                R.string.team_list_invoices_paid_in_full
            } else {
                null
            }

            // Exactly one of the two fields is set. An amountDue of 12.50 gives a null resource id
            // and the formatted amount; 0 gives the paid-in-full string and a null amount.
            val amountDueWithCurrency = if (invoicePaidInFullResourceId == null) {
                invoicesAggregate.amountDueWithCurrency
            } else {
                null
            }

            return InvoicesListItem(invoicePaidInFullResourceId, amountDueWithCurrency)
        }

        return null
    }

    /**
     * Builds one row per division, each linking to a nested team list one level deeper.
     */
    private fun createDivisionListItemsForViewState(
        divisions: List<Division>,
        previousDivisionIds: List<String>,
        sports: List<Sport>,
    ): List<DivisionListItem> {
        // The filter applies only when previousDivisionIds is empty. Deeper levels show every
        // division, archived ones included.
        val filteredDivisions = divisions.filter { division ->
            // at the root, hide divisions whose parent is also in the list and archived divisions
            previousDivisionIds.isNotEmpty() ||
                    (!isParentInList(division.parentId, divisions) && !division.isArchived)
        }

        // Each destination's path is this screen's path plus the row's division: with path [A] and
        // division B, the row opens B with path [A, B].
        return filteredDivisions.sortedBy { it.name }.map { division ->
            val divisionalPreviousDivisionIds: List<String> = previousDivisionIds.toMutableList().apply { add(division.id) }

            // A division whose sport is not found gets an empty description rather than null.
            DivisionListItem(
                title = division.name,
                description = sports.firstOrNull { it.id == division.sportId }?.name ?: "",
                avatarUrl = division.photoFileLink,
                destination = teamList(
                    previousDivisions = ArrayList(divisionalPreviousDivisionIds),
                    divisionId = division.id
                )
            )
        }
    }

    /**
     * Builds one row per visible team, with its sport, preference, combined unread badge, and a
     * direct link only when that link is unambiguous.
     */
    private fun createTeamListItemsForViewState(
        isInActionMode: Boolean,
        messageData: List<MessageData>,
        teamsPreferences: List<TeamsPreference>,
        previousDivisionIds: List<String>,
        roles: List<TeamRole>,
        selectedTeams: List<String>,
        sports: List<Sport>,
        teams: List<Team>,
    ): List<TeamListItem> {
        // Hidden teams appear only in action mode, where they can be unselected; the rows are
        // sorted by name.
        return teams
            .filter { isInActionMode || !it.isHiddenOnDashboard }
            .sortedBy { it.name }
            .map { currentTeam ->
                val sport = sports.firstOrNull { it.id == currentTeam.sportId }
                // A team with no matching preference or sport gets null for that field.
                val teamPreference = teamsPreferences.firstOrNull { it.teamId == currentTeam.id }
                // Only roles that can reach this team through the current division path count for
                // it.
                val rolesForTeam = roles.filter { it.canAccessTeam(currentTeam.id, previousDivisionIds) }
                // Roles are reduced to one per role type, keeping the first of each. Two roles of
                // the same type therefore still count as one, and the link uses the first role's
                // id.
                val uniqueRolesForTeam = rolesForTeam.distinctBy { TeamRole.RoleType.fromTeamRole(it) }
                // link straight to the team only when there is a single role for it and teams are not being hidden
                val singleRole =
                    uniqueRolesForTeam
                        .takeIf { !isInActionMode && it.size == 1 }
                        ?.firstOrNull()
                // Null destination when the team has two or more distinct role types, no role at
                // all, or the screen is in action mode.
                val action = singleRole?.let {
                    team(
                        teamId = currentTeam.id,
                        roleId = singleRole.id,
                        memberId = singleRole.parentId
                    )
                }
                // Adds up the server-side unread counts across every message entry for this team;
                // with no entries the sum is 0.
                val unreadCountServer: Int = messageData
                    .filter { it.teamId == currentTeam.id }
                    .sumOf { it.unreadCount }

                // The badge is the server count plus the locally cached count; for example, 2 from
                // the server and 1 cached gives 3.
                val unreadCountLocal: Int = AppBadgeDisplay
                    .getUnreadCountForTeamList(badgingCache, currentTeam.id)

                TeamListItem(
                    team = currentTeam,
                    sport = sport,
                    teamsPreference = teamPreference,
                    badgeCount = unreadCountServer + unreadCountLocal,
                    destination = action,
                    isSelected = selectedTeams.contains(currentTeam.id)
                )
            }
    }

    /**
     * Used only for the root-level filter, to hide divisions whose parent is already listed.
     */
    private fun isParentInList(parentId: String, divisions: List<Division>): Boolean {
        return when {
            // An empty parentId means the division has no parent, so it is never treated as
            // nested.
            parentId.isEmpty() -> {
                false
            }

            else -> {
                // True only when the parent is in this same list; a parent outside the list leaves
                // the division shown at the root.
                divisions.firstOrNull { it.id == parentId } != null
            }
        }
    }

    /**
     * Like every other source write, this triggers a rebuild of the title and the list.
     */
    private fun setIsInActionMode(isInActionMode: Boolean) {
        isInActionModeLiveData.value = isInActionMode
    }

    override fun onCleared() {
        // Cancelled before super.onCleared, so load work started through the loading observer
        // stops before the ViewModel is torn down.
        loadingContext.cancel() // Stop coroutine updates triggered when this is destroyed
        super.onCleared()
    }
}
