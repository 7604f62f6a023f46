/*
 * Gives the signed-in user's data a local cache, with the server as the source for updates. Most
 * members build NetworkBoundEntities or NetworkBoundEntity objects from four lambdas: read from
 * the Room database, fetch and parse from a NetworkingManager client, persist the parsed models,
 * and decide from the cached rows whether to fetch again. Most collection resources write a
 * LastFetched key in persist and read the same key in shouldFetch, which gives a 12-hour refresh
 * window per key. Some suspend functions write to the server, switch to Dispatchers.IO and cache
 * the returned model. A separate state machine in a MutableStateFlow tracks whether the user has
 * TS One teams.
 */
package com.cyratia.cyratia.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.cyratia.android.mojito.library.data.repository.TSOneRepository
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity
import com.cyratia.cyratia.core.data.room.entity.DivisionEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MessageDataEntity
import com.cyratia.cyratia.core.data.room.entity.PayableInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.data.room.entity.UserTslMetadataEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.data.repository.userRoles as fetchUserRoles
import com.cyratia.cyratia.core.models.snapi.Advertisement
import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.GetTSOneTeamsResponse
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.features.teamlist.model.TSOneTeamData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.core.extensions.throwOnError
import timber.log.Timber
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.templatefactory.TeamTemplateFactory
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.models.snapi.Event
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.UserTslMetadataTemplateFactory
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest

