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
    private val userRolesLiveData: MutableLiveData<GetTeamRolesResult> = MutableLiveData()

    /**
     * Each resource takes four lambdas in this order: read the cached rows, fetch and map the
     * items from the API, persist the fetched list, and decide from the cached rows whether a
     * fetch is needed.
     */
    private val activeDivisionsResource = NetworkBoundEntities<Division, DivisionEntity>(
            { appDatabase.divisionDao().activeDivisionsByUserId(userId) },
            {
                networkingManager.usersClient
                        .getActiveDivisions(userId)
                        .getItems { Division.fromItem(it) }
            },
            { call ->
                appDatabase.divisionDao().addDivisions(userId, call)
                // This key must match the one checked in the refresh lambda below. If the strings
                // differ, the 12-hour check never sees this write and every read triggers a fetch.
                appDatabase.lastFetchedDao().updateLastFetched("active_divisions")
            },
            { data ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("active_divisions") || data.any { it.isStale() }
            }
    )

    /**
     * There is no last-fetched bookkeeping here, so refresh depends only on staleness. On an empty
     * cache `any` is false, so nothing here forces a fetch.
     */
    private val activeTeamsResource = NetworkBoundEntities<Team, TeamEntity>(
            { appDatabase.teamDao().activeTeams() },
            {
                networkingManager.usersClient
                        .getActiveTeams(userId)
                        .getItems { Team.fromItem(it) }
            },
            { call ->
                removeInactiveTeamsFromCache(call.map { it.id })
                // The cache read is `activeTeams()` with no user filter. The prune step gets the
                // fetched ids, so it has the full active set before the new rows are added.
                appDatabase.teamDao().addTeams(call)
            },
            { data -> data.any { it.isStale() } }
    )

    /**
     * The initial state is chosen once, at construction. A later change in remote config does not
     * switch it between Unknown and CyraTiaOneDisabled.
     */
    private val _cyraTiaOneTeamDataState = if (remoteConfig.areTSOneFeaturesEnabled())
        MutableStateFlow<CyraTiaOneTeamData>(CyraTiaOneTeamData.Unknown)
    else
        MutableStateFlow<CyraTiaOneTeamData>(CyraTiaOneTeamData.CyraTiaOneDisabled)

    /**
     * This exposes the same MutableStateFlow, not a read-only view, so callers can also set its
     * value.
     */
    val cyraTiaOneTeamDataState: MutableStateFlow<CyraTiaOneTeamData> = _cyraTiaOneTeamDataState

    /**
     * Preferences are read with no user filter but fetched for this userId. They are throttled by
     * their own last-fetched key.
     */
    private val activeTeamsPreferencesResource = NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity>(
            { appDatabase.teamsPreferenceDao().allTeamsPreferences() },
            {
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

    private val invoicesAggregatesResource = NetworkBoundEntities<InvoicesAggregate, InvoicesAggregateEntity>(
            { appDatabase.invoicesAggregateDao().invoicesAggregate() },
            {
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
     * Rows are saved and read by userId, so invoices cached for another user are not returned
     * here.
     */
    private val payableInvoicesResource = NetworkBoundEntities<Invoice, PayableInvoiceEntity>(
            { appDatabase.payableInvoiceDao().payableInvoices(userId) },
            {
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

    private val personasResource = NetworkBoundEntities<Member, MemberEntity>(
            { appDatabase.memberDao().allPersonas() },
            {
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

    private val messageDataResource = NetworkBoundEntities<MessageData, MessageDataEntity>(
            { appDatabase.messageDataDao().messageDataByUserId(userId) },
            {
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
     * These are fetched through membersClient but stored in the same memberDao as personas. The
     * separate add and read calls keep the two lists apart, and each has its own last-fetched key.
     */
    private val importableMembersResource = NetworkBoundEntities<Member, MemberEntity>(
            { appDatabase.memberDao().allImportableMembers() },
            {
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
     * This is a single nullable row rather than a list. A null cache (nothing stored yet) always
     * causes a fetch, and there is no 12-hour throttle, only staleness.
     */
    private val userAdvertisementsResource = NetworkBoundEntity<Advertisement, AdvertisementEntity>(
            { appDatabase.advertisementDao().advertisementByUserId(userId) },
            {
                // Only the first returned item is kept, so any further advertisements in the
                // response are dropped.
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
     * Like the advertisement resource, this fetches when nothing is cached or the cached row is
     * stale, and it records no last-fetched time.
     */
    private val userTslMetadataResource = NetworkBoundEntity<UserTslMetadata, UserTslMetadataEntity>(
            { appDatabase.userTslMetadataDao().userTslMetaDataByUserId(userId) },
            {
                networkingManager.usersClient
                        .userTslMetadata(userId)
                        .getFirstItem { UserTslMetadata.fromItem(it) }
            },
            { call ->
                appDatabase.userTslMetadataDao().addUserTslMetadata(call)
            },
            { data: UserTslMetadataEntity? -> data == null || data.isStale() }
    )

}
