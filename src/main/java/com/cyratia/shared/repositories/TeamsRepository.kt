/*
 * Provides a team's roster, stores and deposit accounts as network-bound resources, and suspend
 * calls that create members, contacts and deposit onboarding links. Each resource hands
 * NetworkBoundData or NetworkBoundDataList four lambdas in order: a SQLDelight query flow of
 * CacheData, a TeamsClient fetch mapped from HttpResult to Resource, a save that deletes the
 * team's cached rows and writes the fetched ones inside safeTransactionWithCoroutine, and a
 * staleness predicate. The create calls share the same database. After a successful create they
 * clear the team's roster rows, so teamRoster's predicate then sees no cached row.
 */
package com.cyratia.shared.repositories

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.cyratia.shared.core.BaseRepository
import com.cyratia.shared.core.NetworkBoundData
import com.cyratia.shared.core.NetworkBoundDataList
import com.cyratia.shared.core.extensions.epochMillisOrPast
import com.cyratia.shared.core.model.CacheData
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.database.extensions.safeTransactionWithCoroutine
import com.cyratia.shared.mapper.DepositAccountsMapper
import com.cyratia.shared.mapper.TeamContactMapper
import com.cyratia.shared.mapper.TeamMemberMapper
import com.cyratia.shared.mapper.TeamRosterMapper
import com.cyratia.shared.mapper.TeamStoreMapper
import com.cyratia.shared.model.teams.Contact
import com.cyratia.shared.model.teams.CreateTeamContactRequest
import com.cyratia.shared.model.teams.CreateTeamMemberRequest
import com.cyratia.shared.model.teams.DepositAccountOnboardingLink
import com.cyratia.shared.model.teams.DepositAccountOnboardingLinkRequest
import com.cyratia.shared.model.teams.DepositAccounts
import com.cyratia.shared.model.teams.Member
import com.cyratia.shared.model.teams.TeamRoster
import com.cyratia.shared.model.teams.TeamStore
import com.cyratia.shared.network.client.TeamsClient
import com.cyratia.shared.network.core.ApiClientConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is used both for the cache query mapping and by
 * the base class.
 */