// Repository for the signed-in user: network-bound resources that load and cache the user's
// divisions, teams, preferences, invoices, messages, members, advertisements and TSL metadata.
class UserRepository(
        private val networkingManager: NetworkingManager,
        private val userId: String,
        private val userUuid: String,
        private val appDatabase: AppDatabase,
        private val remoteConfig: RemoteConfigRepository,
        private val tsOneRepository: TSOneRepository,
        private val cyraTiaAnalytics: CyraTiaAnalytics
) {
    /**
     * Receives every result of userRoles, including the fallback error result, so observers see
     * failures as well as successes.
     */
    val userRolesLiveData: MutableLiveData<GetTeamRolesResult> = MutableLiveData()

    /**
     * Refetches when the "active_divisions" key is older than 12 hours or any cached division is
     * stale. The key string in persist and in shouldFetch must match exactly, or the window never
     * closes.
     */
    internal val activeDivisionsResource = NetworkBoundEntities<Division, DivisionEntity>(
            { appDatabase.divisionDao().activeDivisionsByUserId(userId) },
            {
                // Every item in the response is parsed with Division.fromItem, and the list goes
                // to persist along with userId.
                networkingManager.usersClient
                        .getActiveDivisions(userId)
                        .getItems { Division.fromItem(it) }
            },
            { call ->
                appDatabase.divisionDao().addDivisions(userId, call)
                // The timestamp is written only after addDivisions returns. If the insert throws,
                // the key keeps its old time and the next check still asks for a fetch.
                appDatabase.lastFetchedDao().updateLastFetched("active_divisions")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("active_divisions") || data.any { it.isStale() }
            }
    )

    /**
     * Has no LastFetched key, so only cached staleness triggers a refetch. With an empty cache
     * any() is false, so this check alone does not ask for a fetch.
     */
    val activeTeamsResource = NetworkBoundEntities<Team, TeamEntity>(
            { appDatabase.teamDao().activeTeams() },
            {
                // Uses the same users endpoint family as divisions. The parsed Team list drives
                // both the deletion of old rows and the insert.
                networkingManager.usersClient
                        .getActiveTeams(userId)
                        .getItems { Team.fromItem(it) }
            },
            { call ->
                removeInactiveTeamsFromCache(call.map { it.id })
                // Runs after removeInactiveTeamsFromCache. Any cached team whose id is missing
                // from the response is deleted first, and then the response is inserted. An empty
                // response deletes every cached team.
                appDatabase.teamDao().addTeams(call)
            },
            { data -> data.any { it.isStale() } }
    )

    /**
     * The initial state is chosen once, at construction. A later change in remote config does not
     * switch it between Unknown and CyraTiaOneDisabled.
     */
    private val _cyraTiaOneTeamDataState = if (remoteConfig.areTSOneFeaturesEnabled())
        /**
         * Created once at construction. After that, only fetchTSOneTeamData (and outside writers)
         * move the state.
         */
        MutableStateFlow<CyraTiaOneTeamData>(CyraTiaOneTeamData.Unknown)
    else
        MutableStateFlow<CyraTiaOneTeamData>(CyraTiaOneTeamData.CyraTiaOneDisabled)

    /**
     * Exposes the same MutableStateFlow instance as the private field, not a read-only view, so
     * callers holding it can also assign its value.
     */
    val cyraTiaOneTeamDataState: MutableStateFlow<CyraTiaOneTeamData> = _cyraTiaOneTeamDataState

    /**
     * Reads every cached team preference, not only those of active teams. It refreshes under the
     * key "active_teams_preferences" every 12 hours or when any entry is stale.
     */
    internal val activeTeamsPreferencesResource = NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity>(
            { appDatabase.teamsPreferenceDao().allTeamsPreferences() },
            {
                // Uses the user-scoped endpoint. teamsPreferencesResource gets preferences for
                // explicit team ids from the teams client instead.
                networkingManager.usersClient
                        .getActiveTeamsPreferences(userId)
                        .getItems { TeamsPreference.fromItem(it) }
            },
            { call ->
                appDatabase.teamsPreferenceDao().addActiveTeamsPreferences(call)
                appDatabase.lastFetchedDao().updateLastFetched("active_teams_preferences")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("active_teams_preferences") || data.any { it.isStale() }
            }
    )

    /**
     * Caches the user's invoice aggregates under the "invoices_aggregates" key, with the same
     * 12-hour or stale rule as the other collection resources.
     */
    internal val invoicesAggregatesResource = NetworkBoundEntities<InvoicesAggregate, InvoicesAggregateEntity>(
            { appDatabase.invoicesAggregateDao().invoicesAggregate() },
            {
                // Each item becomes an InvoicesAggregate and is stored through
                // addInvoicesAggregates.
                networkingManager.usersClient
                        .getInvoicesAggregates(userId)
                        .getItems { InvoicesAggregate.fromItem(it) }
            },
            { call ->
                appDatabase.invoicesAggregateDao().addInvoicesAggregates(call)
                appDatabase.lastFetchedDao().updateLastFetched("invoices_aggregates")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("invoices_aggregates") || data.any { it.isStale() }
            }
    )

    /**
     * Both the query and addPayableInvoices take userId, so the cached payable invoices are kept
     * per user.
     */
    val payableInvoicesResource = NetworkBoundEntities<Invoice, PayableInvoiceEntity>(
            { appDatabase.payableInvoiceDao().payableInvoices(userId) },
            {
                // Results are parsed as Invoice models, even though they are stored as
                // PayableInvoiceEntity rows.
                networkingManager.usersClient
                        .getPayableInvoice(userId)
                        .getItems { Invoice.fromItem(it) }
            },
            { call ->
                appDatabase.payableInvoiceDao().addPayableInvoices(call, userId)
                appDatabase.lastFetchedDao().updateLastFetched("payable_invoices")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("payable_invoices") || data.any { it.isStale() }
            }
    )

    /**
     * Stores personas through memberDao, the same DAO used for importable members, commissioners
     * and team members, but with its own query and add methods.
     */
    val personasResource = NetworkBoundEntities<Member, MemberEntity>(
            { appDatabase.memberDao().allPersonas() },
            {
                // Persona items are parsed as Member, the same model getRoles later matches
                // against contact memberIds.
                networkingManager.usersClient
                        .getPersonas(userId)
                        .getItems { Member.fromItem(it) }
            },
            { call ->
                appDatabase.memberDao().addPersonas(call)
                appDatabase.lastFetchedDao().updateLastFetched("personas")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("personas") || data.any { it.isStale() }
            }
    )

    /**
     * Message data is cached per userId and refreshed under the "message_data" key.
     */
    val messageDataResource = NetworkBoundEntities<MessageData, MessageDataEntity>(
            { appDatabase.messageDataDao().messageDataByUserId(userId) },
            {
                // The parsed MessageData list replaces or adds rows through addMessageData.
                networkingManager.usersClient
                        .getMessageData(userId)
                        .getItems { MessageData.fromItem(it) }
            },
            { call ->
                appDatabase.messageDataDao().addMessageData(call)
                appDatabase.lastFetchedDao().updateLastFetched("message_data")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("message_data") || data.any { it.isStale() }
            }
    )

    /**
     * Fetches from membersClient rather than usersClient, and writes through addImportableMembers
     * under its own key.
     */
    val importableMembersResource = NetworkBoundEntities<Member, MemberEntity>(
            { appDatabase.memberDao().allImportableMembers() },
            {
                // The userId is sent as the only argument, so the list returned depends on the
                // signed-in user.
                networkingManager.membersClient
                        .getImportableMembers(userId)
                        .getItems { Member.fromItem(it) }
            },
            { call ->
                appDatabase.memberDao().addImportableMembers(call)
                appDatabase.lastFetchedDao().updateLastFetched("importable_members")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("importable_members") || data.any { it.isStale() }
            }
    )

    /**
     * Holds a single entity. A null cache, meaning nothing stored yet, or a stale row triggers a
     * fetch, and there is no timestamp key.
     */
    val userAdvertisementsResource = NetworkBoundEntity<Advertisement, AdvertisementEntity>(
            { appDatabase.advertisementDao().advertisementByUserId(userId) },
            {
                // Only the first item of the response is parsed. Any further items in the
                // collection are ignored.
                networkingManager.advertisementsClient
                        .getUserAdvertisements(userId)
                        .getFirstItem { Advertisement.fromItem(it) }
            },
            { call ->
                appDatabase.advertisementDao().addOrUpdateAdvertisement(call)
            },
            { data: AdvertisementEntity? -> data == null || data.isStale() }
    )

    /**
     * Works like the advertisement resource: one cached row per userId, fetched when it is missing
     * or stale.
     */
    val userTslMetadataResource = NetworkBoundEntity<UserTslMetadata, UserTslMetadataEntity>(
            { appDatabase.userTslMetadataDao().userTslMetaDataByUserId(userId) },
            {
                // The first item of the response becomes the UserTslMetadata that persist stores.
                networkingManager.usersClient
                        .userTslMetadata(userId)
                        .getFirstItem { UserTslMetadata.fromItem(it) }
            },
            { call ->
                appDatabase.userTslMetadataDao().addUserTslMetadata(call)
            },
            { data: UserTslMetadataEntity? -> data == null || data.isStale() }
    )


    /**
     * Calls the top-level userRoles (imported as fetchUserRoles) on the IO dispatcher. If it
     * fails, getOrElse substitutes a result that carries a generic Throwable. Either result is
     * posted to userRolesLiveData and then returned, and postValue is safe to call from any
     * thread.
     */
    suspend fun userRoles(forceRefresh: Boolean = false): GetTeamRolesResult =
            withContext(Dispatchers.IO) { fetchUserRoles(forceRefresh) }
                    .getOrElse { GetTeamRolesResult(error = Throwable("Something went wrong fetching user roles")) }
                    .apply { userRolesLiveData.postValue(this) }

    /**
     * Matches each of the user's contacts to a persona by memberId. For example, personas [m1] and
     * contacts [c1→m1, c1→m1, c2→m9] reduce to [c1, c2] after distinctBy, and then give one
     * TeamRole for c1. c2 is dropped because no persona has id m9.
     */
    internal suspend fun getRoles(personas: List<Member>, forceRefresh: Boolean): List<TeamRole> {
        // An empty persona list returns at once, without touching the contacts cache or the
        // network.
        if (personas.isEmpty()) {
            return listOf()
        }

        // A new resource is built on every call. Any error from firstSuccessData is rethrown to
        // the caller instead of being turned into an empty list.
        val contacts = userContactsResource(userId)
                .firstSuccessData(forceRefresh) { throw it }
                .distinctBy { contact -> contact.id }

        // mapNotNull drops each contact whose memberId has no persona, so the result can be
        // shorter than the contact list.
        return contacts.mapNotNull { contact ->
            val persona = personas.firstOrNull { it.id == contact.memberId }
            // firstOrNull means that if two personas share an id, only the first one is used.
            persona?.let {
                // userId is passed with the persona and the contact, so each role is tied to the
                // signed-in user.
                TeamRole.fromItems(userId, it, contact)
            }
        }
    }

    /**
     * The LastFetched key is built from the userId argument, so different user ids keep separate
     * 12-hour windows.
     */
    private fun userContactsResource(userId: String): NetworkBoundEntities<Contact, ContactEntity> =
            NetworkBoundEntities(
                    query = { appDatabase.contactDao().contactsByUserId(userId) },
                    fetch = { networkingManager.membersClient.getContactsForUserId(userId).getItems { Contact.fromItem(it) } },
                    persist = { contacts ->
                        appDatabase.contactDao().addContacts(contacts)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.userIdContacts(userId))
                    },
                    shouldFetch = { contactEntities ->
                        (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.userIdContacts(userId))
                                || contactEntities.any { it.isStale() })
                    }
            )

    /**
     * Child divisions are stored under the signed-in userId but keyed in LastFetched by the parent
     * divisionId. Each parent therefore refreshes on its own.
     */
    fun childDivisionsResource(divisionId: String): NetworkBoundEntities<Division, DivisionEntity> =
            NetworkBoundEntities(
                    query = { appDatabase.divisionDao().childDivisionsByParentId(parentId = divisionId) },
                    fetch = { networkingManager.usersClient.getChildDivisions(divisionId).getItems { Division.fromItem(it) } },
                    persist = { divisions ->
                        appDatabase.divisionDao().addDivisions(userId, divisions)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.childDivisions(divisionId))
                    },
                    shouldFetch = { divisionEntities ->
                        (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.childDivisions(divisionId))
                                || divisionEntities.any { it.isStale() })
                    }
            )

    /**
     * Only HasNoCyraTiaOneTeams and HasCyraTiaOneTeams count as loaded; every other state lets a
     * new fetch start without forceRefresh.
     */
    sealed class CyraTiaOneTeamData {
        // no network yet
        object NoData: CyraTiaOneTeamData()
        // fetching has started, but no network result returned
        object Fetching : CyraTiaOneTeamData()
        // user has no Team Snap One teams
        object HasNoCyraTiaOneTeams : CyraTiaOneTeamData()
        // user has some CyraTia One teams
        data class HasCyraTiaOneTeams(val tsOneTeamData: TSOneTeamData) : CyraTiaOneTeamData()
        // disabled by remote config
        object CyraTiaOneDisabled: CyraTiaOneTeamData()
        // unknown error
        object Unknown: CyraTiaOneTeamData()
    }

    /**
     * Updates cyraTiaOneTeamDataState rather than returning a value, and skips the call while a
     * fetch is running or data is already loaded.
     */
    suspend fun fetchTSOneTeamData(forceRefresh: Boolean = false) {
        // remote config
        if (!remoteConfig.areTSOneFeaturesEnabled()) {
            // don't make a call if we don't need to
            _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.CyraTiaOneDisabled
            // Returns after setting the disabled state. A user who had loaded data loses it from
            // the flow if remote config turns the feature off.
            return
        }

        // check current state
        if (cyraTiaOneTeamDataState.value is CyraTiaOneTeamData.Fetching) {
            // are we already getting it
            return
        } else if ((cyraTiaOneTeamDataState.value is CyraTiaOneTeamData.HasNoCyraTiaOneTeams
                        || cyraTiaOneTeamDataState.value is CyraTiaOneTeamData.HasCyraTiaOneTeams) && !forceRefresh) {
            // do we have data and are we not refreshing data
            return
        }

        // Set before the network call. A later call that reaches the Fetching check while this one
        // waits returns without starting a second request.
        _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.Fetching

        // The flow can emit other results before a final one. first() waits only until a Success
        // or an Error arrives.
        val tsOneFlow = tsOneRepository.getTSOneTeams()

        // wait for the first finished result
        tsOneFlow.first { it is RepositoryResult.Success || it is RepositoryResult.Error }.also { result: RepositoryResult<GetTSOneTeamsResponse> ->
            when (result) {
                is RepositoryResult.Success -> {
                    // Any Success becomes HasCyraTiaOneTeams, even when the teams list is empty.
                    // The team count, for example 3, is then reported to analytics.
                    result.value.let { tsOneTeamDataResponse ->
                        // update state with our team snap one data
                        _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.HasCyraTiaOneTeams(
                            TSOneTeamData(tsOneTeamDataResponse.info, tsOneTeamDataResponse.teams)
                        )
                        // amplitude for team snap one
                        identifyTS1Amplitude(true, tsOneTeamDataResponse.teams.size)
                    }

                    // Returning here skips the fallback assignment of Unknown at the end of the
                    // lambda.
                    return
                }
                is RepositoryResult.Error.ServerError -> {
                    // a server error of 404 means no account is connected to CyraTia One
                    if (result.statusCode == 404) {
                        // we don't do anything with the actual data, only want to know if it's connected or not
                        // amplitude for team snap one
                        identifyTS1Amplitude(false, 0)
                        // On a 404, identify runs before this assignment. The state stays Fetching
                        // until analytics initialisation and identify complete.
                        _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.HasNoCyraTiaOneTeams
                        // Any other status code, for example 500, falls through to the Unknown
                        // state, as do non-server errors.
                        return
                    }
                }
                else -> {}
            }
            // all other unknown errors including throwables with no code
            _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.Unknown
        }
    }

    /**
     * Suspends until analytics has finished initialising, then sends the connection flag and team
     * count for userUuid. The caller does not resume until this completes.
     */
    private suspend fun identifyTS1Amplitude(isConnected: Boolean, teamCount: Int) {
        // Wrapping identify in the latch keeps the call from being lost if it runs before
        // analytics is ready.
        cyraTiaAnalytics.initLatch.suspendAndWaitForInitialization {
            // isTs1OrgConnected is false and ts1TeamCount is 0 only in the 404 branch.
            cyraTiaAnalytics.identify(
                userUuid,
                Identify(
                    isTs1OrgConnected = isConnected,
                    ts1TeamCount = teamCount,
                )
            )
        }
    }

    /**
     * Compares every cached team id against the ids in the response. For example, cached [a, b, c]
     * and active [a, c] delete only b.
     */
    private suspend fun removeInactiveTeamsFromCache(activeTeamIds: List<String>) {
        // contains on a List is a linear scan, so the work grows with cached teams times active
        // teams.
        appDatabase.teamDao().teamIds().forEach { teamId ->
            if (!activeTeamIds.contains(teamId)) {
                "Inactive team found in team list, deleting: $teamId".let {
                    // The same message, including the team id, goes to both Timber and the
                    // Crashlytics log.
                    Timber.i(it)
                    // Crashlytics only records this breadcrumb. It does not report it as an
                    // exception.
                    FirebaseCrashlytics.getInstance().log(it)
                }
                // Deletes one team at a time, so a failure partway through leaves the earlier
                // deletions in place.
                appDatabase.teamDao().deleteTeam(teamId)
            }
        }
    }

    /**
     * Runs on the caller's thread. Unlike removeEventFromCache, it does not switch to
     * Dispatchers.IO.
     */
    fun removeTeamFromCache(teamId: String) {
        appDatabase.teamDao().deleteTeam(teamId)
    }

    /**
     * The LastFetched key is built from the ids joined in their given order. For example, [a, b]
     * and [b, a] produce different keys and separate 12-hour windows.
     */
    fun teamsPreferencesResource(teamIds: List<String>): NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity> =
        NetworkBoundEntities(
            query = { appDatabase.teamsPreferenceDao().allTeamsPreferencesByTeamIds(teamIds) },
            fetch = {
                networkingManager.teamsClient
                    .searchTeamPreferences(teamIds.joinToString(","))
                    .getItems(TeamsPreference::fromItem)
            },
            persist = {
                appDatabase.teamsPreferenceDao().addActiveTeamsPreferences(it)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.teamsPreferences(teamIds.joinToString(",")))
            },
            shouldFetch = { teamPrefs ->
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.teamsPreferences(teamIds.joinToString(","))) ||
                        teamPrefs.any { it.isStale() }
            }
        )

    // Use this resource for the teams of a specific division.
    fun divisionalTeamsResource(divisionId: String): NetworkBoundEntities<Team, TeamEntity> =
        NetworkBoundEntities(
            query = { appDatabase.teamDao().divisionalTeams(divisionId) },
            fetch = {
                networkingManager.usersClient
                    .getDivisionalTeams(divisionId)
                    .getItems(Team::fromItem)
            },
            persist = {
                appDatabase.teamDao().addTeams(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.divisionalTeams(divisionId))
            },
            shouldFetch = { teams ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.divisionalTeams(divisionId)) ||
                        teams.any { it.isStale() }
            }
        )

    // Push updated visibility (aka active or inactive) to the server.
    suspend fun toggleTeams(teamIds: String): Unit = withContext(Dispatchers.IO) {
        // throwOnError turns an error response into an exception, so a normal return means the
        // server accepted the change.
        networkingManager.usersClient.toggleTeamVisibility(teamIds).throwOnError()
    }


    /**
     * Get a list of [com.cyratia.cyratia.core.models.snapi.Contact] for a given List of Member
     * IDs.
     */
    fun membersContactsResource(memberIds: List<String>): NetworkBoundEntities<Contact, ContactEntity> {
        // Sends every member id in one request as a comma-joined list and keys the refresh window
        // by that same joined string.
        return NetworkBoundEntities<Contact, ContactEntity>(
            {
                // The query reads contacts for exactly these member ids. Contacts cached by other
                // resources for the same members also appear here.
                appDatabase.contactDao().contactsByMemberIds(memberIds)
            },
            {
                // Uses the same endpoint as contactsResource, which passes a single member id.
                networkingManager.membersClient.getContactsForMember(
                    memberIds.joinToString(",")
                ).getItems { Contact.fromItem(it) }
            },
            { items ->
                appDatabase.contactDao().addContacts(items)
                // If memberIds is empty, the key is built from an empty joined string.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.membersContacts(memberIds.joinToString(",")))
            },
            { localData ->
                val hasNotFetched =
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.membersContacts(memberIds.joinToString(",")))
                // Either an expired window or any stale cached contact is enough to fetch.
                hasNotFetched || localData.any { it.isStale() }
            }
        )

    }

    /**
     * Get user's contacts.
     */

    /**
     * Get contacts for a given team.
     */
    fun teamContactsResource(teamId: String): NetworkBoundEntities<Contact, ContactEntity> {
        // Contacts for one team are cached in the shared contact table and refreshed under a
        // per-team key.
        return NetworkBoundEntities<Contact, ContactEntity>(
            {
                // Reads rows by team id, so contacts written by member-based resources are
                // included when they carry this team id.
                appDatabase.contactDao()
                    .contactsByTeamId(teamId)
            },
            {
                // The team id is sent as is. No joining is needed.
                networkingManager.membersClient.getContactsForTeam(
                    teamId
                ).getItems { Contact.fromItem(it) }
            },
            { items ->

                appDatabase.contactDao().addContacts(items)
                // Stamped after addContacts, so a failed insert leaves the window expired.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamContacts(teamId))
            },
            { localData ->
                val hasNotFetched =
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamContacts(teamId))
                // Same rule as membersContactsResource: fetch after 12 hours or when any contact
                // is stale.
                hasNotFetched || localData.any { it.isStale() }
            }
        )

    }


    /**
     * The return type is inferred as NetworkBoundEntities. Commissioners are parsed as Member and
     * stored through memberDao.
     */
    fun commissionersResource(teamId: String) =
        NetworkBoundEntities(
            { appDatabase.memberDao().commissionersByTeamId(teamId) },
            {
                // Uses usersClient with a team id, unlike membersResource, which uses
                // membersClient.
                networkingManager.usersClient.getCommissioners(teamId).getItems(Member::fromItem)
            },
            {
                // Stores through addCommissioners, which is separate from addMembers.
                appDatabase.memberDao().addCommissioners(it)
                // The key is per team, so each team's commissioners refresh on their own.
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.commissioners(teamId))
            },
            {
                // An expired window or any stale commissioner triggers a fetch.
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.commissioners(teamId))
                        || it.any { member -> member.isStale() }
            }

        )

    /**
     * Creates the team on the server, then caches the returned team. The local insert happens only
     * after a Team has been parsed from the response.
     */
    suspend fun createTeam(createTeamTemplate: TeamTemplateFactory.TeamTemplate): Team {
        // Both the network call and the database insert run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // The template is serialised to a request body, and only the first item of the
            // response is used.
            val result = networkingManager.teamsClient.createTeam(createTeamTemplate.toRequestBody())
                .getFirstItem(Team::fromItem)

            // Caching the new team here lets database-backed resources see it without another
            // fetch.
            appDatabase.teamDao().addTeam(result)
            // Returns the server's version of the team, not the template passed in.
            return@withContext result
        }
    }

    /**
     * Besides the window and staleness, a fetch is forced when fewer cached teams come back than
     * ids were asked for. For example, ids [a, b, c] with a and b cached give 2 < 3.
     */
    fun teamsResource(teamIds: List<String>) =
        NetworkBoundEntities(
            { appDatabase.teamDao().teamsByTeamIds(teamIds) },
            {
                // All ids go in one comma-joined request.
                networkingManager.teamsClient.getTeams(teamIds.joinToString(","))
                    .getItems(Team::fromItem)
            },
            {
                // Adds the teams without deleting others, unlike activeTeamsResource.
                appDatabase.teamDao().addTeams(it)
                // The key uses the joined ids in their given order.
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.teams(teamIds.joinToString(",")))
            },
            {
                // Duplicate ids count twice in teamIds.size. For example, [a, a] with a cached
                // gives 1 < 2, so it always fetches.
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.teams(teamIds.joinToString(",")))
                        || it.size < teamIds.size
                        || it.any { team -> team.isStale() }
            }

        )

    // Team of the given teamId, read from the database and refreshed from the API
    fun teamResource(teamId: String) =
        NetworkBoundEntity(
            { appDatabase.teamDao().teamById(teamId) },
            { networkingManager.teamsClient.getTeam(teamId).getFirstItem(Team::fromItem) },
            { appDatabase.teamDao().addTeam(it) },
            { it == null || it.isStale() }
        )


    /**
     * Has no LastFetched key. A member is fetched only when it is not cached or the cached row is
     * stale.
     */
    fun memberResource(memberId: String) = NetworkBoundEntity<Member, MemberEntity>(
        query = {
            appDatabase.memberDao().memberById(memberId)
        },
        fetch = {
            networkingManager.membersClient.getMember(memberId).getFirstItem {
                // Only the first item of the response is parsed into the Member.
                Member.fromItem(it)
            }
        },
        persist = {
            appDatabase.memberDao().addMember(it)
        },
        shouldFetch = {
            it == null || it.isStale()
        }
    )

    /**
     * Team members are cached per team and refreshed under a per-team key.
     */
    fun membersResource(teamId: String) = NetworkBoundEntities<Member, MemberEntity>(
        query = {
            appDatabase.memberDao().membersByTeamId(teamId)
        },
        fetch = {
            networkingManager.membersClient.getMembers(teamId).getItems {
                // Each returned item becomes a Member and is stored with addMembers.
                Member.fromItem(it)
            }
        },
        persist = {
            appDatabase.memberDao().addMembers(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.members(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.members(teamId)) || it.any { it.isStale() }
        }
    )

    /**
     * The default startsAfter is computed on each call as the start of today in the default time
     * zone. The query and persist both use its millisecond value.
     */
    fun upcomingEventsResource(
        teamIds: List<String>,
        startsAfter: DateTime = DateTime.now().withTimeAtStartOfDay()
    ) = NetworkBoundEntities<Event, EventEntity>(
        query = {
            appDatabase.eventDao().allUpcomingEvents(startsAfter.millis)
        },
        fetch = {
            val teamIdsText = teamIds.joinToString()
            val startsAfterText = ISODateTimeFormat.basicDateTime().print(startsAfter)
            networkingManager.eventsClient.getEventsAfter(teamIdsText, startsAfterText).getItems {
                // The fetch sends team ids joined with ", " (the joinToString default) and the
                // date in basicDateTime form, yyyyMMdd'T'HHmmss.SSSZ.
                Event.fromItem(it)
            }
        },
        persist = {
            appDatabase.eventDao().addAllUpcomingEvents(it, startsAfter.millis)
            appDatabase.lastFetchedDao().updateLastFetched("user_upcoming_events")
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("user_upcoming_events") || it.any { it.isStale() }
        }
    )

    /**
     * Deletes one cached event by id on the IO dispatcher. The server is not contacted.
     */
    suspend fun removeEventFromCache(eventId: String) {
        // withContext keeps the DAO delete off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            // Only the local row is removed. A later fetch of upcoming events can bring the event
            // back.
            appDatabase.eventDao().deleteEvent(eventId = eventId)
        }
    }

    /**
     * The query filters by both event ids and member ids, but the fetch and the LastFetched key
     * use only the member ids.
     */
    fun membersAvailabilitiesResource(eventIds: List<String>, memberIds: List<String>): NetworkBoundEntities<Availability, AvailabilityEntity> {
        // The window is keyed by the comma-joined member ids in their given order.
        return NetworkBoundEntities(
            query = { appDatabase.availabilityDao().availabilitiesByMembers(eventIds, memberIds) },
            fetch = {
                networkingManager.eventsClient.getMemberAvailabilities(memberIds.joinToString(",")).getItems(Availability::fromItem)
            },
            persist = {
                appDatabase.availabilityDao().addOrUpdateAvailabilities(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.membersAvailabilities(memberIds.joinToString(",")))
            },
            // Refetch when the last fetch is older than 12 hours or any cached entry is stale
            shouldFetch = { availabilities ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.membersAvailabilities(memberIds.joinToString(","))) ||
                        availabilities.any { it.isStale() }
            }
        )
    }

    /**
     * Sends the availability update with PUT, then writes the server's returned availability into
     * the cache.
     */
    suspend fun updateAvailabilityStatus(availabilityId: String, updateAvailabilityStatusTemplate: AvailabilityTemplateFactory.AvailabilityTemplate): Availability {
        // Both steps run on the IO dispatcher, and the cached copy is the one returned.
        return withContext(Dispatchers.IO) {
            // If the response cannot be parsed into an Availability, the cache is not touched.
            networkingManager.eventsClient.putAvailability(
                availabilityId,
                updateAvailabilityStatusTemplate.toRequestBody()
            )
                .getFirstItem(Availability::fromItem)
                .also { availability ->
                    appDatabase.availabilityDao().addOrUpdateAvailability(availability)
                }
        }
    }

    /**
     * Reads contacts that match both the member id and the signed-in userId. The LastFetched key
     * uses only memberId.
     */
    fun userMemberContactsResource(memberId: String): NetworkBoundEntities<Contact, ContactEntity> {
        // The same 12-hour window and staleness rule apply as for the other contact resources.
        return NetworkBoundEntities(
            query = { appDatabase.contactDao().contactsByMemberIdAndUserId(memberId, userId) },
            fetch = {
                networkingManager.usersClient.getUserContacts(userId, memberId).getItems(Contact::fromItem)
            },
            persist = {
                appDatabase.contactDao().addContacts(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.userContacts(memberId))
            },
            // Refetch when the last fetch is older than 12 hours or any cached entry is stale
            shouldFetch = {
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.userContacts(memberId)) ||
                        it.any { contactEntity -> contactEntity.isStale() }
            }
        )
    }

    /**
     * Builds the update body from the given metadata, sends it under its id, and caches the
     * returned metadata.
     */
    suspend fun updateTslMetadata(tslMetadata: UserTslMetadata): UserTslMetadata {
        // Runs on the IO dispatcher, so it can be called from the main thread.
        return withContext(Dispatchers.IO) {
            // The id in the path comes from tslMetadata.id, so the model passed in must already
            // have an id.
            networkingManager.usersClient.updateTslMetadata(
                tslMetadata.id,
                UserTslMetadataTemplateFactory.getUpdateUserTslMetadata(tslMetadata).toRequestBody()
            ).getFirstItem(UserTslMetadata::fromItem)
                .also {
                    // Stores the server's response rather than the input, so any fields the server
                    // changes are cached.
                    appDatabase.userTslMetadataDao().addUserTslMetadata(it)
                }
        }
    }


    /**
     * Fetches one contact by role id. Unlike the other single resources, shouldFetch has no null
     * check and refetches only when the cached contact is stale.
     */
    fun contactResource(id: String): NetworkBoundEntity<Contact, ContactEntity> = NetworkBoundEntity(
        query = { appDatabase.contactDao().contactById(id) },
        fetch = {
            networkingManager.membersClient.getContactForRoleId(id).getFirstItem(Contact::fromItem)
        },
        persist = {
            appDatabase.contactDao().addContact(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    /**
     * Has no LastFetched key. An empty cache or any stale contact triggers a fetch, so a member
     * with no contacts is fetched on every check.
     */
    fun contactsResource(memberId: String): NetworkBoundEntities<Contact, ContactEntity> = NetworkBoundEntities(
        query = { appDatabase.contactDao().contactsByMemberId(memberId) },
        fetch = {
            networkingManager.membersClient.getContactsForMember(memberId).getItems(Contact::fromItem)
        },
        persist = {
            appDatabase.contactDao().addContacts(it)
        },
        shouldFetch = {
            it.isEmpty() || it.any { contact -> contact.isStale() }
        }
    )

    /**
     * Returns the first item of the response parsed as AccountDeletionRequest. The return type is
     * inferred.
     */
    suspend fun accountDeletionRequestStatus() = withContext(Dispatchers.IO) {
        // Uses the signed-in userId, so no argument is needed.
        networkingManager.usersClient.getAccountDeletionRequestStatus(userId).getFirstItem(
            AccountDeletionRequest::fromItem,
        )
    }

    /**
     * Returns the raw NetworkResponse without throwing, so the caller must check it for success or
     * error. The body carries the userId as "user_id".
     */
    suspend fun createAccountDeletionRequest(): NetworkResponse<CJCollection, ErrorResponseBody> = withContext(Dispatchers.IO) {
        // The template holds a single data field.
        networkingManager.usersClient.createAccountDeletionRequest(
            Template(listOf(Data("user_id", userId))).toRequestBody(),
        )
    }

    /**
     * Like create, this returns the unparsed NetworkResponse for the caller to inspect.
     */
    suspend fun cancelAccountDeletionRequest(): NetworkResponse<Unit, ErrorResponseBody> = withContext(Dispatchers.IO) {
        // Cancels for the signed-in userId. There is no body beyond the id.
        networkingManager.usersClient.cancelAccountDeletionRequest(userId)
    }
}
