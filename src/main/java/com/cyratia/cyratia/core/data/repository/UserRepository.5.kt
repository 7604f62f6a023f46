package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MessageDataEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.templatefactory.TeamTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.core.models.snapi.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
    // message data
    val messageDataResource: NetworkBoundEntities<MessageData, MessageDataEntity>,

    // importable members
    val importableMembersResource: NetworkBoundEntities<Member, MemberEntity>
) {

    fun commissionersResource(teamId: String) =
        NetworkBoundEntities(
            { appDatabase.memberDao().commissionersByTeamId(teamId) },
            {
                networkingManager.usersClient.getCommissioners(teamId).getItems(Member::fromItem)
            },
            {
                appDatabase.memberDao().addCommissioners(it)
                // Recording the fetch time keeps the staleness check from refetching for 12 hours.
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.commissioners(teamId))
            },
            {
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.commissioners(teamId))
                        || it.any { member -> member.isStale() }
            }

        )

    suspend fun createTeam(createTeamTemplate: TeamTemplateFactory.TeamTemplate): Team {
        // The network call and database write both run off the caller's thread.
        return withContext(Dispatchers.IO) {
            val result = networkingManager.teamsClient.createTeam(createTeamTemplate.toRequestBody())
                .getFirstItem(Team::fromItem)

            // Caching the created team lets teamResource serve it without a fetch. If the request
            // throws, nothing is stored.
            appDatabase.teamDao().addTeam(result)
            return@withContext result
        }
    }

    fun teamsResource(teamIds: List<String>) =
        NetworkBoundEntities(
            { appDatabase.teamDao().teamsByTeamIds(teamIds) },
            {
                networkingManager.teamsClient.getTeams(teamIds.joinToString(","))
                    .getItems(Team::fromItem)
            },
            {
                appDatabase.teamDao().addTeams(it)
                // This key must be built exactly as in the staleness check below, or the fetch
                // time is never found.
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.teams(teamIds.joinToString(",")))
            },
            {
                // Refetch when this id list has gone 12 hours without a fetch, when fewer teams
                // are cached than ids were asked for, or when any cached team is stale. The key is
                // the comma-joined list, so ["a","b"] is tracked as "a,b", apart from "b,a".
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

}