class TeamsRepository(
    database: SharedDB,
    apiClientConfiguration: ApiClientConfiguration,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(database, apiClientConfiguration, dispatcher) {

    /**
     * Built from the same configuration given to the base class, and overrides the base class's
     * client.
     */
    override val client = TeamsClient(apiClientConfiguration)

    /**
     * Holds at most one roster row per team, because the query is read with mapToOneOrNull and
     * every save first deletes by team.
     */
    fun teamRoster(teamId: Long): NetworkBoundData<TeamRoster, CacheData<TeamRoster>> = NetworkBoundData(
        {
            database.teamRosterDataQueries.byTeamId(teamId)
                .asFlow()
                .mapToOneOrNull(dispatcher)
                .map {
                    it?.let {
                        // The model mapping is passed as a lambda, so TeamRosterMapper runs only
                        // when CacheData calls it; syncedAt goes through epochMillisOrPast to give
                        // the timestamp that isStale judges.
                        CacheData({ with(TeamRosterMapper) { it.toModelData() } }, { it.syncedAt.epochMillisOrPast })
                    }
                }
        },
        {
            // On a failure the throwable is kept, and the Resource.Error carries null data.
            when (val result = client.teamRoster(teamId)) {
                is HttpResult.Success -> Resource.Success(result.response)
                is HttpResult.Failure -> Resource.Error(result.throwable, null)
            }
        },
        { roster ->
            database.safeTransactionWithCoroutine {
                // The delete comes before the save so that only the freshly fetched roster remains
                // for this team.
                database.teamRosterDataQueries.deleteByTeamId(teamId)
                database.teamRosterDataQueries.save(with(TeamRosterMapper) { roster.toDBData() })
            }
        },
        {
            // When no row is cached, the value is null and the roster counts as stale, so it is
            // fetched.
            it?.isStale() ?: true
        },
        dispatcher
    )

    suspend fun createTeamMember(teamId: Long, request: CreateTeamMemberRequest): Resource<Member> =
        withContext(Dispatchers.IO) {
            // The HTTP call runs on Dispatchers.IO directly rather than on the injected
            // dispatcher.
            val response: Resource<Member> = when (val result = client.createTeamMember(teamId, request)) {
                is HttpResult.Success -> Resource.Success(result.response)
                is HttpResult.Failure -> Resource.Error(result.throwable, null)
            }
            // The cache is written only when data() yields a member, so a failed request leaves
            // the cache untouched.
            response.data()?.let {
                database.safeTransactionWithCoroutine {
                    // Clearing the roster rows makes the roster query emit null, which
                    // teamRoster's predicate treats as stale. The new member is saved separately
                    // through TeamMemberMapper.
                    database.teamRosterDataQueries.deleteByTeamId(teamId)
                    database.teamMemberDataQueries.save(with(TeamMemberMapper) { it.toDBData() })
                }
            }
            // The network result is returned whether or not the cache write ran.
            response
        }

    suspend fun createTeamContact(teamId: Long, request: CreateTeamContactRequest): Resource<Contact> =
        withContext(Dispatchers.IO) {
            val response: Resource<Contact> = when (val result = client.createTeamContact(teamId, request)) {
                is HttpResult.Success -> Resource.Success(result.response)
                is HttpResult.Failure -> Resource.Error(result.throwable, null)
            }
            // This mirrors createTeamMember. On success the team's roster rows are cleared and the
            // contact is saved through TeamContactMapper.
            response.data()?.let {
                database.safeTransactionWithCoroutine {
                    database.teamRosterDataQueries.deleteByTeamId(teamId)
                    database.teamContactDataQueries.save(with(TeamContactMapper) { it.toDBData() })
                }
            }
            response
        }

    /**
     * A fetch is needed when the team has no cached stores or when any single store is stale. For
     * example, with three cached stores of which one is stale, all of them are refetched and
     * replaced.
     */
    fun teamStores(teamId: Long): NetworkBoundDataList<TeamStore, CacheData<TeamStore>> = NetworkBoundDataList(
        {
            database.teamStoreDataQueries.storesByTeamId(teamId)
                .asFlow()
                .mapToList(dispatcher)
                .map {
                    it.map {
                        CacheData({ with(TeamStoreMapper) { it.toModelData() } }, { it.syncedAt.epochMillisOrPast })
                    }
                }
        },
        {
            // The response wraps the list, so only its stores field is passed on.
            val result = client.stores(teamId)
            val mapped: HttpResult<List<TeamStore>> = when (result) {
                is HttpResult.Success -> HttpResult.Success(result.response.stores)
                is HttpResult.Failure -> HttpResult.Failure(result.throwable)
            }
            // A new HttpResult is built, so status, request and headers are copied onto it by hand
            // to keep the response metadata.
            mapped.status = result.status
            mapped.request = result.request
            mapped.headers = result.headers
            when (mapped) {
                is HttpResult.Success -> Resource.Success(mapped.response)
                is HttpResult.Failure -> Resource.Error(mapped.throwable, null)
            }
        },
        { stores ->
            run {
                database.safeTransactionWithCoroutine {
                    database.teamStoreDataQueries.deleteStoresByTeamId(teamId)
                    // Each store is inserted as its own row after the team's old rows have been
                    // deleted in the same transaction block.
                    stores.forEach {
                        database.teamStoreDataQueries.saveStores(with(TeamStoreMapper) { it.toDBData() })
                    }
                }
            }
        },
        { stores ->
            stores.isEmpty() || stores.any { it.isStale() }
        },
        dispatcher
    )

    fun depositAccounts(teamId: Long): NetworkBoundData<DepositAccounts, CacheData<DepositAccounts>> = NetworkBoundData(
        {
            // Reads at most one deposit-accounts row per team; a missing row maps to null, and the
            // predicate below treats null as stale.
            database.depositAccountsDataQueries.byTeamId(teamId).asFlow().mapToOneOrNull(dispatcher).map {
                it?.let {
                    CacheData({ with(DepositAccountsMapper) { it.toModelData() } }, { it.syncedAt.epochMillisOrPast })
                }
            }
        },
        {
            val result = client.depositAccounts(teamId)
            val mapped: HttpResult<DepositAccounts> = when (result) {
                is HttpResult.Success -> HttpResult.Success(result.response.apply {
                    // The response is mutated in place so that the container and every account
                    // carry the requested teamId before they are saved.
                    this.teamId = teamId
                    this.depositAccounts.forEach { it.teamId = teamId }
                })
                is HttpResult.Failure -> HttpResult.Failure(result.throwable)
            }
            mapped.status = result.status
            mapped.request = result.request
            mapped.headers = result.headers
            when (mapped) {
                is HttpResult.Success -> Resource.Success(mapped.response)
                is HttpResult.Failure -> Resource.Error(mapped.throwable, null)
            }
        },
        { depositAccounts ->
            database.safeTransactionWithCoroutine {
                database.depositAccountsDataQueries.deleteByTeamId(teamId)
                // The whole DepositAccounts object is converted to one database value through
                // DepositAccountsMapper.
                database.depositAccountsDataQueries.save(with(DepositAccountsMapper) { depositAccounts.toDBData() })
            }
        },
        { it == null || it.isStale() },
        dispatcher
    )

    /**
     * Nothing is cached for onboarding links; the HTTP result is mapped straight to a Resource on
     * the caller's context.
     */
    suspend fun createAccountOnboardingLink(
        teamId: Long,
        accountId: Long?,
        request: DepositAccountOnboardingLinkRequest
    ): Resource<DepositAccountOnboardingLink> =
        when (val result = client.createDepositAccountOnboardingLink(teamId, accountId, request)) {
            is HttpResult.Success -> Resource.Success(result.response)
            is HttpResult.Failure -> Resource.Error(result.throwable, null)
        }

}
