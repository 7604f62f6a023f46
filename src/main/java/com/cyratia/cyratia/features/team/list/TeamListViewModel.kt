/*
 * Builds the state for a screen that lists the user's teams and divisions, either at the top level
 * or inside one division. initialize reads the arguments, wires repository streams into mediator
 * LiveData, attaches the title and list states to those mediators, and then calls loadData.
 * Whenever any source changes, the title state and the list state are rebuilt from the current
 * mediator values. divisionId chooses whether the top-level or the child-division streams feed
 * them. Team selection and action mode live in their own LiveData; saveHiddenTeams turns the
 * selection into team toggles and reloads the teams.
 */
package com.cyratia.cyratia.features.team.list

import android.content.Context
import android.view.ActionMode
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.repository.livedata.TeamRolesMediatorLiveData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.surfingpandas.SurfingPandaViewModel
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.ui.conversation.UpdatedUnreadConversationsBadgeCacheResult
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerData
import com.cyratia.cyratia.features.notifications.anniversary.NotificationSchedulerMediatorLiveData
import com.cyratia.cyratia.features.team.list.states.TeamListState
import com.cyratia.cyratia.features.team.list.states.TitleState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamListViewModel @Inject constructor(

    val appSession: AppSession,
    val badgingCache: BadgingCache,
    private val conversationsRepository: ConversationsRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    private val adContextProvider: AdContextProvider

) : SurfingPandaViewModel() {

    //region Properties

    override val logic: TeamListLogic = TeamListLogic()

    /**
     * Holds a non-null value only while action mode is active; isInActionMode relies on this, and
     * both states observe it.
     */
    private val actionModeLiveData = MutableLiveData<ActionMode?>()
    /**
     * Holds the ids of the teams ticked in action mode. It stays null until first set, and every
     * reader treats null as an empty list.
     */
    private val selectedTeamIdsLiveData = MutableLiveData<List<String>?>()

    /**
     * Each data mediator here is fed by exactly one repository stream through setSource, and only
     * when the user is logged in.
     */
    private val sportsLiveData = ClearableMediatorLiveData<List<Sport>>()
    private val userRolesLiveData = TeamRolesMediatorLiveData()
    /**
     * Supplies the divisions at the top level (divisionId null); childDivisionsLiveData supplies
     * them inside a division.
     */
    private val activeDivisionsLiveData = ClearableMediatorLiveData<List<Division>>()
    private val childDivisionsLiveData = ClearableMediatorLiveData<List<Division>>()
    /**
     * Supplies the teams inside a division; activeTeamsLiveData supplies them at the top level.
     */
    private val divisionalTeamsLiveData = ClearableMediatorLiveData<List<Team>>()
    private val activeTeamsLiveData = ClearableMediatorLiveData<List<Team>>()
    private val activeTeamsPreferencesLiveData = ClearableMediatorLiveData<List<TeamsPreference>>()
    private val invoicesAggregatesLiveData = ClearableMediatorLiveData<List<InvoicesAggregate>>()
    private val messageDataLiveData = ClearableMediatorLiveData<List<MessageData>>()
    /**
     * Combines active teams and user roles, wired in setupDataSources.
     */
    val notificationSchedulerLiveData = NotificationSchedulerMediatorLiveData()

    val titleStateLiveData = ClearableMediatorLiveData<TitleState>()
    val teamListStateLiveData = ClearableMediatorLiveData<TeamListState>()

    /**
     * Read once from the arguments in initialize; null means the top-level list.
     */
    var divisionId: String? = null
        private set
    /**
     * Becomes an empty list when the argument is missing or is not a List.
     */
    var previousDivisionIds: List<String>? = null
        private set

    val snapiRepo: SnapiRepository
        get() = appSession.snapiRepository
    val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * Chooses by divisionId which mediator holds the divisions on screen; for example, divisionId
     * "d1" reads childDivisionsLiveData. It is null until that mediator has emitted.
     */
    private val selectableDivisions: List<Division>?
        get() = when (divisionId) {
            null -> activeDivisionsLiveData.value
            else -> childDivisionsLiveData.value
        }

    private val selectableTeams: List<Team>?
        get() = when (divisionId) {
            null -> activeTeamsLiveData.value
            else -> divisionalTeamsLiveData.value
        }

    /**
     * Logged out, this is null even when the provider holds an ad context.
     */
    private val adContext: AdContext?
        get() {
            return when (appSession.isLoggedIn()) {
                true -> adContextProvider.adContextLiveData.value
                else -> null
            }
        }

    /**
     * Returns the id of the first commissioner role that can access these divisions with no team
     * given. It returns null when roles have not loaded or no role matches.
     */
    val roleIdForCreateDivisionEmail: String? get() = userRolesLiveData.value?.let { roles ->
        val role = roles.find { it.canAccessTeam(teamId = null, divisionIds = previousDivisionIds) && it.isCommissioner }
        role?.id
    }

    //endregion

    //region Lifecycle

    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)

        // Must run before setupDataSources, which branches on divisionId to choose its streams.
        previousDivisionIds = args["previous_division_ids"] as? List<String> ?: listOf()
        divisionId = args["division_id"] as? String

        setupDataSources()
        setupStateSources()

        // The first load always forces a refresh.
        loadData(true)
    }

    //endregion

    //region Setup

    private fun setupDataSources() {

        // When logged out nothing is wired, so the title and list states never emit.
        if (appSession.isLoggedIn()) {
            notificationSchedulerLiveData.setSources(
                activeTeamsLiveData,
                userRolesLiveData
            )
            sportsLiveData.setSource(snapiRepo.sportsResource.flow.resourceDataLiveData())
            userRolesLiveData.setResultSource(userRepo.userRolesLiveData)
            activeDivisionsLiveData.setSource(userRepo.activeDivisionsResource.flow.resourceDataLiveData())
            // With a division id the child streams are attached; without one, any earlier sources
            // are removed so stale division data cannot feed the selectable lists.
            divisionId?.let {
                childDivisionsLiveData.setSource(userRepo.childDivisionsResource(it).flow.resourceDataLiveData())
                divisionalTeamsLiveData.setSource(userRepo.divisionalTeamsResource(it).flow.resourceDataLiveData())
            } ?: run {
                childDivisionsLiveData.clearSources()
                divisionalTeamsLiveData.clearSources()
            }
            activeTeamsLiveData.setSource(userRepo.activeTeamsResource.flow.resourceDataLiveData())
            activeTeamsPreferencesLiveData.setSource(userRepo.activeTeamsPreferencesResource.flow.resourceDataLiveData())
            invoicesAggregatesLiveData.setSource(userRepo.invoicesAggregatesResource.flow.resourceDataLiveData())
            messageDataLiveData.setSource(userRepo.messageDataResource.flow.resourceDataLiveData())
        }
    }

    private fun setupStateSources() {

        if (appSession.isLoggedIn()) {
            // Rebuilt whenever any of these seven sources changes; null values are replaced with
            // empty lists, so this can emit before the data arrives.
            titleStateLiveData.setSources(
                isLoadingLiveData(),
                actionModeLiveData,
                selectedTeamIdsLiveData,
                activeDivisionsLiveData,
                childDivisionsLiveData,
                divisionalTeamsLiveData,
                activeTeamsLiveData
            ) { titleStateLiveData.value = createTitleState() }

            // Reacts to all thirteen sources, but updateTeamListState publishes nothing until
            // every data source is non-null.
            teamListStateLiveData.setSources(
                isLoadingLiveData(),
                actionModeLiveData,
                selectedTeamIdsLiveData,
                sportsLiveData,
                userRolesLiveData,
                activeDivisionsLiveData,
                childDivisionsLiveData,
                divisionalTeamsLiveData,
                activeTeamsLiveData,
                activeTeamsPreferencesLiveData,
                invoicesAggregatesLiveData,
                adContextProvider.adContextLiveData,
                messageDataLiveData
            ) { updateTeamListState() }
        }
    }

    //endregion

    //region Network

    fun loadData(forceRefresh: Boolean = false) {
        viewModelScope.surf {

            // Runs to completion before the parallel fetches start.
            getUnreadBadgeCount(forceRefresh)

            // The seven fetches run concurrently, and their return values are discarded. Teams are
            // always force-refreshed here, whatever forceRefresh is.
            awaitAll(
                async { selectableDivisions(forceRefresh) },
                async { selectableTeams(true) },
                async { userRepo.activeTeamsPreferencesResource.firstSuccessOrNullData(forceRefresh) },
                async { snapiRepo.sportsResource.firstSuccessOrNullData(forceRefresh) },
                async { userRepo.userRoles(forceRefresh = forceRefresh) },
                async { userRepo.invoicesAggregatesResource.firstSuccessOrNullData(forceRefresh) },
                async { userRepo.messageDataResource.firstSuccessOrNullData(forceRefresh) }
            )
            // Runs only after all seven fetches have finished.
            adContextProvider.refreshAdContext()
        }
    }

    /**
     * Refreshes teams, the unread badge count and message data one after another.
     */
    fun loadBadges(forceRefresh: Boolean = false) {

        viewModelScope.surf {
            selectableTeams(forceRefresh)
            getUnreadBadgeCount()
            userRepo.messageDataResource.firstSuccessOrNullData(forceRefresh)
        }
    }

    fun saveHiddenTeams() {

        viewModelScope.surf {

            // Compares the selected ids with the teams now on screen to work out which teams
            // changed, toggles those teams, and then force-reloads the teams.
            val selectedTeamIds = selectedTeamIdsLiveData.value ?: listOf()
            val selectableTeams = selectableTeams ?: listOf()
            val changedTeams = logic.calculateChangedTeams(selectedTeamIds, selectableTeams)
            userRepo.toggleTeams(changedTeams)
            selectableTeams(true)
        }
    }

    fun scheduleNotification(
        context: Context,
        notificationSchedulerData: NotificationSchedulerData
    ) {
        // Uses a plain launch rather than surf and creates a new scheduler for each call.
        viewModelScope.launch {
            val scheduler = JobSchedulerNotificationScheduler(appSession.appPrefs)
            scheduler.scheduleNotifications(
                remoteConfig,
                notificationSchedulerData.roles,
                notificationSchedulerData.teams,
                context
            )
        }
    }

    //endregion

    //region Logic

    fun setActionMode(actionMode: ActionMode?) {
        actionModeLiveData.value = actionMode
    }

    fun isInActionMode() = actionModeLiveData.value != null

    /**
     * Toggles the team's membership in the selection. remove returns false when the id is absent,
     * and the id is then added. For example, [a, b] toggling b gives [a]; toggling c then gives
     * [a, c]. A new list is always assigned.
     */
    fun toggleTeam(teamId: String) {

        val list = selectedTeamIdsLiveData.value ?: listOf()
        val newList = list.toMutableList()

        if (newList.remove(teamId).not()) {
            newList.add(teamId)
        }

        selectedTeamIdsLiveData.value = newList
    }

    fun selectHiddenTeams() {
        // Replaces the selection with the ids of the hidden teams, dropping null ids; the result
        // is null if the teams have not loaded.
        selectedTeamIdsLiveData.value = selectableTeams?.filter { it.isHiddenOnDashboard }?.mapNotNull { it.id }
    }

    fun clearHideTeamSelections() {
        selectedTeamIdsLiveData.value = listOf()
    }

    fun logOut() {
        appSession.clearUser()
    }

    /**
     * The elvis applies to the whole let, so when a division is set and its child fetch yields
     * null, this falls back to the active divisions.
     */
    suspend fun selectableDivisions(forceRefresh: Boolean) =
        divisionId?.let { userRepo.childDivisionsResource(it).firstSuccessOrNullData(forceRefresh) }
            ?: userRepo.activeDivisionsResource.firstSuccessOrNullData(forceRefresh)

    /**
     * The fallback works the same way as in selectableDivisions: a null divisional result falls
     * back to the active teams.
     */
    suspend fun selectableTeams(forceRefresh: Boolean) =
        divisionId?.let { userRepo.divisionalTeamsResource(it).firstSuccessOrNullData(forceRefresh) }
            ?: userRepo.activeTeamsResource.firstSuccessOrNullData(forceRefresh)

    private fun createTitleState() = TitleState(
        isInActionMode(),
        selectedTeamIdsLiveData.value ?: emptyList(),
        divisions = selectableDivisions ?: emptyList(),
        teams = selectableTeams ?: emptyList()
    )

    /**
     * Takes a snapshot of every input before checking them, so one consistent set of values builds
     * the state.
     */
    private fun updateTeamListState() {

        val aggregates = invoicesAggregatesLiveData.value
        val userRoles = userRolesLiveData.value
        val teamPreferences = activeTeamsPreferencesLiveData.value
        val sports = sportsLiveData.value
        val messageData = messageDataLiveData.value
        val availableDivisions = selectableDivisions
        val availableTeams = selectableTeams

        // Wait until every source has delivered data
        if (availableDivisions == null || availableTeams == null || aggregates == null || userRoles == null ||
            teamPreferences == null || sports == null || messageData == null
        ) return

        // The list is Empty only when both lists are empty; no teams but one division still gives
        // a TeamList.
        val state = if (availableDivisions.isEmpty() && availableTeams.isEmpty()) {
            TeamListState.Empty
        } else {
            TeamListState.TeamList(
                isInActionMode(),
                previousDivisionIds ?: emptyList(),
                selectedTeamIdsLiveData.value ?: listOf(),
                aggregates,
                availableDivisions,
                availableTeams,
                userRoles,
                teamPreferences,
                sports,
                messageData,
                adContext,
                getBadgingCacheUnreadCount(availableTeams)
            )
        }

        // Assigns only when the new state differs by equals, so repeated source changes that give
        // the same state do not notify observers again.
        if (state != teamListStateLiveData.value) {
            teamListStateLiveData.value = state
        }
    }

    private fun getBadgingCacheUnreadCount(teams: List<Team>): Int {
        // Counts unread items over the ids of the teams currently shown.
        return badgingCache.getUnreadCountForTeamIds(teams.map { it.id })
    }

    //endregion

    suspend fun getUnreadBadgeCount(forceRefresh: Boolean = false): UpdatedUnreadConversationsBadgeCacheResult {
        // The repository call runs on the IO dispatcher and is returned to the caller.
        return withContext(Dispatchers.IO) {
            return@withContext conversationsRepository.updateConversationBadgeUnreadCount(
                userId = appSession.userSession().userId,
                forceRefresh = forceRefresh
            )
        }
    }

    /**
     * Feeds this mediator from one repository stream; a later call replaces the earlier source.
     */
    private fun <T> ClearableMediatorLiveData<T>.setSource(source: LiveData<T>) {
        // Clearing first keeps at most one source on the mediator, so initialize can run again
        // without stacking sources.
        clearSources()
        addSource(source) { value = it }
    }
}
